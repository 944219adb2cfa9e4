// Stand-in for the app's backend, which can't be had here: the state it keeps, seeded from backend-seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Everything the stand-in knows. Entities are fastjson objects with the field names the app reads.
 * Seed times are written "@D HH:mm" (D = days from today) and become epoch milliseconds at load.
 * Access from tests under synchronized (state) while the server runs.
 */
public class BackendState {

	public static class Token {
		public final String access;
		public final String refresh;
		public final String phone;
		public long expiresAt;

		Token(String access, String refresh, String phone, long expiresAt) {
			this.access = access;
			this.refresh = refresh;
			this.phone = phone;
			this.expiresAt = expiresAt;
		}
	}

	public final String tenantId;
	public final JSONArray users;
	public final JSONArray shops;
	public final JSONArray personOrders;
	public final JSONArray deptOrders;
	public final JSONArray orders;
	public final JSONArray customers;
	public final JSONArray withdrawals;
	public final JSONArray evaluations;
	public final JSONArray versions;
	public final JSONArray feedback = new JSONArray();
	public final Map<String, String> smsCodes = new HashMap<>();
	public final Map<String, Token> tokens = new HashMap<>();
	/** Lifetime of new access tokens, in seconds (expires_in). */
	public long tokenTtlSeconds;
	private long nextId = 90000;
	private final Random random = new Random();

	BackendState(JSONObject seed) {
		resolveTimes(seed);
		tenantId = seed.getString("tenantId");
		tokenTtlSeconds = seed.getLongValue("tokenTtlSeconds");
		users = seed.getJSONArray("users");
		shops = seed.getJSONArray("shops");
		personOrders = seed.getJSONArray("personOrders");
		deptOrders = seed.getJSONArray("deptOrders");
		orders = seed.getJSONArray("orders");
		customers = seed.getJSONArray("customers");
		withdrawals = seed.getJSONArray("withdrawals");
		evaluations = seed.getJSONArray("evaluations");
		versions = seed.getJSONArray("versions");
		for (JSONObject u : objs(users)) {
			u.put("pwd", md5(u.getString("password")));
		}
	}

