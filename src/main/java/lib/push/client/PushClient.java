package lib.push.client;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The push topics the app listens to.
 */
public class PushClient {

    public static final Set<String> topics = new CopyOnWriteArraySet<>();

    public static void subscribe(String topic) {
        topics.add(topic);
    }

    public static void unsubscribe(String topic) {
        topics.remove(topic);
    }
}
