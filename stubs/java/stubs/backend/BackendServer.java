// Stand-in for the app's backend server: a small JDK HTTP server that answers from the files under stubs/server/data.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * GET "stickers" and "patterns" list the packs under data/stickers and data/patterns (title, thumbnail,
 * zip URL, zip size); "<kind>/<pack>.zip" serves a pack zipped; "<name>" serves data/<name>.json with
 * "{base}" replaced by the server's base URL; any other path serves the file under data. Each request is
 * logged to standard output.
 */
public final class BackendServer {
    private final File dataDir;
    private final String base;
    /** Zipped packs by path, e.g. "stickers/Bird.zip". */
    private final Map<String, byte[]> zips = new LinkedHashMap<>();

    private BackendServer(File dataDir, String base) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        this.base = base;
        for (String kind : new String[]{"stickers", "patterns"}) {
            for (File pack : packs(kind)) {
                zips.put(kind + "/" + pack.getName() + ".zip", zip(pack));
            }
        }
    }

    /** Starts a server on a free local port, with the data under "collage.backend.data" or stubs/server/data; returns its base URL. */
    public static String start() throws IOException {
        return start(new File(System.getProperty("collage.backend.data", "stubs/server/data")));
    }

    public static String start(File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        BackendServer backend = new BackendServer(dataDir, "http://localhost:" + server.getAddress().getPort() + "/");
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return backend.base;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] reply = null;
        String type = "application/json";
        File json = new File(dataDir, path + ".json");
        File file = new File(dataDir, path).getCanonicalFile();
        if (path.equals("stickers") || path.equals("patterns")) {
            reply = catalogue(path).getBytes(StandardCharsets.UTF_8);
        } else if (zips.containsKey(path)) {
            reply = zips.get(path);
            type = "application/zip";
        } else if (!path.isEmpty() && json.isFile() && json.getCanonicalPath().startsWith(dataDir.getPath() + File.separator)) {
            reply = new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        } else if (file.isFile() && file.getPath().startsWith(dataDir.getPath() + File.separator)) {
            reply = Files.readAllBytes(file.toPath());
            type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html" : "application/octet-stream";
        }
        int status = reply == null ? 404 : 200;
        System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + (body.isEmpty() ? "" : " [" + body + "]") + " -> " + status);
        if (reply == null) {
            reply = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** {"flag":true,"message":..,"data":[{"title","thumbnail","assets","assets_size"}]} for the packs of one kind. */
    private String catalogue(String kind) {
        StringBuilder data = new StringBuilder();
        File[] packs = packs(kind);
        for (File pack : packs) {
            String name = pack.getName();
            data.append(data.length() == 0 ? "" : ",")
                    .append("{\"title\":").append(quote(name))
                    .append(",\"thumbnail\":").append(quote(base + kind + "/" + name + "/thumb.png"))
                    .append(",\"assets\":").append(quote(base + kind + "/" + name + ".zip"))
                    .append(",\"assets_size\":").append(zips.get(kind + "/" + name + ".zip").length).append("}");
        }
        return "{\"flag\":true,\"message\":" + quote(packs.length + " " + kind) + ",\"data\":[" + data + "]}";
    }

    private File[] packs(String kind) {
        File[] packs = new File(dataDir, kind).listFiles(File::isDirectory);
        packs = packs == null ? new File[0] : packs;
        Arrays.sort(packs);
        return packs;
    }

    /** The pack's files as entries at the zip's root. */
    private static byte[] zip(File pack) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            File[] files = pack.listFiles(File::isFile);
            Arrays.sort(files);
            for (File file : files) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
