/*
 * Stand-in for the directory's web service (cms/web-services/*.php, the uploads and the
 * SyncStandard.ashx sync URL), which can't be had here. The tests start it on 127.0.0.1 and
 * point Java's http.proxyHost/http.proxyPort at it, so the app's own URLs arrive here in
 * absolute form. It answers from a JSON data file; what finds nothing gets a plain-text message.
 */
package webservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class DirectoryService {

	public final JsonObject data;
	private final HttpServer server;

	public DirectoryService() throws IOException {
		try (Reader reader = Files.newBufferedReader(Paths.get("stubs/directory.json"), StandardCharsets.UTF_8)) {
			data = new Gson().fromJson(reader, JsonObject.class);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		exchange.getRequestBody().readAllBytes();
		String path = exchange.getRequestURI().getPath();
		Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
		if (path.startsWith("/cms/uploads/")) {
			Path file = Paths.get("stubs/uploads", path.substring("/cms/uploads/".length()));
			if (Files.isRegularFile(file)) {
				reply(exchange, 200, "image/png", Files.readAllBytes(file));
			} else {
				reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			}
			return;
		}
		JsonArray result = new JsonArray();
		String answer = null;
		switch (path.substring(path.lastIndexOf('/') + 1)) {
		case "get-all-city.php":
			result = data.getAsJsonArray("cities");
			break;
		case "get-all-area.php":
			result = data.getAsJsonArray("areas");
			break;
		case "get-all-categories.php":
			result = data.getAsJsonArray("categories");
			break;
		case "get-home-page.php":
			result = select("categories", c -> c.getAsJsonObject().get("banner").getAsBoolean());
			break;
		case "get-categories.php":
			String parent = q.getOrDefault("id", "0");
			result = select("categories", c -> text(c, "parent_id").equals(parent));
			break;
		case "get-business.php":
			String id = q.getOrDefault("id", "");
			result = select("businesses", b -> text(b, "id").equals(id));
			if (result.size() == 0) {
				result = select("businesses", b -> inCategory(b, id));
			}
			break;
		case "get-search.php":
			String name = q.getOrDefault("q", "").toLowerCase();
			String city = q.getOrDefault("city", "");
			String category = q.getOrDefault("category", "");
			result = select("businesses", b -> text(b, "business").toLowerCase().contains(name)
					&& (city.isEmpty() || text(b, "city_id").equals(city))
					&& (category.isEmpty() || inCategory(b, category)));
			break;
		case "register-business.php":
			answer = register(q);
			break;
		case "SyncStandard.ashx":
			int version = Integer.parseInt(q.getOrDefault("Version", "0"));
			result = select("sync", s -> text(s, "StandardId").equals(q.get("StandardId"))
					&& s.getAsJsonObject().get("Version").getAsInt() > version);
			break;
		}
		if (answer == null) {
			answer = result.size() == 0 ? "No records found" : result.toString();
		}
		reply(exchange, 200, "text/plain; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
	}

	private synchronized String register(Map<String, String> q) {
		if (!"add".equals(q.get("action"))) {
			return "Unknown action";
		}
		int next = 0;
		for (String list : new String[] { "categories", "businesses" }) {
			for (JsonElement e : data.getAsJsonArray(list)) {
				next = Math.max(next, Integer.parseInt(text(e, "id")));
			}
		}
		JsonObject b = new JsonObject();
		b.addProperty("id", String.valueOf(next + 1));
		b.addProperty("business", q.getOrDefault("name", ""));
		b.addProperty("f_name", q.getOrDefault("fname", ""));
		b.addProperty("l_name", q.getOrDefault("lname", ""));
		b.addProperty("mobile", q.getOrDefault("mobile", ""));
		b.addProperty("address", q.getOrDefault("address", ""));
		for (String key : new String[] { "email", "time", "area_id", "category_id", "sub_category_id",
				"description", "city_id" }) {
			b.addProperty(key, "");
		}
		b.addProperty("status", "Pending");
		b.add("Attachments", new JsonArray());
		data.getAsJsonArray("businesses").add(b);
		return b.get("id").getAsString();
	}

	private JsonArray select(String list, Predicate<JsonElement> test) {
		JsonArray result = new JsonArray();
		for (JsonElement e : data.getAsJsonArray(list)) {
			if (test.test(e)) {
				result.add(e);
			}
		}
		return result;
	}

	private static boolean inCategory(JsonElement business, String id) {
		return text(business, "category_id").equals(id) || text(business, "sub_category_id").equals(id);
	}

	private static String text(JsonElement e, String key) {
		JsonElement v = e.getAsJsonObject().get(key);
		return v == null ? "" : v.getAsString();
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(body);
		}
	}
}
