// Stand-in for the game's push-registration server and the MoreApps ad server, on the JDK's
// com.sun.net.httpserver. A POST records its form fields and answers 200 when they carry regId or
// pushID, 400 otherwise; GET <path>page?zone=Z answers an HTML page naming the zone; GET
// <path>open?zone=Z counts an open report for the zone.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
	private final HttpServer server;
	private final Map<String, List<Map<String, String>>> posts = new LinkedHashMap<>();
	private final Map<String, Integer> opens = new LinkedHashMap<>();

	/** Port 0 takes any free port. */
	public StubServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The address of a path on this server, e.g. url("/register"). */
	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** The form fields of each POST to the path, oldest first. */
	public synchronized List<Map<String, String>> posts(String path) {
		return new ArrayList<>(posts.getOrDefault(path, new ArrayList<>()));
	}

	public synchronized int opens(String zone) {
		return opens.getOrDefault(zone, 0);
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public synchronized String toString() {
		return "posts=" + posts + ", opens=" + opens;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		int status = 200;
		String body = "";
		if (exchange.getRequestMethod().equals("POST")) {
			Map<String, String> fields;
			try (InputStream in = exchange.getRequestBody()) {
				fields = parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
			synchronized (this) {
				posts.computeIfAbsent(path, key -> new ArrayList<>()).add(fields);
			}
			status = (fields.containsKey("regId") || fields.containsKey("pushID")) ? 200 : 400;
		} else if (path.endsWith("/page") && query.containsKey("zone")) {
			body = "<html><body><h1>More apps for zone " + query.get("zone") + "</h1></body></html>";
		} else if (path.endsWith("/open") && query.containsKey("zone")) {
			synchronized (this) {
				opens.merge(query.get("zone"), 1, Integer::sum);
			}
		} else {
			status = 404;
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> fields = new LinkedHashMap<>();
		if (form == null || form.isEmpty()) {
			return fields;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return fields;
	}
}
