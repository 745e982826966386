package com.quasarix.otoreport.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the reseller server, for running and testing the app on this machine. Plain JDK HTTP
 * server: POST /api/<action> with form fields answers a JSON object computed from the state in
 * Store (seeded from seed.json beside this file); GET /images/... serves the files under images/.
 * Every answer has "status": "1" done, "0" refused (with "pesan"), "2" session ended.
 * The one-time login code (the "SMS") is printed on the console.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 8765;
    static final File HOME = new File("stubs/server");
    static final int PAGE = 5;

    interface Api {
        JSONObject call(Request request) throws Exception;
    }

    public final Store store;
    final HttpServer http;
    final Map<String, Api> apis = new HashMap<>();

    StubServer(int port) throws Exception {
        store = new Store(new File(HOME, "seed.json"));
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/api/", this::answer);
        http.createContext("/images/", this::image);
        LoginApi.register(this);
        PurchaseApi.register(this);
        DownlineApi.register(this);
        MessageApi.register(this);
        HistoryApi.register(this);
        AccountApi.register(this);
        http.start();
    }

    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Stand-in server on http://localhost:" + port);
    }

    void api(String action, Api api) {
        apis.put(action, api);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring("/api/".length());
        String reply;
        try {
            Api api = apis.get(action);
            if (api == null) {
                reply = answer("0", "Perintah tidak dikenal: " + action);
            } else {
                reply = api.call(new Request(store, form(exchange.getRequestBody()))).toString();
            }
        } catch (Request.SessionEnded e) {
            reply = answer("2", "Sesi Anda sudah berakhir, silakan login kembali");
        } catch (Exception e) {
            e.printStackTrace();
            reply = answer("0", "Kesalahan server: " + e);
        }
        send(exchange, 200, reply.getBytes("UTF-8"), "application/json");
    }

    private void image(HttpExchange exchange) throws IOException {
        File file = new File(HOME, exchange.getRequestURI().getPath());
        if (!file.isFile() || file.getName().startsWith(".")) {
            send(exchange, 404, new byte[0], "text/plain");
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()), "image/png");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        Map<String, String> fields = new HashMap<>();
        for (String pair : buffer.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static String answer(String status, String pesan) {
        return "{\"status\":" + JSONObject.quote(status) + ",\"pesan\":" + JSONObject.quote(pesan) + "}";
    }

    static JSONObject ok() throws Exception {
        return new JSONObject().put("status", "1");
    }

    static JSONObject fail(String pesan) throws Exception {
        return new JSONObject().put("status", "0").put("pesan", pesan);
    }

    /** One page of rows from offset, newest first as given: "data", "more" and the next "offset". */
    static JSONObject page(JSONArray rows, String offset) throws Exception {
        int from = offset.isEmpty() ? 0 : Integer.parseInt(offset);
        JSONArray data = new JSONArray();
        for (int i = from; i < rows.length() && i < from + PAGE; i++) {
            data.put(rows.get(i));
        }
        return ok().put("data", data).put("more", from + PAGE < rows.length()).put("offset", from + data.length());
    }
}
