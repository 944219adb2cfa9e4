// Stand-in for the app's backend, which can't be had here: the canteen endpoints (A1-A19 of notes/api.md).
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendState.dayStart;
import static backend.BackendState.fmt;
import static backend.BackendState.obj;
import static backend.BackendState.pick;
import static backend.BackendState.objs;
import static backend.BackendState.parseTime;
import static backend.BackendState.round2;
import static backend.BackendState.today;

class CanteenApi {

	private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
	private static final String[] USER_FIELDS = {"tenant_id", "company_id", "active", "deptType", "avatar", "deptname",
			"actualName", "license", "deptlabel", "user_id", "phone", "companyname", "dept_id", "username", "sort"};

	private final BackendState s;

	CanteenApi(BackendState state) {
		this.s = state;
	}

	void register(Map<String, Handler> routes) {
		routes.put("admin/mobile/4/*", this::smsCode);
		routes.put("auth/mobile/token/sms", this::login);
		routes.put("auth/oauth/token", this::refresh);
		routes.put("order/login/getShopList", this::shopList);
		routes.put("bi/ctnbibusinesssummary/shopWindowIncomeForCurrDay", this::income);
		routes.put("bi/ctnbimenusummary/getDishSalesRanking", this::dishRanking);
		routes.put("marketing/ctnversion/getByType/*", this::version);
		routes.put("order/orderinfo/getDeptAppUserOrderList", this::personOrders);
		routes.put("order/ctnOrderDeptApp/getDeptOrders", this::deptOrders);
		routes.put("order/orderinfo/getOrderDetail/*", r -> personDetail(found(s.personOrder(r.tail())), true));
		routes.put("order/orderinfo/updateUserOrderTakeMealStatus", this::takeMeal);
		routes.put("order/ctnOrderDeptApp/getDeptOrderDetail", this::deptOrderLines);
		routes.put("order/ctnOrderDeptApp/getDeptOrderShopWindowDetail", r -> windowSummaries(deptOrder(r)));
		routes.put("order/ctnOrderDeptApp/updateOrderDeptMealStatus", this::takeDeptMeal);
		routes.put("order/ctnOrderDeptApp/getOrderStatistics", this::orderStatistics);
		routes.put("order/ctnOrderDeptApp/getMealStatistics", this::mealStatistics);
		routes.put("basic/ctnRestaurantStall/createQRCode", this::qrCode);
		routes.put("company/ctnmealaddress/getMealAddress", r -> s.shopOf(r, r.need("shopId")).getJSONArray("addresses"));
		routes.put("order/orderinfo/getScanCodeOrderDetail", this::scanCode);
	}

	// ---- session (A1-A4, A7)

	private Object smsCode(Req r) {
		String phone = r.tail();
		String code = s.issueSmsCode(phone);
		return new Reply(obj("tenantId", s.tenantId, "code", code).toJSONString(), "true");
	}

	/** SMS login; the old restaurant login sends the md5 of the password as the code. */
	private Object login(Req r) {
		String mobile = r.need("mobile");
		String phone = mobile.startsWith("SMS@") ? mobile.substring(4) : mobile;
		String code = r.need("code");
		JSONObject user = s.user(phone);
		if (user == null) {
			throw new Fail(1, "该手机号未注册");
		}
		boolean smsOk = code.equals(s.smsCode(phone));
		if (!smsOk && !code.equalsIgnoreCase(user.getString("pwd"))) {
			throw new Fail(1, "验证码错误");
		}
		if (smsOk) {
			s.smsCodes.remove(phone);
		}
		return tokenAnswer(s.newToken(phone), user);
	}

	private Object refresh(Req r) {
		if (!"refresh_token".equals(r.str("grant_type"))) {
			throw new Fail(1, "不支持的授权类型");
		}
		BackendState.Token old = s.byRefresh(r.need("refresh_token"));
		if (old == null) {
			throw new Fail(1, "刷新令牌无效", 401, r.str("refresh_token"));
		}
		s.tokens.remove(old.access);
		return tokenAnswer(s.newToken(old.phone), s.user(old.phone));
	}

	private JSONObject tokenAnswer(BackendState.Token t, JSONObject user) {
		JSONObject out = obj("access_token", t.access, "token_type", "bearer", "refresh_token", t.refresh, "expires_in", s.tokenTtlSeconds, "scope", "server");
		out.putAll(pick(user, USER_FIELDS));
		out.put("tenant_id", s.tenantId);
		return out;
	}

