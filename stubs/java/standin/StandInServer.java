/*
 * Each request's query and body params, whether form-encoded or flat JSON, are recorded per path
 * for requests(path) and passed to route, which picks the data file whose bytes are sent back.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Stand-in for the app's own remote servers (config, more-apps list, matches, scores, scorecard,
// live-TV report), which can't be reached here. Listens on 127.0.0.1 at the port in
// <dataDir>/server.properties and answers every route from the data files, read fresh on every
// request and chosen by the request's field; a missing file answers 404.
public final class StandInServer {
    /**
     * Matches one JSON key/value pair: group 2 holds a quoted value still escaped, and group 3
     * holds an unquoted one such as 42 or true.
     */
    private static final Pattern JSON_PAIR =
            Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))");
    // The running server's stop, kept JVM-wide: each Robolectric sandbox loads this class anew.
    private static final String RUNNING = "standin.server.stop";

    private final Path dataDir;
    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> requests = new ConcurrentHashMap<>();

    private StandInServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        Properties settings = new Properties();
        try (InputStream in = Files.newInputStream(dataDir.resolve("server.properties"))) {
            settings.load(in);
        }
        int port = Integer.parseInt(settings.getProperty("port").trim());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on dataDir, stopping any earlier one in this JVM first. */
    public static synchronized StandInServer start(Path dataDir) throws IOException {
        // A Runnable kept in the JVM-wide system properties outlives each sandbox's class loader,
        // so a later start stops the earlier server and frees its port before binding again.
        Object earlier = System.getProperties().get(RUNNING);
        if (earlier instanceof Runnable) ((Runnable) earlier).run();
        StandInServer server = new StandInServer(dataDir);
        System.getProperties().put(RUNNING, (Runnable) server::stop);
        return server;
    }

    /** Starts a server on stubs/data under the working directory. */
    public static StandInServer startDefault() throws IOException {
        return start(Paths.get("stubs", "data"));
    }

    public void stop() {
        server.stop(0);
    }

    /** The params of every request recorded at path, oldest first. */
    public List<Map<String, String>> requests(String path) {
        return new ArrayList<>(requests.getOrDefault(path, new ArrayList<>()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            Matcher m = JSON_PAIR.matcher(body);
            while (m.find()) params.put(unescape(m.group(1)), m.group(2) != null ? unescape(m.group(2)) : m.group(3));
        } else {
            parseForm(body, params);
        }
        requests.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(params);

        String file = route(path, params);
        Path target = file == null ? null : dataDir.resolve(file);
        boolean found = target != null && Files.isRegularFile(target);
        byte[] answer = found ? Files.readAllBytes(target) : "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String route(String path, Map<String, String> params) {
        switch (path) {
            case "/config": return "config.json";
            case "/moreapps": return "moreapps.json";
            case "/matches/live": return "matches/live.json";
            case "/matches/upcoming": return "matches/upcoming.json";
            case "/scores": return "scores/" + safe(params.get("MatchId")) + ".json";
            case "/score/hl-match.php": return "hl-match/" + safe(params.get("unique_key")) + ".json";
            case "/scorecard": return "scorecard/" + safe(params.get("url")) + ".json";
            case "/livetv": return "livetv/" + safe(params.get("hack")) + ".json";
            default: return null;
        }
    }

    /**
     * Every character outside letters, digits, dot, underscore and hyphen becomes an underscore,
     * so a/b gives a_b; a missing param gives the name null.
     */
    private static String safe(String value) {
        return String.valueOf(value).replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 == s.length()) { out.append(c); continue; }
            char e = s.charAt(++i);
            switch (e) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'r': out.append('\r'); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'u': out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                default: out.append(e);
            }
        }
        return out.toString();
    }

    /** Runs the server on stubs/data (or the directory given) until the process is stopped. */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Paths.get(args[0]) : Paths.get("stubs", "data"));
        System.out.println("Stand-in server on http://127.0.0.1:" + server.server.getAddress().getPort() + "/ serving " + server.dataDir.toAbsolutePath());
        Thread.currentThread().join();
    }
}