	public static BackendState fromClasspath() {
		try (InputStream in = BackendState.class.getResourceAsStream("/backend-seed.json")) {
			if (in == null) {
				throw new IllegalStateException("/backend-seed.json is not on the class path");
			}
			return fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static BackendState fromFile(Path file) throws IOException {
		return fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
	}

	public static BackendState fromJson(String json) {
		return new BackendState(JSON.parseObject(json, Feature.OrderedField));
	}

	// ---- users, SMS codes, tokens

	public JSONObject user(String phone) {
		return find(users, "phone", phone);
	}

	/** Issues a fresh 6-digit code for a registered phone (what A1 and B24 do). */
	public String issueSmsCode(String phone) {
		if (user(phone) == null) {
			throw new BackendServer.Fail(1, "该手机号未注册");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		return code;
	}

	public String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	public void setSmsCode(String phone, String code) {
		smsCodes.put(phone, code);
	}

	/** Issues an access token (with its refresh token) for a user; returns the access token. */
	public String issueToken(String phone) {
		return newToken(phone).access;
	}

	Token newToken(String phone) {
		Token t = new Token(UUID.randomUUID().toString(), UUID.randomUUID().toString(), phone,
				System.currentTimeMillis() + tokenTtlSeconds * 1000);
		tokens.put(t.access, t);
		return t;
	}

	public void expireToken(String access) {
		Token t = tokens.get(access);
		if (t != null) {
			t.expiresAt = System.currentTimeMillis() - 1;
		}
	}

	Token byRefresh(String refresh) {
		for (Token t : tokens.values()) {
			if (t.refresh.equals(refresh)) {
				return t;
			}
		}
		return null;
	}

	/** The user behind a presented token; unknown or expired tokens answer HTTP 401 with the token as data. */
	JSONObject userForToken(String access) {
		if (access == null || access.isEmpty() || "null".equals(access)) {
			throw new BackendServer.Fail(1, "请先登录", 401, null);
		}
		Token t = tokens.get(access);
		if (t == null || t.expiresAt < System.currentTimeMillis()) {
			throw new BackendServer.Fail(1, "登录已过期", 401, access);
		}
		return user(t.phone);
	}

	static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- lookups

	public JSONObject shop(String id) {
		return find(shops, "id", id);
	}

	/** The shop, or a failure when it is missing or not the caller's. */
	JSONObject shopOf(BackendServer.Req r, String id) {
		JSONObject shop = shop(id);
		if (shop == null) {
			throw new BackendServer.Fail(1, "店铺不存在");
		}
		if (r.user != null && !r.user.getJSONArray("shops").contains(id)) {
			throw new BackendServer.Fail(403, "无权访问该店铺");
		}
		return shop;
	}

	/** A window of a shop by its sysDeptId (== deptId). */
	JSONObject window(JSONObject shop, String sysDeptId) {
		return find(shop.getJSONArray("windows"), "sysDeptId", sysDeptId);
	}

	String windowName(String shopId, String sysDeptId) {
		JSONObject shop = shop(shopId);
		JSONObject w = shop == null ? null : window(shop, sysDeptId);
		return w == null ? "" : w.getString("windowName");
	}

	public JSONObject personOrder(String id) {
		return find(personOrders, "id", id);
	}

	public JSONObject deptOrder(String id) {
		return find(deptOrders, "id", id);
	}

	public JSONObject order(String id) {
		return find(orders, "id", id);
	}

	public JSONObject customer(String userToken) {
		return find(customers, "user_token", userToken);
	}

	/** Name behind an image path (img/logo/{shop}.png, img/qr/{window id}.png), null when nothing is there. */
	String imageName(String path) {
		for (JSONObject s : objs(shops)) {
			if (("img/logo/" + s.getString("id") + ".png").equals(path)) {
				return s.getString("name");
			}
			for (JSONObject w : objs(s.getJSONArray("windows"))) {
				if (("img/qr/" + w.getString("id") + ".png").equals(path)) {
					return w.getString("windowName");
				}
			}
		}
		return null;
	}

	synchronized String nextId() {
		return String.valueOf(++nextId);
	}

	// ---- helpers

	/** An ordered object from key, value pairs. */
	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	/** An ordered copy of some keys of an object. */
	static JSONObject pick(JSONObject src, String... keys) {
		JSONObject o = new JSONObject(true);
		for (String k : keys) {
			o.put(k, src.get(k));
		}
		return o;
	}

	static JSONObject find(JSONArray list, String key, String value) {
		if (value == null) {
			return null;
		}
		for (JSONObject o : objs(list)) {
			if (value.equals(o.getString(key))) {
				return o;
			}
		}
		return null;
	}

	static List<JSONObject> objs(JSONArray list) {
		List<JSONObject> out = new ArrayList<>();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				out.add(list.getJSONObject(i));
			}
		}
		return out;
	}

	static long dayStart(long ms) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ms);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	static long today() {
		return dayStart(System.currentTimeMillis());
	}

	static String fmt(long ms, String pattern) {
		return new SimpleDateFormat(pattern).format(ms);
	}

	/** Milliseconds from "1700000000000" or a date text (yyyy-MM-dd[ HH:mm[:ss]], yyyy-M-d); null when absent. */
	static Long parseTime(String s) {
		if (s == null || s.trim().isEmpty() || "null".equals(s)) {
			return null;
		}
		String t = s.trim();
		if (t.matches("\\d{9,}")) {
			return Long.parseLong(t);
		}
		for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
			try {
				SimpleDateFormat f = new SimpleDateFormat(p);
				f.setLenient(true);
				return f.parse(t).getTime();
			} catch (ParseException ignored) {
				// next pattern
			}
		}
		throw new BackendServer.Fail(1, "时间格式错误: " + s);
	}

	static double money(Object v) {
		if (v == null || "".equals(v)) {
			return 0;
		}
		return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(v.toString());
	}

	static String money2(double v) {
		return String.format("%.2f", v);
	}

	static double round2(double v) {
		return Math.round(v * 100) / 100.0;
	}

	/** Replaces every "@D HH:mm" text in the seed by epoch milliseconds. */
	private static void resolveTimes(Object node) {
		if (node instanceof JSONObject) {
			JSONObject o = (JSONObject) node;
			for (Map.Entry<String, Object> e : o.entrySet()) {
				if (e.getValue() instanceof String && ((String) e.getValue()).startsWith("@")) {
					e.setValue(seedTime((String) e.getValue()));
				} else {
					resolveTimes(e.getValue());
				}
			}
		} else if (node instanceof JSONArray) {
			for (Object x : (JSONArray) node) {
				resolveTimes(x);
			}
		}
	}

	private static long seedTime(String s) {
		String[] parts = s.substring(1).trim().split(" ");
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(today());
		c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[0].replace("+", "")));
		if (parts.length > 1) {
			String[] hm = parts[1].split(":");
			c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
			c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
		}
		return c.getTimeInMillis();
	}
}