	private Object shopList(Req r) {
		JSONArray out = new JSONArray();
		for (Object id : r.user.getJSONArray("shops")) {
			JSONObject shop = s.shop((String) id);
			JSONObject e = pick(shop, "id", "name", "address", "logo", "adminName", "adminPhone");
			e.putAll(obj("sysDeptId", shop.getString("id"), "deptId", shop.getString("id"), "tenantId", Integer.parseInt(s.tenantId),
					"stallNum", shop.getJSONArray("windows").size(), "status", 0));
			JSONArray windows = new JSONArray();
			for (JSONObject w : objs(shop.getJSONArray("windows"))) {
				JSONObject x = pick(w, "id", "sysDeptId", "windowName", "takeMealTime");
				x.putAll(obj("deptId", w.getString("sysDeptId"), "parentId", shop.getString("id"), "shopName", shop.getString("name"),
						"qrCodeUrl", "/img/qr/" + w.getString("id") + ".png"));
				windows.add(x);
			}
			e.put("list", windows);
			out.add(e);
		}
		return out;
	}

	private Object version(Req r) {
		for (JSONObject v : objs(s.versions)) {
			if (r.tail().equals(v.getString("type"))) {
				// the app downloads url as it comes: make the stand-in's path absolute
				JSONObject out = (JSONObject) v.clone();
				out.put("url", v.getString("url").startsWith("/") ? r.base + v.getString("url") : v.getString("url"));
				return out;
			}
		}
		throw new Fail(1, "暂无版本信息");
	}

	// ---- person orders (A8, A10, A11)

	static double bill(JSONObject o) {
		double sum = 0;
		for (JSONObject m : objs(o.getJSONArray("menuList"))) {
			sum += m.getDoubleValue("price") * m.getIntValue("num");
		}
		return round2(sum);
	}

	static double pay(JSONObject o) {
		return round2(bill(o) - o.getDoubleValue("discountMoney"));
	}

	static boolean refunded(JSONObject o) {
		return o.getIntValue("orderStatus") == 4 || "2".equals(o.getString("takeMealStatus"));
	}

	/** Paid and not refunded. */
	static boolean sold(JSONObject o) {
		return o.getIntValue("orderStatus") == 2 && !refunded(o);
	}

