// Stand-in for the app's backend, which can't be had here: the restaurant endpoints (B1-B28 of notes/api.md).
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Handler;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.BackendState.fmt;
import static backend.BackendState.money;
import static backend.BackendState.money2;
import static backend.BackendState.obj;
import static backend.BackendState.objs;
import static backend.BackendState.pick;
import static backend.BackendState.parseTime;
import static backend.BackendState.today;

class ShopApi {

	/** Pay types of the restaurant side: id -> name, and the customer fund each one draws on (null = offline). */
	private static final String[][] PAY_TYPES = {{"1", "余额支付", "balance"}, {"2", "线下支付", null}, {"6", "钱包支付", "wallet"}, {"7", "餐补支付", "meal"}};

	private final BackendState s;

	ShopApi(BackendState state) {
		this.s = state;
	}

	void register(Map<String, Handler> routes) {
		routes.put("order/getAppOrderList", this::homeOrders);
		routes.put("order/getOrderToday", this::todayOrders);
		routes.put("order/getOrderTodayBeforeCount", this::beforeTodayCount);
		routes.put("order/updateOrderStatus", this::updateStatus);
		routes.put("callout/setCallOutPhone", this::callOut);
		routes.put("shop/getShopRoomList", r -> s.shopOf(r, r.need("id")).getJSONArray("rooms"));
		routes.put("shop/createShopRoom", this::createRoom);
		routes.put("shop/deleteShopRoom", this::deleteRoom);
		routes.put("order/getAppPageListByShopId", this::orderPage);
		routes.put("order/getById", r -> detail(order(r.need("order_id"))));
		routes.put("order/getAppOrderListByShopIdCompanyId", this::customerOrders);
		routes.put("order/createOrder", this::createOrder);
		routes.put("pay/advancePayment", r -> changeAmount(r, null));
		routes.put("shopAccount/updateOrderAmount", r -> changeAmount(r, r.need("shop_id")));
		routes.put("pay/getPayList", r -> payList(order(r.need("order_id"))));
		routes.put("order/orderSettlement", this::settle);
		routes.put("account/checkingAccount", this::ledger);
		routes.put("shop/getShopAccount", this::account);
		routes.put("shop/getBindBank", this::bank);
		routes.put("shop/createWithdrawByShop", this::withdraw);
		routes.put("shop/getShopWithdrawList", this::withdrawList);
		routes.put("shop/getShopFlowDetail", this::withdrawDetail);
		routes.put("evaluate/getShopEvaluateList", this::evaluations);
		routes.put("passport/getSMSCode", this::smsCode);
		routes.put("user/resetPwd", this::resetPwd);
		routes.put("user/checkPwd", this::checkPwd);
		routes.put("user/updatePwd", this::updatePwd);
		routes.put("advice/createAdviceFeedback", this::feedback);
	}

	// ---- reservation orders (B1-B5, B9-B11)

	private JSONObject order(String id) {
		JSONObject o = s.order(id);
		if (o == null) {
			throw new Fail(622, "订单不存在");
		}
		return o;
	}

