package server;

import android.util.Base64;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import app.device.common.util.CpuUtil;
import app.device.common.util.HashUtil;
import app.live.crypto.CryptoUtil;

/**
 * Stand-in for the app's content servers (config, lists, EPG, search, DNS-JSON), on 127.0.0.1.
 * Serves the files of a data folder by path and does each endpoint's work:
 * <ul>
 * <li>{@code /resolve?name=H}: the DNS-JSON answer from the JDK's resolution of H;</li>
 * <li>{@code ?params=&utctime=&ss=}: params decrypted with the app's crypto (403 if they don't
 * decrypt), the file encrypted back under the same key;</li>
 * <li>{@code ?utc=&ss=&ks=&mac=}: the key pair checked (403 if wrong), the file as it is;</li>
 * <li>{@code /search?wd=&page=&size=}, {@code /search/online?wd=}: see {@link #search}.</li>
 * </ul>
 */
public class ContentServer {

    public final File data;
    public final HttpServer http;

    public ContentServer(int port, File data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        try {
            if (path.equals("/resolve")) {
                send(ex, 200, resolve(q.get("name")));
                return;
            }
            if (path.startsWith("/search")) {
                send(ex, 200, search(path.endsWith("/online"), q));
                return;
            }
            File file = new File(data, path);
            if (!file.isFile()) {
                send(ex, 404, "Not found: " + path);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            if (q.containsKey("params")) {
                int index = Integer.parseInt(q.get("ss"));
                if (CryptoUtil.decryptParams(q.get("params"), index).isEmpty()) {
                    send(ex, 403, "bad params");
                    return;
                }
                byte[] cipher = MyApplication.getInstance().getCryptoLib().encodeAES(
                        CryptoUtil.cipherKeys[index].getBytes(), q.get("utctime").getBytes(), body);
                body = Base64.encode(cipher, Base64.NO_WRAP);
            } else if (q.containsKey("ks")) {
                String expected = HashUtil.digest(q.get("mac") + CpuUtil.getCpuKey()
                        + CryptoUtil.cipherKeys[Integer.parseInt(q.get("ss"))] + q.get("utc")).substring(8, 24);
                if (!expected.equals(q.get("ks"))) {
                    send(ex, 403, "bad key");
                    return;
                }
            }
            send(ex, 200, body);
        } catch (Exception e) {
            send(ex, 500, String.valueOf(e));
        }
    }

    static String resolve(String name) throws Exception {
        JSONObject reply = new JSONObject();
        JSONArray answer = new JSONArray();
        try {
            for (InetAddress a : InetAddress.getAllByName(name)) {
                answer.put(new JSONObject().put("name", name).put("type", 1).put("data", a.getHostAddress()));
            }
            reply.put("Status", 0).put("Answer", answer);
        } catch (IOException e) {
            reply.put("Status", 3);
        }
        return reply.toString();
    }

    /**
     * The programmes of search/catalogue.json whose name holds the keyword wd (any case): by category
     * ({code, data:[{cid, name, subcontent:[{sid, name, language, programId, file}]}]}) when online,
     * else a page of the list in the AI form ({code, msg, data:[{s: cid, g: category, n, l, i, f}]}).
     * Code 2003 without a keyword, 2004 when nothing matches.
     */
    String search(boolean online, Map<String, String> q) throws Exception {
        String wd = q.containsKey("wd") ? q.get("wd").trim().toLowerCase() : "";
        if (wd.isEmpty()) return "{\"code\":2003,\"msg\":\"no keyword\"}";
        JSONArray found = new JSONArray();
        JSONArray cats = new JSONArray(new String(Files.readAllBytes(new File(data, "search/catalogue.json").toPath()), "UTF-8"));
        for (int c = 0; c < cats.length(); c++) {
            JSONObject cat = cats.getJSONObject(c);
            JSONArray hits = new JSONArray();
            for (int p = 0; p < cat.getJSONArray("subcontent").length(); p++) {
                JSONObject pr = cat.getJSONArray("subcontent").getJSONObject(p);
                if (!pr.getString("name").toLowerCase().contains(wd)) continue;
                hits.put(online ? pr.put("sid", "" + cat.getInt("cid")) : new JSONObject().put("s", cat.getInt("cid")).put("g", cat.getString("name"))
                        .put("n", pr.getString("name")).put("l", pr.getString("language")).put("i", pr.getString("programId")).put("f", pr.getString("file")));
            }
            if (online && hits.length() > 0) found.put(cat.put("subcontent", hits));
            for (int h = 0; !online && h < hits.length(); h++) found.put(hits.get(h));
        }
        int size = Integer.parseInt(q.getOrDefault("size", "100")), from = (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < found.length() && (online || i < from + size); i++) page.put(found.get(i));
        if (page.length() == 0) return "{\"code\":2004,\"msg\":\"nothing found\"}";
        return new JSONObject().put("code", 200).put("msg", "ok").put("data", page).toString();
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, body.getBytes("UTF-8"));
    }

    static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        byte[] bytes = "HEAD".equals(ex.getRequestMethod()) ? new byte[0] : body;
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
