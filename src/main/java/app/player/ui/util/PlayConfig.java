package app.player.ui.util;

/**
 * Process-wide player settings: back end (1 MyVideoView, 2 SurfacePlayer, 3 ExoPlayer), the engine's
 * stream to play (0 its "http" URL, else its "hls" one), the last category built and the device model.
 */
public class PlayConfig {

    /**
     * Static and not stored, so each new process starts with 3 (ExoPlayer) and stream 0.
     */
    public static int playType = 3;
    public static int streamMode;
    public static int classifyId;
    public static String model;

    public static void setModel(String deviceModel) {
        model = deviceModel;
    }
}
