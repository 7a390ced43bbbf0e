package cn.dolit.p2ptrans;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the P2P SDK's engine: keeps the tracker it is given, starts the engine's local service
 * on the port ({@link EngineServer}), and reports the tracker as the HTTP connection it holds.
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

    public static DLConnectionsResult getHttpConnectionsResult(int port, String url) {
        boolean held = port == trackerPort && trackerUrl != null;
        return new DLConnectionsResult(held ? 0 : -1, held ? Collections.singletonList(new DLConnection(trackerUrl)) : null);
    }

    public static class DLConnectionsResult {
        private final int code;
        private final List<DLConnection> connections;

        DLConnectionsResult(int code, List<DLConnection> connections) {
            this.code = code;
            this.connections = connections;
        }

        public int getCode() {
            return code;
        }

        public List<DLConnection> getConnections() {
            return connections;
        }
    }

    public static class DLConnection {
        private final String url;

        DLConnection(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
