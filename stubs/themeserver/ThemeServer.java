// Stand-in for the app's theme download server (the app's own backend, not reachable here): a
// small HTTP server on 127.0.0.1 that keeps theme files in a folder. GET <base>/<name>.svga or
// <base>/<name>/video.mp4 sends the stored file (404 when absent); PUT stores one. The app reads the
// base URL from R.string.theme_server_url. Run alone: java themeserver.ThemeServer <folder> <port>
package themeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ThemeServer {
    public static final String BASE_PATH = "/themes/";

    private final File root;
    private final HttpServer server;

    private ThemeServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE_PATH, this::handle);
    }

    /** Starts serving [root] on 127.0.0.1:[port]. */
    public static ThemeServer start(File root, int port) throws IOException {
        root.mkdirs();
        ThemeServer themeServer = new ThemeServer(root, port);
        themeServer.server.start();
        return themeServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** The stored file for a request path, or null when the path leaves the folder. */
    private File fileFor(String path) throws IOException {
        String relative = path.substring(BASE_PATH.length());
        if (relative.isEmpty()) {
            return null;
        }
        File file = new File(root, relative).getCanonicalFile();
        return file.getPath().startsWith(root.getPath() + File.separator) ? file : null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            File file = fileFor(exchange.getRequestURI().getPath());
            String method = exchange.getRequestMethod();
            if (file == null) {
                exchange.sendResponseHeaders(400, -1);
            } else if ("GET".equals(method)) {
                if (!file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            } else if ("PUT".equals(method)) {
                file.getParentFile().mkdirs();
                try (InputStream in = exchange.getRequestBody(); OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
                exchange.sendResponseHeaders(201, -1);
            } else {
                exchange.sendResponseHeaders(405, -1);
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 0 ? args[0] : "theme-files");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18765;
        start(root, port);
        System.out.println("Theme server on http://127.0.0.1:" + port + BASE_PATH + " serving " + root.getCanonicalPath());
    }
}
