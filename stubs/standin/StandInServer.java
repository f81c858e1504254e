// Stand-in for the two servers the app calls, which can't be had here: the lookup service at
// lookup.example (laji/?q=NAME) and the backend at backend.example (MobiSoft/News_List, News_Json,
// Needs_Json and MobiSoftManage/upload/<file>). It answers by the request's Host from the files in
// stubs/data, on a free loopback port that start() sets as Java's http.proxyHost / http.proxyPort.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {

    private static final File DATA = new File("stubs/data");

    public static HttpServer start() throws IOException {
        final JsonObject data = JsonParser.parseReader(Files.newBufferedReader(new File(DATA, "data.json").toPath())).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                URI uri = exchange.getRequestURI();
                byte[] body = answer(data, exchange.getRequestHeaders().getFirst("Host") + uri.getPath(), query(uri.getRawQuery()));
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                exchange.getResponseBody().write(body == null ? new byte[0] : body);
                exchange.close();
            }
        });
        server.start();
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    // The answer to host + path with the given query, or null for an unknown path or id.
    private static byte[] answer(JsonObject data, String where, Map<String, String> query) throws IOException {
        Object found;
        switch (where) {
            case "lookup.example/laji/":
                found = data.getAsJsonObject("laji").get(query.get("q"));
                found = "{\"msg\":\"" + (found == null ? "no match\",\"data\":[]}" : "success\",\"data\":[" + found + "]}");
                break;
            case "backend.example/MobiSoft/News_List":
                int size = Integer.parseInt(query.get("size"));
                int skip = (Integer.parseInt(query.get("page")) - 1) * size;
                JsonArray page = new JsonArray();
                found = null;
                for (JsonElement item : data.getAsJsonArray("news")) {
                    if (item.getAsJsonObject().get("id").getAsString().equals(query.get("id"))) {
                        found = page;
                        if (skip-- <= 0 && page.size() < size) {
                            page.add(item);
                        }
                    }
                }
                break;
            case "backend.example/MobiSoft/News_Json":
                found = find(data.getAsJsonArray("news"), "iid", query.get("id"));
                break;
            case "backend.example/MobiSoft/Needs_Json":
                found = find(data.getAsJsonArray("needs"), "id", query.get("id"));
                break;
            default:
                File file = new File(DATA, new File(where).getName());
                return where.startsWith("backend.example/MobiSoftManage/upload/") && file.isFile()
                        ? Files.readAllBytes(file.toPath()) : null;
        }
        return found == null ? null : found.toString().getBytes("UTF-8");
    }

    private static JsonElement find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        return query;
    }
}