	private List<JSONObject> shopOrders(Req r, String shopId) {
		s.shopOf(r, shopId);
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject o : objs(s.orders)) {
			if (shopId.equals(o.getString("shop_id"))) {
				out.add(o);
			}
		}
		out.sort(Comparator.comparingLong(o -> o.getLongValue("appointment_time")));
		return out;
	}

	private static JSONArray list(List<JSONObject> orders, Integer... statuses) {
		JSONArray out = new JSONArray();
		for (JSONObject o : orders) {
			if (Arrays.asList(statuses).contains(o.getIntValue("order_status"))) {
				out.add(o);
			}
		}
		return out;
	}

	private Object homeOrders(Req r) {
		List<JSONObject> orders = shopOrders(r, r.need("shop_id"));
		JSONArray inService = new JSONArray();
		JSONArray showUp = new JSONArray();
		for (Object o : list(orders, 1)) {
			(((JSONObject) o).getLongValue("arrive_time") > 0 ? inService : showUp).add(o);
		}
		return obj("orderToAccept", list(orders, 0), "orderInService", inService, "orderShouldShowUp", showUp);
	}

	/** Accepted (status 1) orders booked for today. */
	private Object todayOrders(Req r) {
		JSONArray out = new JSONArray();
		for (Object o : list(shopOrders(r, r.need("shop_id")), 1)) {
			if (BackendState.dayStart(((JSONObject) o).getLongValue("appointment_time")) == today()) {
				out.add(o);
			}
		}
		return out;
	}

	/** Unfinished (0/1) orders booked before today, over the caller's shops or one shop. */
	private Object beforeTodayCount(Req r) {
		List<String> shops = new ArrayList<>();
		if (r.str("shop_id") != null) {
			shops.add(s.shopOf(r, r.str("shop_id")).getString("id"));
		} else {
			shops.addAll(r.user.getJSONArray("shops").toJavaList(String.class));
		}
		int n = 0;
		for (JSONObject o : objs(s.orders)) {
			int st = o.getIntValue("order_status");
			n += shops.contains(o.getString("shop_id")) && (st == 0 || st == 1) && o.getLongValue("appointment_time") < today() ? 1 : 0;
		}
		return String.valueOf(n);
	}

	/** 0 -> 1 accept (seated when a room is given), 0 -> 5/6 refuse, 1 -> 1 seat, 1 -> 4 no-show, 0/1 -> 7 cancel. */
	private Object updateStatus(Req r) {
		JSONObject o = order(r.need("order_id"));
		s.shopOf(r, o.getString("shop_id"));
		int cur = o.getIntValue("order_status");
		int to = r.num("status", -1);
		String before = r.str("before_status");
		if (cur == 3) {
			throw new Fail(621, "顾客已取消该订单");
		}
		if (before != null && !before.equals(String.valueOf(cur))) {
			throw new Fail(620, "订单状态已变化，请刷新");
		}
		boolean arrived = o.getLongValue("arrive_time") > 0;
		boolean ok = cur == 0 && (to == 1 || to == 5 || to == 6 || to == 7)
				|| cur == 1 && (to == 1 && !arrived || to == 4 && !arrived || to == 7);
		if (!ok) {
			throw new Fail(623, "当前订单状态不能执行此操作");
		}
		long now = System.currentTimeMillis();
		if (to == 5 || to == 6) {
			if (r.str("remark") == null) {
				throw new Fail(1, "请填写拒绝原因");
			}
			o.put("remark", r.str("remark"));
		}
		if (to == 1 && r.str("room_id") != null) {
			JSONObject room = BackendState.find(s.shop(o.getString("shop_id")).getJSONArray("rooms"), "id", r.str("room_id"));
			if (room == null) {
				throw new Fail(1, "包间不存在");
			}
			o.put("room_id", room.getString("id"));
			o.put("room_name", room.getString("room_name"));
			o.put("arrive_time", now);
			o.put("verify_waiter", r.user.getString("actualName"));
		} else if (to == 1 && cur == 1) {
			throw new Fail(1, "请选择包间");
		}
		o.put("order_status", to);
		o.put("handle_time", now);
		return "操作成功";
	}

	private Object callOut(Req r) {
		JSONObject o = order(r.need("order_id"));
		s.shopOf(r, o.getString("shop_id"));
		if (o.getString("appointee_phone") == null) {
			throw new Fail(1, "该订单没有联系电话");
		}
		if (o.getString("callout_phone") == null) {
			o.put("callout_phone", "1705" + String.format("%07d", Math.abs((o.getString("appointee_phone") + o.getString("id")).hashCode()) % 10000000));
		}
		return obj("phone", o.getString("callout_phone"));
	}

	// ---- rooms (B6-B8)

	private Object createRoom(Req r) {
		JSONArray rooms = s.shopOf(r, r.need("shop_id")).getJSONArray("rooms");
		String name = r.need("room_name").trim();
		if (BackendState.find(rooms, "room_name", name) != null) {
			throw new Fail(1, "包间名称已存在");
		}
		rooms.add(obj("id", s.nextId(), "room_name", name));
		return "创建成功";
	}

	private Object deleteRoom(Req r) {
		String id = r.need("id");
		for (Object shopId : r.user.getJSONArray("shops")) {
			JSONArray rooms = s.shop((String) shopId).getJSONArray("rooms");
			JSONObject room = BackendState.find(rooms, "id", id);
			if (room != null) {
				rooms.remove(room);
				return "删除成功";
			}
		}
		throw new Fail(1, "包间不存在");
	}

	private Object orderPage(Req r) {
		List<String> statuses = Arrays.asList(r.need("order_status").split(","));
		List<JSONObject> hits = new ArrayList<>();
		for (JSONObject o : shopOrders(r, r.need("shop_id"))) {
			if (statuses.contains(o.getString("order_status"))) {
				hits.add(o);
			}
		}
		hits.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("appointment_time")).reversed());
		int size = r.num("page_count", 20);
		JSONObject page = CanteenApi.page(hits, r.num("page_num", 1), size);
		return obj("list", page.get("records"), "totalPageCount", String.valueOf(page.getIntValue("pages")), "totalRecord", String.valueOf(hits.size()),
				"viewFirstPageNum", "1", "viewLastPageNum", String.valueOf(Math.max(1, page.getIntValue("pages"))));
	}

	private JSONObject detail(JSONObject o) {
		JSONObject x = o.clone();
		JSONObject shop = s.shop(o.getString("shop_id"));
		x.put("dish_list", o.getJSONArray("order_menu"));
		x.put("shop_phone", shop.getString("phone"));
		x.put("waiters", o.getString("verify_waiter"));
		// a refused order's detail shows when the shop answered
		x.put("receive_time", o.get("handle_time"));
		return x;
	}

	private Object customerOrders(Req r) {
		JSONObject c = s.customer(r.need("user_token"));
		if (c == null) {
			throw new Fail(1, "顾客不存在");
		}
		List<JSONObject> mine = new ArrayList<>();
		for (JSONObject o : shopOrders(r, r.need("shop_id"))) {
			if (c.getString("user_token").equals(o.getString("user_token"))) {
				mine.add(o);
			}
		}
		JSONObject out = pick(c, "user_token", "user_name", "user_logo", "company_name", "is_pure_c_user");
		out.put("list", list(mine, 0, 1, 8));
		out.put("comeList", list(mine, 2));
		return out;
	}

	// ---- bills and payment (B12-B16)

	private Object createOrder(Req r) {
		double amount = amount(r, "order_money");
		if (!"8".equals(r.need("order_status"))) {
			throw new Fail(1, "只能创建账单订单");
		}
		JSONObject shop = s.shopOf(r, r.need("shop_id"));
		JSONObject c = s.customer(r.need("user_token"));
		if (c == null) {
			throw new Fail(1, "顾客不存在");
		}
		long now = System.currentTimeMillis();
		String id = s.nextId();
		String name = c.getString("user_name");
		JSONObject o = obj("id", id, "shop_id", shop.getString("id"), "shop_name", shop.getString("name"), "company_name", c.getString("company_name"),
				"order_serial", "B" + fmt(now, "yyyyMMdd") + id, "user_name", name, "customer_name", name, "appointee_name", name,
				"user_token", c.getString("user_token"), "user_url", c.getString("user_logo"), "appointee_phone", c.getString("phone"),
				"user_phone", c.getString("phone"), "order_money", money2(amount), "order_status", 8, "order_type", 2, "pay_remark", r.str("pay_remark"),
				"create_time", now, "appointment_time", now, "arrive_time", now, "order_menu", new JSONArray());
		s.orders.add(o);
		return o;
	}

	private static double amount(Req r, String key) {
		double v;
		try {
			v = Double.parseDouble(r.need(key));
		} catch (NumberFormatException e) {
			throw new Fail(1, "金额格式错误");
		}
		if (v <= 0) {
			throw new Fail(1, "金额必须大于0");
		}
		return v;
	}

	private Object changeAmount(Req r, String shopId) {
		double v = amount(r, "order_amount");
		JSONObject o = order(r.need("order_id"));
		s.shopOf(r, o.getString("shop_id"));
		if (shopId != null && !shopId.equals(o.getString("shop_id"))) {
			throw new Fail(622, "订单不属于该店铺");
		}
		int st = o.getIntValue("order_status");
		if (st == 2) {
			throw new Fail(704, "该订单已支付");
		}
		if (st != 1 && st != 8) {
			throw new Fail(623, "当前订单状态不能修改金额");
		}
		o.put("order_money", money2(v));
		o.put("pay_remark", r.str("pay_remark"));
		return "操作成功";
	}

	private JSONArray payList(JSONObject o) {
		JSONObject c = s.customer(o.getString("user_token"));
		double due = money(o.getString("order_money"));
		JSONArray out = new JSONArray();
		for (String[] t : PAY_TYPES) {
			out.add(obj("id", Integer.parseInt(t[0]), "name", t[1], "isAvailable", t[2] == null || c != null && c.getDoubleValue(t[2]) >= due));
		}
		return out;
	}

	private Object settle(Req r) {
		JSONObject o = order(r.need("order_id"));
		JSONObject shop = s.shopOf(r, o.getString("shop_id"));
		int st = o.getIntValue("order_status");
		if (st != 1 && st != 8) {
			throw new Fail(704, st == 2 ? "该订单已结算" : "当前订单状态不能结算");
		}
		String typeId = r.need("pay_type_id");
		JSONObject type = BackendState.find(payList(o), "id", typeId);
		if (type == null) {
			throw new Fail(737, "不支持的支付方式");
		}
		if (!type.getBooleanValue("isAvailable")) {
			throw new Fail(736, "顾客" + type.getString("name") + "余额不足");
		}
		double due = money(o.getString("order_money"));
		for (String[] t : PAY_TYPES) {
			if (t[0].equals(typeId) && t[2] != null) {
				JSONObject c = s.customer(o.getString("user_token"));
				c.put(t[2], BackendState.round2(c.getDoubleValue(t[2]) - due));
				JSONObject acc = shop.getJSONObject("account");
				acc.put("total_amount", money2(money(acc.get("total_amount")) + due));
				acc.put("current_amount", money2(money(acc.get("current_amount")) + due));
				acc.put("withdraw_amount", money2(money(acc.get("withdraw_amount")) + due));
			}
		}
		o.put("order_status", 2);
		o.put("pay_type_id", typeId);
		o.put("pay_name", type.getString("name"));
		o.put("pay_money", money2(due));
		o.put("pay_time", System.currentTimeMillis());
		return "结算成功";
	}

	// ---- ledger, account, withdrawals (B17-B22)

	private Object ledger(Req r) {
		String shopId = r.need("shop_id");
		long from = parseTime(r.need("start_time"));
		long to = parseTime(r.need("end_time"));
		String types = r.str("pay_type");
		List<String> typeIds = types == null ? null : Arrays.asList(types.split(","));
		List<JSONObject> rows = new ArrayList<>();
		double total = 0;
		for (JSONObject o : shopOrders(r, shopId)) {
			long t = o.getLongValue("pay_time");
			if (o.getIntValue("order_status") == 2 && t >= from && t <= to && (typeIds == null || typeIds.contains(o.getString("pay_type_id")))) {
				rows.add(obj("order_id", o.getString("id"), "pay_month", fmt(t, "yyyy-MM"), "pay_name", o.getString("pay_name"),
						"pay_type", o.getString("pay_type_id"), "pay_time", t, "amount", o.getString("pay_money")));
				total += money(o.getString("pay_money"));
			}
		}
		rows.sort(Comparator.comparingLong((JSONObject x) -> x.getLongValue("pay_time")).reversed());
		return obj("amount", money2(total), "order_count", String.valueOf(rows.size()),
				"pay_list", CanteenApi.page(rows, r.num("page_num", 1), r.num("page_size", 200)).get("records"));
	}

	private Object account(Req r) {
		JSONObject acc = s.shopOf(r, r.need("shop_id")).getJSONObject("account");
		if (acc == null) {
			throw new Fail(651, "该店铺尚未开通账户");
		}
		return acc;
	}

	/** ACT_MyWallet opens the withdrawal on any success: an unbound card is a failure. */
	private Object bank(Req r) {
		if (!s.shopOf(r, r.need("id")).getBooleanValue("bankBound")) {
			throw new Fail(1, "请先绑定银行卡");
		}
		return obj("isBindSuccessFul", true);
	}

	private Object withdraw(Req r) {
		double v = amount(r, "amount");
		JSONObject shop = s.shopOf(r, r.need("shop_id"));
		JSONObject acc = (JSONObject) account(r);
		if (!shop.getBooleanValue("bankBound")) {
			throw new Fail(1, "请先绑定银行卡");
		}
		double available = money(acc.get("withdraw_amount"));
		if (v > available + 1e-9) {
			throw new Fail(1, "可提现余额不足");
		}
		acc.put("withdraw_amount", money2(available - v));
		acc.put("current_amount", money2(money(acc.get("current_amount")) - v));
		long now = System.currentTimeMillis();
		String id = s.nextId();
		s.withdrawals.add(obj("id", id, "shop_id", shop.getString("id"), "business_id", acc.getString("business_id"), "amount", money2(v), "status", 0,
				"create_time", now, "update_time", now, "trans_no", "W" + fmt(now, "yyyyMMddHHmmss") + id, "third_no", "",
				"withdrawName", shop.getString("bankName"), "remark", ""));
		return "提现申请已提交";
	}

	private Object withdrawList(Req r) {
		String shopId = s.shopOf(r, r.need("shop_id")).getString("id");
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject w : objs(s.withdrawals)) {
			if (shopId.equals(w.getString("shop_id"))) {
				rows.add(w);
			}
		}
		Comparator<JSONObject> byTime = Comparator.comparingLong(w -> w.getLongValue("create_time"));
		rows.sort("1".equals(r.str("order")) ? byTime.reversed() : byTime);
		JSONObject page = CanteenApi.page(rows, r.num("page_num", 1), r.num("page_size", 10));
		return obj("list", page.get("records"), "page_total", String.valueOf(page.getIntValue("pages")));
	}

	private Object withdrawDetail(Req r) {
		JSONObject w = BackendState.find(s.withdrawals, "id", r.need("withdraw_id"));
		if (w == null) {
			throw new Fail(1, "提现记录不存在");
		}
		s.shopOf(r, w.getString("shop_id"));
		JSONObject x = w.clone();
		x.put("status", w.getString("status"));
		return x;
	}

	private Object evaluations(Req r) {
		String shopId = s.shopOf(r, r.need("shop_id")).getString("id");
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject e : objs(s.evaluations)) {
			if (shopId.equals(e.getString("shop_id"))) {
				rows.add(e);
			}
		}
		rows.sort(Comparator.comparingLong((JSONObject e) -> e.getLongValue("create_time")).reversed());
		JSONObject page = CanteenApi.page(rows, r.num("page_num", 1), r.num("page_size", 20));
		return obj("list", page.get("records"), "pageNum", page.getIntValue("current"), "pageRecordCount", page.getIntValue("size"),
				"totalPageCount", page.getIntValue("pages"), "totalRecord", rows.size(), "viewFirstPageNum", 1, "viewLastPageNum", Math.max(1, page.getIntValue("pages")));
	}

	// ---- passwords, feedback (B24-B28)

	private Object smsCode(Req r) {
		return new Reply(obj("tenantId", s.tenantId, "code", s.issueSmsCode(r.need("phone"))).toJSONString(), "true");
	}

	private Object resetPwd(Req r) {
		String phone = r.need("phone");
		JSONObject u = s.user(phone);
		if (u == null) {
			throw new Fail(1, "该手机号未注册");
		}
		if (!r.need("code").equals(s.smsCode(phone))) {
			throw new Fail(1, "验证码错误");
		}
		s.smsCodes.remove(phone);
		u.put("pwd", r.need("pwd").toLowerCase());
		return "密码已重置";
	}

	private Object checkPwd(Req r) {
		if (!r.need("pwd").equalsIgnoreCase(r.user.getString("pwd"))) {
			throw new Fail(1, "原密码错误");
		}
		return "密码正确";
	}

	private Object updatePwd(Req r) {
		r.user.put("pwd", r.need("pwd").toLowerCase());
		return "密码已修改";
	}

	private Object feedback(Req r) {
		s.feedback.add(obj("id", s.nextId(), "content", r.need("content"), "advice_type", r.str("advice_type"), "app_name", r.str("app_name"),
				"app_type", r.str("app_type"), "user_id", r.str("user_id"), "create_time", System.currentTimeMillis()));
		return "提交成功";
	}
}
