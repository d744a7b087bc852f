// Stand-in for the products API that com.eltatra.cersaie.GetUpdated calls (its real host cannot be
// reached from here). Written from GetUpdated's own request and parsing code: it answers
// GET /?code&time&unique&key&ver&last_update with {"data":{"products":[...]}}, each product the
// column array GetUpdated.process reads by position, and serves solid-colour PNGs under /img/.
// The JDK's HTTP server and org.json; the start and the tests run it in-process.
package productsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The catalogue is a JSON file {"exhibitors":[{...}, ...]}. Each exhibitor holds the fields named
 * in {@link #COLUMNS} (a missing field is sent as ""), a "modified" time in seconds, a "logo"
 * path and a "photos" list of paths, relative to the server's base address (for example
 * "img/acme_logo.png"). The file is read again on every request, so a test can rewrite it between
 * two updates.
 */
public class ProductsApiServer {
	/** The connector code and secret the app's MainActivity sends and hashes with. */
	public static final String CODE = "YOUR_CONNECTOR_CODE";
	public static final String SECRET = "YOUR_SECRET_KEY";
	/** Class-path resource used when no catalogue file is given. */
	public static final String DEFAULT_CATALOGUE = "/productsapi/catalogue.json";
	/** The query parameters GetUpdated sends; all must be present. */
	static final String[] PARAMETERS = { "code", "time", "unique", "key", "ver", "last_update" };
	/**
	 * Catalogue field for each column position, as GetUpdated.process reads them: position 1 is
	 * COLUMNS[0]. Null marks a column GetUpdated skips (sent as ""). Positions 38 (logo) and 39
	 * (photos) are built from the "logo" and "photos" fields.
	 */
	static final String[] COLUMNS = { "status", "id", null, null, "short_name", null, null,
			"full_name", "initial", "company_type", "address_spain", "code_spain", "city_spain",
			"state_spain", "country_spain", "telephone_spain", "email_spain", "fax_spain",
			"website", "latitude", "longitude", "products", "hall", "stand", "manager",
			"company_italy", "person_italy", "address_italy", "postal_code_italy", "city_italy",
			"state_italy", "country_italy", "telephone_italy", "email_italy", "favorited",
			"coord_x", "coord_y", "logo", "photos" };

	private final int requestedPort;
	private final Path catalogue;
	private final AtomicInteger requests = new AtomicInteger();
	private volatile Map<String, String> lastQuery = Collections.emptyMap();
	private HttpServer server;
	private int port;

	/**
	 * @param port the port to listen on at 127.0.0.1; 0 picks a free one
	 * @param catalogueOrNull the catalogue file, or null for the built-in sample
	 */
	public ProductsApiServer(int port, Path catalogueOrNull) {
		requestedPort = port;
		catalogue = catalogueOrNull;
	}

