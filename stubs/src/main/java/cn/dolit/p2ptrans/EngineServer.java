package cn.dolit.p2ptrans;

import android.net.Uri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the P2P engine's local HTTP service on 127.0.0.1 (started with the tracker):
 * {@code /api?func=switch_chan&id=ID&url=SRC} points channel ID at its source; {@code /ID} relays
 * that source to the player, counting the bytes; {@code /api?func=query_chan_info&id=ID} answers
 * with what it relayed: {"ret":0,"id":ID,"bytes":N,"rates":[average kbit/s, kbit/s since the last query]}.
 */
public class EngineServer {

    static HttpServer http;
    static final Map<String, Chan> chans = new ConcurrentHashMap<>();

    static class Chan {
        final String src;
        final long start = System.currentTimeMillis();
        volatile long bytes, lastBytes, lastTime = start;

        Chan(String src) {
            this.src = src;
        }
    }

    public static synchronized void start(int port) {
        if (http != null) return;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            http.setExecutor(Executors.newCachedThreadPool());
            http.createContext("/", EngineServer::handle);
            http.start();
        } catch (IOException e) {
            http = null;
            System.out.println("engine service: " + e);
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        Uri uri = Uri.parse(ex.getRequestURI().toString());
        String id = uri.getQueryParameter("id");
        String func = uri.getQueryParameter("func");
        if ("switch_chan".equals(func) && id != null && uri.getQueryParameter("url") != null) {
            chans.put(id, new Chan(uri.getQueryParameter("url")));
            send(ex, 200, "{\"ret\":0}");
        } else if ("query_chan_info".equals(func) && chans.containsKey(id)) {
            Chan c = chans.get(id);
            long now = System.currentTimeMillis(), bytes = c.bytes;
            long average = bytes * 8 / Math.max(1, now - c.start);
            long recent = (bytes - c.lastBytes) * 8 / Math.max(1, now - c.lastTime);
            c.lastBytes = bytes;
            c.lastTime = now;
            send(ex, 200, "{\"ret\":0,\"id\":\"" + id + "\",\"bytes\":" + bytes + ",\"rates\":[" + average + "," + recent + "]}");
        } else if (func == null && chans.containsKey(uri.getPath().substring(1))) {
            relay(ex, chans.get(uri.getPath().substring(1)));
        } else {
            send(ex, 404, "{\"ret\":-1}");
        }
    }

    static void relay(HttpExchange ex, Chan c) throws IOException {
        HttpURLConnection src = (HttpURLConnection) new URL(c.src).openConnection();
        InputStream body;
        try {
            body = src.getInputStream();
        } catch (IOException e) {
            send(ex, 502, String.valueOf(e));
            return;
        }
        ex.sendResponseHeaders(200, Math.max(0, src.getContentLengthLong()));
        try (InputStream in = body; OutputStream out = ex.getResponseBody()) {
            byte[] buf = new byte[256];
            for (int n; (n = in.read(buf)) > 0; c.bytes += n) {
                out.write(buf, 0, n);
                out.flush();
            }
        }
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
