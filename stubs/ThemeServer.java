/*
 * ThemeServer: a stand-in for the Typa app's server, for running the app on this machine.
 *
 * The app calls its server under a base address it does not hold (ApiRequest.kt reads the system
 * property typa.api.base, by default http://127.0.0.1:8585). This program answers those calls on
 * 127.0.0.1 only:
 *   /api/v1/themes.php        the theme list: every *.json file of the theme folder, as {"ok":true,"themes":[...]}
 *   /api/v1/verify.php        every licence verification is refused ({"ok":false}); no licence is ever signed
 *   /api/v1/pay/create.php    a payment is created, with a page under /pay/ that takes no payment
 *   /api/v1/pay/status.php    every payment is unpaid
 *   /themes/<file>            the theme folder's other files (images a theme names)
 *
 * Run: java stubs/ThemeServer.java [port, default 8585] [theme folder, default stubs/themes]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

public class ThemeServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8585;
        Path folder = Path.of(args.length > 1 ? args[1] : "stubs/themes").toAbsolutePath().normalize();
        String base = "http://127.0.0.1:" + port;
        AtomicInteger payments = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);

        server.createContext("/api/v1/themes.php", exchange -> {
            List<String> themes = new ArrayList<>();
            try (Stream<Path> files = Files.list(folder)) {
                for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                    if (file.getFileName().toString().endsWith(".json")) {
                        themes.add(Files.readString(file, StandardCharsets.UTF_8).strip());
                    }
                }
            }
            send(exchange, 200, "application/json", "{\"ok\":true,\"themes\":[" + String.join(",", themes) + "]}");
        });
        server.createContext("/api/v1/verify.php", exchange ->
                send(exchange, 200, "application/json", "{\"ok\":false,\"error\":\"licence not verified\"}"));
        server.createContext("/api/v1/pay/create.php", exchange -> {
            String authority = "stub-" + payments.incrementAndGet();
            send(exchange, 200, "application/json",
                    "{\"ok\":true,\"authority\":\"" + authority + "\",\"pay_url\":\"" + base + "/pay/" + authority + "\"}");
        });
        server.createContext("/api/v1/pay/status.php", exchange ->
                send(exchange, 200, "application/json", "{\"ok\":true,\"paid\":false,\"status\":\"unpaid\"}"));
        server.createContext("/pay/", exchange ->
                send(exchange, 200, "text/html; charset=utf-8",
                        "<html><body><p>Stand-in payment page: no payment is taken here.</p></body></html>"));
        server.createContext("/themes/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring("/themes/".length())).normalize();
            if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found");
                return;
            }
            String type = Files.probeContentType(file);
            send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
        });
        server.createContext("/", exchange -> send(exchange, 404, "application/json", "{\"ok\":false,\"error\":\"not found\"}"));

        server.start();
        System.out.println("ThemeServer on " + base + ", themes from " + folder);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
