package image.loader.event.broadcast.action;

/**
 * Broadcast action names, one nested class per event.
 */
public class Actions {

    public static class Home {
        /** Home event: extra "keyword" carries a voice keyword; without it, the data is ready again. */
        public static final String ACTION = "com.yby.v10.shark.action.HOME_EVENT";
    }
}
