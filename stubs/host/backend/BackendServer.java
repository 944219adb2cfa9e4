// Stand-in for the app's backend, which can't be had here: an HTTP server on 127.0.0.1 answering the API under /api.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {

	/** A business failure: answered as {code, msg, data} with the given HTTP status. */
	public static class Fail extends RuntimeException {
		final int code;
		final int http;
		final Object data;

		Fail(int code, String msg) {
			this(code, msg, 200, null);
		}

		Fail(int code, String msg, int http, Object data) {
			super(msg);
			this.code = code;
			this.http = http;
			this.data = data;
		}
	}

	/** A success answer with its own msg (A1, B24). */
	static class Reply {
		final String msg;
		final Object data;

		Reply(String msg, Object data) {
			this.msg = msg;
			this.data = data;
		}
	}

	interface Handler {
		Object handle(Req r);
	}

	/** One request: path below /api/, merged query/form/JSON parameters, the presented token and its user. */
	public static class Req {
		final String path;
		final Map<String, String> params;
		String token;
		JSONObject user;
		/** http://host:port/api as the client reached it (for absolute links such as the update APK). */
		String base;

		Req(String path, Map<String, String> params) {
			this.path = path;
			this.params = params;
		}

		/** The value, or null when absent, empty or the text "null". */
		String str(String key) {
			String v = params.get(key);
			return v == null || v.isEmpty() || "null".equals(v) ? null : v;
		}

		String need(String key) {
			String v = str(key);
			if (v == null) {
				throw new Fail(1, "缺少参数" + key);
			}
			return v;
		}

		int num(String key, int def) {
			String v = str(key);
			if (v == null) {
				return def;
			}
			try {
				return Integer.parseInt(v.trim());
			} catch (NumberFormatException e) {
				throw new Fail(1, "参数" + key + "格式错误");
			}
		}

		String tail() {
			return path.substring(path.lastIndexOf('/') + 1);
		}
	}

	/** Paths answered without a login. */
	private static final Set<String> PUBLIC = Set.of("auth/mobile/token/sms", "auth/oauth/token", "order/getById",
			"passport/getSMSCode", "user/resetPwd", "advice/createAdviceFeedback", "marketing/ctnversion/getByType");

	private final int requestedPort;
	private final BackendState state;
	private final Map<String, Handler> routes = new LinkedHashMap<>();
	private HttpServer server;
	private ExecutorService executor;

	public BackendServer(int port) {
		this(port, BackendState.fromClasspath());
	}

	public BackendServer(int port, BackendState state) {
		this.requestedPort = port;
		this.state = state;
		new CanteenApi(state).register(routes);
		new ShopApi(state).register(routes);
	}

	public BackendState getState() {
		return state;
	}

	public synchronized void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-stand-in");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.createContext("/api/", this::serve);
		server.start();
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdownNow();
			server = null;
		}
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + getPort() + "/api";
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath().substring("/api/".length());
			if (path.startsWith("img/")) {
				serveImage(ex, path);
				return;
			}
			if (path.startsWith("apk/")) {
				serveApk(ex, path);
				return;
			}
			Map<String, String> params = new HashMap<>();
			parsePairs(ex.getRequestURI().getRawQuery(), params);
			String body = readBody(ex.getRequestBody());
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			if (body.trim().startsWith("{")) {
				JSONObject json = JSON.parseObject(body);
				for (String k : json.keySet()) {
					Object v = json.get(k);
					params.put(k, v == null ? null : String.valueOf(v));
				}
			} else if (!body.isEmpty() || type.contains("form")) {
				parsePairs(body, params);
			}
			Req r = new Req(path, params);
			r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/api";
			r.token = presentedToken(ex.getRequestHeaders().getFirst("Authorization"), r.str("token"));
			answer(ex, handle(r));
		} catch (Exception e) {
			e.printStackTrace();
			JSONObject err = new JSONObject();
			err.put("code", 1);
			err.put("msg", "服务异常: " + e);
			send(ex, 400, err);
		}
	}

	private JSONObject handle(Req r) {
		JSONObject out = new JSONObject(true);
		int http = 200;
		try {
			Handler h = routes.get(r.path);
			if (h == null) {
				String prefix = r.path.substring(0, Math.max(0, r.path.lastIndexOf('/')));
				h = routes.get(prefix + "/*");
				if (h == null) {
					throw new Fail(404, "接口不存在: " + r.path, 404, null);
				}
			}
			Object result;
			synchronized (state) {
				if (!isPublic(r.path)) {
					r.user = state.userForToken(r.token);
				}
				result = h.handle(r);
			}
			if (result instanceof Reply) {
				out.put("code", 0);
				out.put("msg", ((Reply) result).msg);
				out.put("data", ((Reply) result).data);
			} else {
				out.put("code", 0);
				out.put("msg", "ok");
				out.put("data", result);
			}
		} catch (Fail f) {
			http = f.http;
			out.put("code", f.code);
			out.put("msg", f.getMessage());
			out.put("data", f.data);
		}
		out.put("_http", http);
		return out;
	}

	private static boolean isPublic(String path) {
		return PUBLIC.contains(path) || path.startsWith("admin/mobile/4/") || PUBLIC.contains(path.substring(0, Math.max(0, path.lastIndexOf('/'))));
	}

	/** The bearer token of the Authorization header, else the token parameter. */
	private static String presentedToken(String authorization, String tokenParam) {
		if (authorization != null && !authorization.startsWith("Basic")) {
			int space = authorization.indexOf(' ');
			String t = space < 0 ? authorization : authorization.substring(space + 1).trim();
			if (!t.isEmpty() && !"null".equals(t)) {
				return t;
			}
		}
		return tokenParam;
	}

	private void answer(HttpExchange ex, JSONObject out) throws IOException {
		int http = (Integer) out.remove("_http");
		send(ex, http, out);
	}

	private static void send(HttpExchange ex, int http, JSONObject body) throws IOException {
		byte[] bytes = JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		ex.sendResponseHeaders(http, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	/** img/logo/{shopId}.png: a small solid square in a colour taken from the name; img/qr/{windowId}.png: a QR code of "stall:{windowId}". */
	private void serveImage(HttpExchange ex, String path) throws IOException {
		String name;
		synchronized (state) {
			name = state.imageName(path);
		}
		if (name == null) {
			JSONObject err = new JSONObject();
			err.put("code", 404);
			err.put("msg", "图片不存在");
			send(ex, 404, err);
			return;
		}
		BufferedImage img = path.startsWith("img/qr/") ? qrImage("stall:" + path.substring(7, path.length() - 4)) : new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		if (!path.startsWith("img/qr/")) {
			Graphics2D g = img.createGraphics();
			g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f)));
			g.fillRect(0, 0, 64, 64);
			g.dispose();
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		ex.getResponseHeaders().set("Content-Type", "image/png");
		ex.sendResponseHeaders(200, png.size());
		try (OutputStream os = ex.getResponseBody()) {
			png.writeTo(os);
		}
	}

	private static BufferedImage qrImage(String text) throws IOException {
		try {
			BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
			BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < m.getHeight(); y++) {
				for (int x = 0; x < m.getWidth(); x++) {
					img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
				}
			}
			return img;
		} catch (WriterException e) {
			throw new IOException(e);
		}
	}

	/** apk/{name}: the file a version record names (a small archive, not signed like the app, so it isn't installed). */
	private void serveApk(HttpExchange ex, String path) throws IOException {
		boolean known;
		synchronized (state) {
			known = state.versions.stream().anyMatch(v -> ("/api/" + path).endsWith(String.valueOf(((JSONObject) v).getString("url"))));
		}
		if (!known) {
			JSONObject err = new JSONObject();
			err.put("code", 404);
			err.put("msg", "文件不存在");
			send(ex, 404, err);
			return;
		}
		ByteArrayOutputStream apk = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(apk)) {
			zip.putNextEntry(new ZipEntry("assets/version.txt"));
			zip.write(path.getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
		ex.sendResponseHeaders(200, apk.size());
		try (OutputStream os = ex.getResponseBody()) {
			apk.writeTo(os);
		}
	}

	private static String readBody(InputStream in) throws IOException {
		return new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}

	/** k=v&k=v, form-encoded as the app sends it. */
	static void parsePairs(String raw, Map<String, String> into) {
		if (raw == null || raw.isEmpty()) {
			return;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	/** Manual runs: java backend.BackendServer [port] [seed-file]. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		BackendState state = args.length > 1 ? BackendState.fromFile(Paths.get(args[1])) : BackendState.fromClasspath();
		BackendServer server = new BackendServer(port, state);
		server.start();
		System.out.println("backend stand-in at " + server.baseUrl());
	}
}
