package cn.dolit.p2ptrans;

/**
 * Stand-in for the P2P SDK's engine: keeps the tracker it is given and starts the engine's local
 * service on the port ({@link EngineServer}).
 */
public class P2PTrans {

    public static int trackerPort;
    public static String trackerUrl;
    public static String trackerQuery;

    public static int enableTracker(int port, String url, String query) {
        trackerPort = port;
        trackerUrl = url;
        trackerQuery = query;
        EngineServer.start(port);
        return 0;
    }
}
