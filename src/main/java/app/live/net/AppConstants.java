package app.live.net;

import com.jupiter.http.model.AiMode;

import java.util.List;

/**
 * The same configuration as {@link AppConfig}, with the home screen's own values.
 */
public class AppConstants extends AppConfig {

    /** Big image of the focused card, shown as the home background. */
    public static String backgroundUrl;
    /**
     * AppConfig's static fields are shared, not copied: AppConstants.live_list is the same field
     * as AppConfig.live_list.
     */
    public static String exitQrCodeUrl;
    public static String exitQrCodeUrlAlt;
    public static String secondLeftPrefix;
    public static String second_left;
    public static String second_left_aws;
    /** Catch-up programmes of a channel and day: + id + "/" + day + ".txt". */
    public static String pb_program;
    /** First-level titles: first_title + language + ".txt". */
    public static String first_title;
    /** Content page of a title: home_page + id + "_" + language + ".txt". */
    public static String home_page;
    public static boolean start_server;
    public static String browser_url;
    public static String bt_param;
    public static String speed_test;
    /** Programme guides by channel id: epg + id + ".txt". */
    public static String epg;
    /**
     * Both flags are false until set.
     */
    public static boolean pendingBackgroundSwitch;
    public static boolean focusTitleOnShow;
    /**
     * Null until set.
     */
    public static List<AiMode.AiBean.LaunchersUpdateBean> launchers_update;
    /** Search: the programmes matching a keyword, as a list, and by category. */
    public static String search_url;
    public static String search_online_url;
}