	public synchronized void start() throws IOException {
		server = HttpServer.create(
				new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
		server.createContext("/", this::handle);
		server.start();
		port = server.getAddress().getPort();
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** The port it listens on (still known after stop). */
	public synchronized int port() {
		return port;
	}

	/** For example "http://127.0.0.1:8765/": the value for the cersaie.api system property. */
	public String baseUrl() {
		return "http://127.0.0.1:" + port() + "/";
	}

	/** The number of API requests (GET /) so far; image requests are not counted. */
	public int requestCount() {
		return requests.get();
	}

	/** The decoded parameters of the last API request, empty before the first. */
	public Map<String, String> lastQuery() {
		return lastQuery;
	}

	/** The key the app sends: SHA-1 of code + secret + time + unique, as lowercase hex. */
	public static String expectedKey(String code, String time, String unique) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(
					(code + SECRET + time + unique).getBytes(StandardCharsets.ISO_8859_1));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/")) {
				api(exchange);
			} else if (path.matches("/img/[A-Za-z0-9_-]+\\.png")) {
				png(exchange, path.substring(5, path.length() - 4));
			} else {
				send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.US_ASCII));
			}
		} catch (RuntimeException | IOException | JSONException e) {
			e.printStackTrace();
			send(exchange, 500, "application/json", error("server failure"));
		} finally {
			exchange.close();
		}
	}

	private void api(HttpExchange exchange) throws IOException, JSONException {
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		lastQuery = query;
		requests.incrementAndGet();
		for (String name : PARAMETERS) {
			if (query.getOrDefault(name, "").isEmpty()) {
				send(exchange, 400, "application/json", error("missing parameter " + name));
				return;
			}
		}
		long since;
		try {
			since = Long.parseLong(query.get("last_update"));
		} catch (NumberFormatException e) {
			send(exchange, 400, "application/json", error("last_update is not a number"));
			return;
		}
		if (!query.get("code").equals(CODE)) {
			send(exchange, 403, "application/json", error("unknown connector code"));
			return;
		}
		if (!query.get("key").equals(expectedKey(query.get("code"), query.get("time"),
				query.get("unique")))) {
			send(exchange, 403, "application/json", error("wrong key"));
			return;
		}
		StringBuilder out = new StringBuilder("{\"data\":{\"products\":[");
		String separator = "";
		JSONArray exhibitors = exhibitors();
		for (int i = 0; i < exhibitors.length(); i++) {
			JSONObject exhibitor = exhibitors.getJSONObject(i);
			// Changed at or after last_update (seconds). The app stores its own clock at the reply
			// as the next last_update, so an entry written in that same second is not lost.
			if (exhibitor.getLong("modified") >= since) {
				out.append(separator).append(row(exhibitor));
				separator = ",";
			}
		}
		out.append("]}}");
		send(exchange, 200, "application/json", out.toString().getBytes(StandardCharsets.US_ASCII));
	}

	/** The exhibitor as the column array GetUpdated.process reads by position. */
	private String row(JSONObject exhibitor) throws JSONException {
		List<String> cells = new ArrayList<>();
		for (String field : COLUMNS) {
			if ("logo".equals(field)) {
				String logo = exhibitor.optString("logo");
				// GetUpdated strips [[ and ]], splits on commas and takes the third value as URL.
				cells.add(logo.isEmpty() ? quote("") : "[" + imageEntry(logo, false) + "]");
			} else if ("photos".equals(field)) {
				JSONArray photos = exhibitor.optJSONArray("photos");
				List<String> images = new ArrayList<>();
				for (int i = 0; photos != null && i < photos.length(); i++) {
					images.add(imageEntry(photos.getString(i), true));
				}
				// Each element splits into status, name, then the full and shown image for
				// tablets (values 3 and 4) and for phones (values 5 and 6).
				cells.add(images.isEmpty() ? quote("") : "[" + String.join(",", images) + "]");
			} else {
				cells.add(quote(field == null ? "" : exhibitor.optString(field)));
			}
		}
		return "[" + String.join(",", cells) + "]";
	}

	/**
	 * ["M", name, url...]: for the logo one URL; for a photo, from its path img/x.png, the four
	 * sizes img/x_s_full.png, img/x_s.png, img/x_l_full.png and img/x_l.png.
	 */
	private String imageEntry(String path, boolean sizes) {
		String url = path.startsWith("http") ? path : baseUrl() + path;
		String stem = url.endsWith(".png") ? url.substring(0, url.length() - 4) : url;
		String name = stem.substring(stem.lastIndexOf('/') + 1);
		List<String> values = new ArrayList<>(Arrays.asList(quote("M"), quote(name)));
		if (sizes) {
			for (String size : new String[] { "_s_full", "_s", "_l_full", "_l" }) {
				values.add(quote(stem + size + ".png"));
			}
		} else {
			values.add(quote(url));
		}
		return "[" + String.join(",", values) + "]";
	}

	/** A solid-colour PNG; the colour comes from the name without its size suffix. */
	private void png(HttpExchange exchange, String name) throws IOException {
		int width = 120, height = 120;
		if (name.endsWith("_s")) {
			width = 160;
			height = 120;
		} else if (name.endsWith("_s_full") || name.endsWith("_l")) {
			width = 320;
			height = 240;
		} else if (name.endsWith("_l_full")) {
			width = 640;
			height = 480;
		}
		String stem = name.replaceAll("_(s|l)(_full)?$", "");
		int rgb = Color.HSBtoRGB((stem.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
		BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		int[] pixels = new int[width * height];
		Arrays.fill(pixels, rgb);
		picture.setRGB(0, 0, width, height, pixels, 0, width);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(picture, "png", png);
		send(exchange, 200, "image/png", png.toByteArray());
	}

	private JSONArray exhibitors() throws IOException, JSONException {
		String json;
		if (catalogue != null) {
			json = new String(Files.readAllBytes(catalogue), StandardCharsets.UTF_8);
		} else {
			try (InputStream in = ProductsApiServer.class.getResourceAsStream(DEFAULT_CATALOGUE)) {
				if (in == null) {
					throw new IOException(DEFAULT_CATALOGUE + " is not on the class path");
				}
				json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		}
		return new JSONObject(json).getJSONArray("exhibitors");
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new LinkedHashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				query.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
						URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return Collections.unmodifiableMap(query);
	}

	/** The reply on failure: no "products" in it, which is GetUpdated's error path. */
	private static byte[] error(String message) {
		return ("{\"error\":" + quote(message) + "}").getBytes(StandardCharsets.US_ASCII);
	}

	/** A JSON string in plain ASCII: GetUpdated reads the reply as ISO-8859-1. */
	static String quote(String s) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				out.append('\\').append(c);
			} else if (c < 0x20 || c > 0x7e) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.append('"').toString();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
