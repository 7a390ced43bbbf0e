package app.live.net;

import com.jupiter.http.model.AiMode;

import java.util.List;

/**
 * The same configuration as {@link AppConfig}, with the home screen's own values.
 */
public class AppConstants extends AppConfig {

    /** Big image of the focused card, shown as the home background. */
    public static String backgroundUrl;
    public static String exitQrCodeUrl;
    public static String exitQrCodeUrlAlt;
    public static String secondLeftPrefix;
    public static String second_left;
    public static String second_left_aws;
    public static boolean start_server;
    public static String browser_url;
    public static boolean pendingBackgroundSwitch;
    public static boolean focusTitleOnShow;
    public static List<AiMode.AiBean.LaunchersUpdateBean> launchers_update;
    /** Search: the programmes matching a keyword, as a list, and by category. */
    public static String search_url;
    public static String search_online_url;
}
