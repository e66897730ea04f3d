/*
 * TranslateServer: a stand-in for the translation service of the keyboard's translate panel, for
 * running the app on this machine. It is no translator: it knows a handful of Persian and English
 * words and puts each word it knows in the other language, leaving the rest as they are.
 *
 * The app asks the service under an address it does not hold (TranslateSuspendBlock.kt reads the
 * system property typa.translate.base, by default http://127.0.0.1:8586). This program answers on
 * 127.0.0.1 only:
 *   /translate_a/single?sl=fa&tl=en&q=...   the reply [[["translation","text",null,null]],null,"fa"]
 *
 * Run: java stubs/TranslateServer.java [port, default 8586]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslateServer {
    static final String[][] WORDS = {
            {"سلام", "hello"}, {"دنیا", "world"}, {"خداحافظ", "goodbye"}, {"ممنون", "thanks"},
            {"کتاب", "book"}, {"خانه", "house"}, {"دوست", "friend"}, {"من", "I"}, {"تو", "you"},
    };

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8586;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/translate_a/single", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : (raw != null ? raw : "").split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String text = query.getOrDefault("q", "");
            boolean fromPersian = "fa".equals(query.get("sl"));
            StringBuilder out = new StringBuilder();
            for (String word : text.split(" ")) {
                for (String[] pair : WORDS) {
                    if ((fromPersian ? pair[0] : pair[1]).equalsIgnoreCase(word)) {
                        word = fromPersian ? pair[1] : pair[0];
                        break;
                    }
                }
                out.append(out.length() > 0 ? " " : "").append(word);
            }
            send(exchange, 200, "[[[" + quote(out.toString()) + "," + quote(text) + ",null,null]],null," + quote(query.getOrDefault("sl", "")) + "]");
        });
        server.createContext("/", exchange -> send(exchange, 404, "null"));
        server.start();
        System.out.println("TranslateServer on http://127.0.0.1:" + port);
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