	private List<JSONObject> shopOrders(Req r, JSONArray all, String shopId) {
		String window = r.str("shopWindowId");
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject o : objs(all)) {
			if (shopId.equals(o.getString("shopId")) && (window == null || window.equals(o.getString("shopWindowId")) || hasWindow(o, window))) {
				out.add(o);
			}
		}
		return out;
	}

	private static boolean hasWindow(JSONObject deptOrder, String window) {
		return deptOrder.containsKey("lines") && windowItems(deptOrder).containsKey(window);
	}

	private static boolean inRange(long t, Long start, Long end) {
		return (start == null || t >= start) && (end == null || t <= end);
	}

	private static boolean matches(String needle, JSONObject o, String... keys) {
		if (needle == null) {
			return true;
		}
		for (String k : keys) {
			String v = o.getString(k);
			if (v != null && v.contains(needle)) {
				return true;
			}
		}
		return false;
	}

	private Object personOrders(Req r) {
		String shopId = s.shopOf(r, r.need("shopId")).getString("id");
		List<JSONObject> scope = shopOrders(r, s.personOrders, shopId);
		String status = r.str("status");
		String type = r.str("takeMealType");
		String address = r.str("address");
		Long start = parseTime(r.str("startTime"));
		Long end = parseTime(r.str("endTime"));
		int unread = 0;
		List<JSONObject> hits = new ArrayList<>();
		for (JSONObject o : scope) {
			unread += o.getIntValue("isRead") == 0 ? 1 : 0;
			if ((status == null || status.equals(o.getString("takeMealStatus")))
					&& (type == null || type.equals(o.getString("takeMealType")))
					&& (address == null || address.equals(o.getString("shippingAddress")))
					&& matches(r.str("searchBox"), o, "orderNo", "userName", "userPhone", "mealCode")
					&& inRange(o.getLongValue("mealTime"), start, end)) {
				hits.add(o);
			}
		}
		Comparator<JSONObject> byPay = Comparator.comparingLong(o -> o.getLongValue("payTime"));
		hits.sort("0".equals(r.str("orderByType")) ? byPay : byPay.reversed());
		JSONObject page = page(hits, r.num("current", 1), r.num("size", 20));
		JSONArray records = new JSONArray();
		for (Object o : page.getJSONArray("records")) {
			records.add(personRecord((JSONObject) o));
		}
		page.put("records", records);
		page.put("readCount", unread);
		return page;
	}

	private String useMealTime(JSONObject o) {
		long t = o.getLongValue("mealTime");
		return fmt(t, "yyyy-MM-dd ") + o.getString("startTime").substring(0, 5) + "-" + o.getString("endTime").substring(0, 5);
	}

	private JSONObject personRecord(JSONObject o) {
		JSONObject x = pick(o, "id", "orderNo", "userName", "mealName", "payTime", "isRead", "shippingAddress", "takeMealType",
				"orderStatus", "takeMealStatus", "payTypeId", "shopId", "shopWindowId");
		x.putAll(obj("orderId", Long.parseLong(o.getString("id")), "shopWindowName", s.windowName(o.getString("shopId"), o.getString("shopWindowId")),
				"cycle", cycle(o.getLongValue("mealTime")), "useMealTime", useMealTime(o)));
		return x;
	}

	private static String cycle(long t) {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTimeInMillis(t);
		return WEEK[c.get(java.util.Calendar.DAY_OF_WEEK) - 1];
	}

	private JSONObject personDetail(JSONObject o, boolean markRead) {
		if (markRead) {
			o.put("isRead", 1);
		}
		JSONObject x = pick(o, "id", "remark", "selfMentionTime", "startTime", "endTime", "mealName", "orderNo", "shippingAddress",
				"payTime", "refundTime", "deliveryTime", "discountMoney", "orderStatus", "userName", "userPhone", "payTypeId", "isRead");
		x.putAll(obj("takeMealType", o.getString("takeMealType"), "takeMealStatus", o.getIntValue("takeMealStatus"),
				"mealTime", fmt(o.getLongValue("mealTime"), "yyyy-MM-dd HH:mm:ss"), "shopWindowName", s.windowName(o.getString("shopId"), o.getString("shopWindowId")),
				"billMoney", bill(o), "payMoney", pay(o), "price", BackendState.money2(pay(o)), "refundMoney", refunded(o) ? pay(o) : 0));
		int dishes = 0;
		JSONArray menu = new JSONArray();
		for (JSONObject m : objs(o.getJSONArray("menuList"))) {
			// price is the line's amount: the detail screen sums it into the bill
			menu.add(obj("name", m.getString("name"), "num", m.getString("num"), "price", round2(m.getDoubleValue("price") * m.getIntValue("num")),
					"shopWindowName", x.getString("shopWindowName")));
			dishes += m.getIntValue("num");
		}
		x.put("dishNum", String.valueOf(dishes));
		x.put("menuList", menu);
		return x;
	}

	private Object takeMeal(Req r) {
		JSONObject o = found(s.personOrder(r.need("id")));
		s.shopOf(r, r.need("shopId"));
		if (!o.getString("shopId").equals(r.str("shopId"))) {
			throw new Fail(1, "该订单不属于本店");
		}
		if (o.getIntValue("orderStatus") != 2 || !"0".equals(o.getString("takeMealStatus"))) {
			throw new Fail(1, o.getIntValue("orderStatus") != 2 ? "订单未支付或已取消，不能取餐" : "该订单已取餐或已退款");
		}
		o.put("takeMealStatus", "1");
		o.put("takeMealTime", System.currentTimeMillis());
		return obj("id", o.getString("id"), "takeMealStatus", "1");
	}

	// ---- group (dept) orders (A9, A12-A14)

	/** window sysDeptId -> (dish name -> [num, price]) of a dept order. */
	static Map<String, Map<String, double[]>> windowItems(JSONObject d) {
		Map<String, Map<String, double[]>> out = new LinkedHashMap<>();
		for (JSONObject line : objs(d.getJSONArray("lines"))) {
			for (JSONObject it : objs(line.getJSONArray("items"))) {
				double[] v = out.computeIfAbsent(it.getString("window"), k -> new LinkedHashMap<>())
						.computeIfAbsent(it.getString("name"), k -> new double[2]);
				v[0] += it.getIntValue("num");
				v[1] = it.getDoubleValue("price");
			}
		}
		return out;
	}

	static boolean windowTaken(JSONObject d, String window) {
		return d.getJSONObject("taken").containsKey(window);
	}

	static int deptStatus(JSONObject d) {
		for (String w : windowItems(d).keySet()) {
			if (!windowTaken(d, w)) {
				return 0;
			}
		}
		return 1;
	}

	private Object deptOrders(Req r) {
		String shopId = s.shopOf(r, r.need("shopId")).getString("id");
		String status = r.str("status");
		String type = r.str("takeMealType");
		String address = r.str("address");
		Long start = parseTime(r.str("startTime"));
		Long end = parseTime(r.str("endTime"));
		List<JSONObject> hits = new ArrayList<>();
		for (JSONObject d : shopOrders(r, s.deptOrders, shopId)) {
			if ((status == null || status.equals(String.valueOf(deptStatus(d))))
					&& (type == null || type.equals(d.getString("takeMealType")))
					&& (address == null || address.equals(d.getString("shippingAddress")))
					&& matches(r.str("searchBox"), d, "orderNo", "deptName", "companyName", "mealCode")
					&& inRange(d.getLongValue("mealTime"), start, end)) {
				hits.add(d);
			}
		}
		Comparator<JSONObject> byCreate = Comparator.comparingLong(d -> d.getLongValue("createTime"));
		hits.sort(r.str("ascs") != null ? byCreate : byCreate.reversed());
		JSONObject page = page(hits, r.num("current", 1), r.num("size", 20));
		JSONArray records = new JSONArray();
		for (Object o : page.getJSONArray("records")) {
			JSONObject d = (JSONObject) o;
			JSONObject x = pick(d, "id", "orderNo", "takeMealType", "mealTypeName", "mealName", "companyId", "companyName", "deptId", "deptName", "shopId");
			x.putAll(obj("shopName", s.shop(shopId).getString("name"), "useMealTime", useMealTime(d), "userNum", d.getJSONArray("lines").size()));
			int dishes = 0;
			for (Map<String, double[]> m : windowItems(d).values()) {
				for (double[] v : m.values()) {
					dishes += (int) v[0];
				}
			}
			x.put("menuNum", dishes);
			x.put("status", deptStatus(d));
			records.add(x);
		}
		page.put("records", records);
		return page;
	}

	private JSONObject deptOrder(Req r) {
		return found(s.deptOrder(r.need("orderDeptId")));
	}

	private Object deptOrderLines(Req r) {
		JSONObject d = deptOrder(r);
		List<JSONObject> rows = new ArrayList<>();
		int idx = 0;
		for (JSONObject line : objs(d.getJSONArray("lines"))) {
			JSONObject x = obj("id", d.getString("id") + "-" + (++idx), "userId", line.getString("userId"), "userName", line.getString("userName"),
					"shippingAddress", d.getString("shippingAddress"));
			int count = 0;
			boolean allTaken = true;
			JSONArray list = new JSONArray();
			for (JSONObject it : objs(line.getJSONArray("items"))) {
				boolean taken = windowTaken(d, it.getString("window"));
				allTaken &= taken;
				list.add(obj("id", Long.parseLong(d.getString("id")) * 100 + list.size() + idx * 10, "orderId", Long.parseLong(d.getString("id")),
						"name", it.getString("name"), "num", it.getIntValue("num"), "price", BackendState.money2(it.getDoubleValue("price")),
						"unitPrice", it.getDoubleValue("price"), "mealName", d.getString("mealName"), "shopWindowId", Integer.parseInt(it.getString("window")),
						"shopWindowName", s.windowName(d.getString("shopId"), it.getString("window")), "takeMealStatus", taken ? 1 : 0));
				count += it.getIntValue("num");
			}
			x.put("numCount", count);
			x.put("takeMealStatus", allTaken ? 1 : 0);
			x.put("list", list);
			rows.add(x);
		}
		return page(rows, r.num("current", 1), r.num("size", 20));
	}

	private JSONArray windowSummaries(JSONObject d) {
		JSONArray out = new JSONArray();
		for (Map.Entry<String, Map<String, double[]>> w : windowItems(d).entrySet()) {
			String name = s.windowName(d.getString("shopId"), w.getKey());
			int taken = windowTaken(d, w.getKey()) ? 1 : 0;
			JSONArray menu = new JSONArray();
			for (Map.Entry<String, double[]> dish : w.getValue().entrySet()) {
				menu.add(windowDish(dish.getKey(), (int) dish.getValue()[0], d.getString("id"), w.getKey(), name, taken));
			}
			out.add(windowSummary(d.getString("id"), w.getKey(), name, taken, menu));
		}
		return out;
	}

	private static JSONObject windowDish(String name, int num, String orderId, String window, String windowName, int taken) {
		return obj("name", name, "menuId", name, "num", num, "orderId", orderId, "shopWindowId", window, "shopWindowName", windowName, "takeMealStatus", taken);
	}

	private static JSONObject windowSummary(String orderId, String window, String windowName, int taken, JSONArray menu) {
		int num = 0;
		for (JSONObject m : objs(menu)) {
			num += m.getIntValue("num");
		}
		return obj("orderId", orderId, "shopWindowId", window, "shopWindowName", windowName, "takeMealStatus", taken, "num", num, "ctnOrderWindowsMenuDto", menu);
	}

	private Object takeDeptMeal(Req r) {
		JSONObject d = deptOrder(r);
		if (!d.getString("shopId").equals(s.shopOf(r, r.need("shopId")).getString("id"))) {
			throw new Fail(1, "该订单不属于本店");
		}
		String window = r.str("shopWindowId");
		JSONObject taken = d.getJSONObject("taken");
		if (window == null) {
			if (deptStatus(d) == 1) {
				throw new Fail(1, "该订单已全部取餐");
			}
			for (String w : windowItems(d).keySet()) {
				taken.putIfAbsent(w, System.currentTimeMillis());
			}
		} else {
			if (!windowItems(d).containsKey(window)) {
				throw new Fail(1, "该窗口没有此订单的餐品");
			}
			if (taken.containsKey(window)) {
				throw new Fail(1, "该窗口已取餐");
			}
			taken.put(window, System.currentTimeMillis());
		}
		return "取餐成功";
	}

	// ---- statistics (A5, A6, A15, A16)

	private Object income(Req r) {
		String shopId = s.shopOf(r, r.need("shopId")).getString("id");
		List<JSONObject> scope = shopOrders(r, s.personOrders, shopId);
		JSONArray rank = new JSONArray();
		for (Map.Entry<String, double[]> e : dishTotals(scope, today(), today() + 86400000L - 1, Comparator.comparingDouble(v -> -v[1]))) {
			if (rank.size() < 5) {
				rank.add(obj("dishName", e.getKey(), "dishTotalPrice", round2(e.getValue()[1])));
			}
		}
		return obj("shopId", shopId, "shopWindowId", r.str("shopWindowId"), "todayMap", dayIncome(scope, today(), "t"),
				"yesterdayMap", dayIncome(scope, today() - 86400000L, "y"), "rank", rank);
	}

	private static JSONObject dayIncome(List<JSONObject> scope, long day, String p) {
		int payNum = 0;
		int reNum = 0;
		double payMoney = 0;
		double reMoney = 0;
		for (JSONObject o : scope) {
			int st = o.getIntValue("orderStatus");
			if ((st == 2 || st == 4) && dayStart(o.getLongValue("payTime")) == day) {
				payNum++;
				payMoney += pay(o);
				if (refunded(o)) {
					reNum++;
					reMoney += pay(o);
				}
			}
		}
		return obj(p + "Amount", round2(payMoney - reMoney), p + "PayMoney", round2(payMoney), p + "PayNum", payNum, p + "ReNum", reNum,
				p + "RePayMoney", round2(reMoney));
	}

	/** dish name -> [num, total price] over sold orders paid in [from, to], sorted. */
	private static List<Map.Entry<String, double[]>> dishTotals(List<JSONObject> scope, long from, long to, Comparator<double[]> order) {
		Map<String, double[]> dishes = new LinkedHashMap<>();
		for (JSONObject o : scope) {
			if (sold(o) && inRange(o.getLongValue("payTime"), from, to)) {
				for (JSONObject m : objs(o.getJSONArray("menuList"))) {
					double[] v = dishes.computeIfAbsent(m.getString("name"), k -> new double[2]);
					v[0] += m.getIntValue("num");
					v[1] += m.getIntValue("num") * m.getDoubleValue("price");
				}
			}
		}
		List<Map.Entry<String, double[]>> list = new ArrayList<>(dishes.entrySet());
		list.sort(Map.Entry.comparingByValue(order));
		return list;
	}

	private Object dishRanking(Req r) {
		String shopId = s.shopOf(r, r.need("shopId")).getString("id");
		List<JSONObject> scope = shopOrders(r, s.personOrders, shopId);
		long from = parseTime(r.need("startTime"));
		long to = dayStart(parseTime(r.need("endTime"))) + 86400000L - 1;
		JSONArray byAmount = new JSONArray();
		for (Map.Entry<String, double[]> e : dishTotals(scope, from, to, Comparator.comparingDouble(v -> -v[1]))) {
			byAmount.add(obj("dishName", e.getKey(), "dishTotalPrice", round2(e.getValue()[1])));
		}
		JSONArray byNum = new JSONArray();
		for (Map.Entry<String, double[]> e : dishTotals(scope, from, to, Comparator.comparingDouble(v -> -v[0]))) {
			byNum.add(obj("dishName", e.getKey(), "dishNum", (int) e.getValue()[0]));
		}
		return obj("salesAmountRanking", byAmount, "salesNumRanking", byNum);
	}

	/** Sold dishes of one meal day: window -> list of {name, num, price, taken, meal}; person orders and group orders. */
	private Map<String, List<Object[]>> dayDishes(Req r, String shopId, long day) {
		Map<String, List<Object[]>> out = new LinkedHashMap<>();
		for (JSONObject o : shopOrders(r, s.personOrders, shopId)) {
			if (sold(o) && dayStart(o.getLongValue("mealTime")) == day) {
				for (JSONObject m : objs(o.getJSONArray("menuList"))) {
					out.computeIfAbsent(o.getString("shopWindowId"), k -> new ArrayList<>()).add(new Object[]{m.getString("name"),
							m.getIntValue("num"), m.getDoubleValue("price"), "1".equals(o.getString("takeMealStatus")), o.getString("mealName")});
				}
			}
		}
		String only = r.str("shopWindowId");
		for (JSONObject d : shopOrders(r, s.deptOrders, shopId)) {
			if (dayStart(d.getLongValue("mealTime")) == day) {
				for (Map.Entry<String, Map<String, double[]>> w : windowItems(d).entrySet()) {
					if (only == null || only.equals(w.getKey())) {
						for (Map.Entry<String, double[]> dish : w.getValue().entrySet()) {
							out.computeIfAbsent(w.getKey(), k -> new ArrayList<>()).add(new Object[]{dish.getKey(), (int) dish.getValue()[0],
									dish.getValue()[1], windowTaken(d, w.getKey()), d.getString("mealName")});
						}
					}
				}
			}
		}
		return out;
	}

	private Object orderStatistics(Req r) {
		JSONObject shop = s.shopOf(r, r.need("shopId"));
		long day = dayStart(parseTime(r.need("date")));
		Map<String, List<Object[]>> dishes = dayDishes(r, shop.getString("id"), day);
		JSONArray out = new JSONArray();
		for (JSONObject w : objs(shop.getJSONArray("windows"))) {
			String wid = w.getString("sysDeptId");
			if (r.str("shopWindowId") != null && !wid.equals(r.str("shopWindowId"))) {
				continue;
			}
			Map<String, int[]> counts = new LinkedHashMap<>();
			for (Object[] d : dishes.getOrDefault(wid, new ArrayList<>())) {
				int[] c = counts.computeIfAbsent((String) d[0], k -> new int[2]);
				c[0] += (Integer) d[1];
				c[1] += (Boolean) d[3] ? (Integer) d[1] : 0;
			}
			JSONArray dtos = new JSONArray();
			for (Map.Entry<String, int[]> c : counts.entrySet()) {
				dtos.add(obj("name", c.getKey(), "totalCount", c.getValue()[0], "takeCount", c.getValue()[1], "shopWindowId", wid,
						"shopWindowName", w.getString("windowName")));
			}
			out.add(obj("date", fmt(day, "yyyy-MM-dd"), "shopWindowId", wid, "shopWindowName", w.getString("windowName"), "statisticsDtos", dtos));
		}
		return out;
	}

	private Object mealStatistics(Req r) {
		JSONObject shop = s.shopOf(r, r.need("shopId"));
		long day = dayStart(parseTime(r.need("date")));
		long bills = 0;
		for (JSONObject o : shopOrders(r, s.personOrders, shop.getString("id"))) {
			bills += sold(o) && dayStart(o.getLongValue("mealTime")) == day ? 1 : 0;
		}
		for (JSONObject d : shopOrders(r, s.deptOrders, shop.getString("id"))) {
			bills += dayStart(d.getLongValue("mealTime")) == day ? 1 : 0;
		}
		Map<String, List<Object[]>> dishes = dayDishes(r, shop.getString("id"), day);
		double amount = 0;
		int sales = 0;
		JSONArray windows = new JSONArray();
		Map<String, double[]> perDish = new LinkedHashMap<>();
		for (Map.Entry<String, List<Object[]>> w : dishes.entrySet()) {
			int num = 0;
			double sale = 0;
			Map<String, Integer> meals = new LinkedHashMap<>();
			for (Object[] d : w.getValue()) {
				int n = (Integer) d[1];
				double money = n * (Double) d[2];
				num += n;
				sale += money;
				meals.merge((String) d[4], n, Integer::sum);
				double[] pd = perDish.computeIfAbsent((String) d[0], k -> new double[2]);
				pd[0] += n;
				pd[1] += money;
			}
			JSONArray mealList = new JSONArray();
			meals.forEach((meal, n) -> mealList.add(obj("mealName", meal, "num", n)));
			windows.add(obj("shopWindowId", w.getKey(), "shopWindowName", s.windowName(shop.getString("id"), w.getKey()), "num", num,
					"sale", round2(sale), "mealList", mealList));
			amount += sale;
			sales += num;
		}
		JSONArray menus = new JSONArray();
		perDish.forEach((name, v) -> menus.add(obj("menuName", name, "menuId", name, "num", (int) v[0], "sale", round2(v[1]))));
		return obj("salesAmount", round2(amount), "billNum", bills, "mealSales", sales, "windowSalesList", windows, "mealSalesList", menus);
	}

	// ---- QR code, scan (A17, A19)

	private Object qrCode(Req r) {
		String id = r.need("id");
		for (Object shopId : r.user.getJSONArray("shops")) {
			if (BackendState.find(s.shop((String) shopId).getJSONArray("windows"), "id", id) != null) {
				return obj("id", id, "url", "/img/qr/" + id + ".png");
			}
		}
		throw new Fail(1, "窗口不存在");
	}

	private Object scanCode(Req r) {
		String code = r.need("mealCode");
		String shopId = s.shopOf(r, r.need("shopId")).getString("id");
		JSONObject o = BackendState.find(s.personOrders, "mealCode", code);
		if (o != null && shopId.equals(o.getString("shopId"))) {
			String window = o.getString("shopWindowId");
			String name = s.windowName(shopId, window);
			int taken = "1".equals(o.getString("takeMealStatus")) ? 1 : 0;
			JSONArray menu = new JSONArray();
			for (JSONObject m : objs(o.getJSONArray("menuList"))) {
				menu.add(windowDish(m.getString("name"), m.getIntValue("num"), o.getString("id"), window, name, taken));
			}
			JSONArray detail = new JSONArray();
			detail.add(windowSummary(o.getString("id"), window, name, taken, menu));
			return obj("data", personDetail(o, false), "isDeptOrder", "0", "detail", detail);
		}
		JSONObject d = BackendState.find(s.deptOrders, "mealCode", code);
		if (d != null && shopId.equals(d.getString("shopId"))) {
			JSONObject data = pick(d, "id", "orderNo", "mealName", "takeMealType", "companyName", "deptName", "shippingAddress", "startTime", "endTime");
			data.putAll(obj("mealTime", fmt(d.getLongValue("mealTime"), "yyyy-MM-dd HH:mm:ss"), "takeMealStatus", deptStatus(d)));
			return obj("data", data, "isDeptOrder", "1", "detail", windowSummaries(d));
		}
		throw new Fail(1, "无效的取餐码");
	}

	// ---- helpers

	static JSONObject found(JSONObject o) {
		if (o == null) {
			throw new Fail(1, "订单不存在");
		}
		return o;
	}

	/** A MyBatis-Plus style page: records, total, size, current, pages. */
	static JSONObject page(List<JSONObject> all, int current, int size) {
		current = Math.max(1, current);
		size = size <= 0 ? 20 : size;
		int from = Math.min(all.size(), (current - 1) * size);
		return obj("records", new JSONArray(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)))), "total", all.size(),
				"size", size, "current", current, "pages", (all.size() + size - 1) / size);
	}
}
