package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.envelope;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

/**
 * Stand-in backend: orders (payState 3 unpaid, 1 paid, 4 cancelled), VIP packages and the user's combo, free uses.
 * Payment never completes here: the pay calls hand out an order string that no payment service will settle.
 */
public class OrderRoutes {
    final List<JsonObject> orders = new ArrayList<>();
    /** Free vision tests left per user id. */
    final Map<String, Integer> freeVision = new HashMap<>();
    private final StubServer s;

    OrderRoutes(StubServer s) {
        this.s = s;
        s.route("GET app/userorder/v1.0/page", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : orders) {
                if (o.get("userId").getAsString().equals(r.uid())) {
                    mine.add(o);
                }
            }
            Collections.reverse(mine);
            return ok(page(mine));
        });
        s.route("GET app/userorder/v1.0/{}", r -> {
            JsonObject o = find(r, r.pathParam);
            return o == null ? fail(1, "订单不存在") : ok(o);
        });
        s.route("POST app/userorder/v1.0/delete", r -> orders.remove(find(r, r.q("id"))) ? ok(null) : fail(1, "订单不存在"));
        s.route("PUT app/userorder", r -> {
            JsonObject body = r.json().getAsJsonObject();
            JsonObject o = find(r, body.has("id") ? body.get("id").getAsString() : "");
            if (o == null) {
                return fail(1, "订单不存在");
            }
            o.addProperty("payState", 4);
            return ok(o);
        });
        s.route("GET app/userorder/v1.0/getPayStatus", r -> {
            for (JsonObject o : orders) {
                if (o.get("orderNum").getAsString().equals(r.q("orderNum"))) {
                    return ok(payData(o));
                }
            }
            return fail(1, "订单不存在");
        });
        s.route("POST app/userorder/v1.0/pay", r -> {
            if (r.qi("payModule", 0) < 1 || r.qi("payModule", 0) >= RecordRoutes.MODULE_NAMES.length) {
                return fail(2, "未知的记录类型");
            }
            for (JsonObject o : orders) {
                if (o.get("recordId").getAsString().equals(r.q("recordId")) && o.get("userId").getAsString().equals(r.uid())) {
                    return envelope(o.get("payState").getAsInt() == 1 ? 0 : 1, "success", payData(o));
                }
            }
            return fail(2, "记录不存在");
        });
        s.route("POST app/pay/v2/alipay", r -> {
            JsonObject o = byNum(r.q("orderNum"));
            return o == null ? fail(1, "订单不存在")
                    : ok("app_id=stand-in&out_trade_no=" + o.get("orderNum").getAsString() + "&total_amount=" + o.get("totalAmount").getAsString());
        });
        s.route("GET app/unifideOrderResult/v1.2/getUnifideOrderResult", r -> {
            JsonObject o = byNum(r.q("orderNum"));
            if (o == null) {
                return fail(1, "订单不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>(envelope(0, "success", null));
            m.put("appid", "stand-in");
            m.put("partnerid", "stand-in");
            m.put("prepayid", "prepay-" + o.get("orderNum").getAsString());
            m.put("package", "Sign=WXPay");
            m.put("noncestr", s.nextId());
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("sign", "unsigned");
            return m;
        });
        s.route("POST app/invitation/getAvailableNumber", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("availableNumber", freeVision(r.uid()));
            return ok(d);
        });
        s.route("POST app/invitation", r -> {
            JsonObject body = r.json().getAsJsonObject();
            JsonObject o = byNum(str(body, "orderNum"));
            if (o == null || freeVision(r.uid()) <= 0) {
                return fail(1, "没有可用的免费次数");
            }
            freeVision.put(r.uid(), freeVision(r.uid()) - 1);
            markPaid(o.get("orderNum").getAsString());
            return ok(null);
        });
        s.route("GET app/combo/v1.0/list", r -> ok(s.seedArray("combos")));
        s.route("POST app/combo/v1.0/buy", r -> envelope(1, "success", payData(create(r, 6, r.q("itemName"), r.q("totalAmount"), r.q("itemId")))));
        s.route("POST app/course/v1.1/buy", r -> envelope(1, "success", payData(create(r, 2, r.q("itemName"), r.q("totalAmount"), r.q("itemId")))));
        s.route("GET app/userCombo/v1.1", r -> ok(combo(r.user)));
    }

    int freeVision(String uid) {
        Integer n = freeVision.get(uid);
        return n == null ? s.seed.get("freeVisionTests").getAsInt() : n;
    }

    /** The user's membership: vip 0 and twelve zero counts unless a package order of theirs was paid. */
    JsonObject combo(JsonObject user) {
        if (user == null) {
            JsonObject c = new JsonObject();
            c.addProperty("vip", 0);
            c.addProperty("dueTime", "");
            c.add("userComboSurplusList", surplus(null));
            return c;
        }
        if (!user.has("combo")) {
            user.add("combo", combo(null));
        }
        return user.getAsJsonObject("combo");
    }

    static JsonArray surplus(JsonArray attrs) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < 12; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("itemValue", attrs == null ? 0 : attrs.get(i).getAsJsonObject().get("itemValue").getAsInt());
            list.add(item);
        }
        return list;
    }

    /** Creates an unpaid order of the token's user; recordId ties it to a health record or an item. */
    JsonObject create(StubServer.Req r, int orderType, String itemName, String amount, String recordId) {
        JsonObject o = new JsonObject();
        String id = s.nextId();
        o.addProperty("id", id);
        o.addProperty("orderId", id);
        o.addProperty("orderNum", "NO" + System.currentTimeMillis() + id);
        o.addProperty("userId", r.uid());
        o.addProperty("itemName", itemName);
        o.addProperty("orderType", orderType);
        o.addProperty("payState", 3);
        o.addProperty("totalAmount", amount == null || amount.isEmpty() ? "0" : amount);
        o.addProperty("createDate", StubServer.now());
        o.addProperty("recordId", recordId == null ? "" : recordId);
        orders.add(o);
        return o;
    }

    static Map<String, Object> payData(JsonObject o) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderNum", o.get("orderNum").getAsString());
        d.put("orderId", o.get("orderId").getAsString());
        d.put("totalAmount", Double.parseDouble(o.get("totalAmount").getAsString()));
        return d;
    }

    /**
     * What the payment service's notice would do: the order is paid, its record is paid, a package order makes its
     * user a member for the plan's months. Only a free use, or a test standing in for that notice, calls it.
     */
    public void markPaid(String orderNum) {
        JsonObject o = byNum(orderNum);
        o.addProperty("payState", 1);
        s.records.paid(o.get("recordId").getAsString());
        if (o.get("orderType").getAsInt() == 6) {
            for (JsonElement e : s.seedArray("combos")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsString().equals(o.get("recordId").getAsString())) {
                    JsonObject combo = combo(s.accounts.byUid(o.get("userId").getAsString()));
                    // the plan's months from the payment date, or from the current expiry while the membership runs
                    String due = combo.get("dueTime").getAsString(), now = StubServer.now();
                    LocalDateTime from = LocalDateTime.parse(due.compareTo(now) > 0 ? due : now, StubServer.DATE);
                    combo.addProperty("vip", 1);
                    combo.addProperty("dueTime", from.plusMonths(c.get("months").getAsInt()).format(StubServer.DATE));
                    combo.add("userComboSurplusList", surplus(c.getAsJsonArray("comboAttrList")));
                }
            }
        }
    }

    JsonObject byNum(String orderNum) {
        for (JsonObject o : orders) {
            if (o.get("orderNum").getAsString().equals(orderNum)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject find(StubServer.Req r, String id) {
        for (JsonObject o : orders) {
            if (o.get("id").getAsString().equals(id) && o.get("userId").getAsString().equals(r.uid())) {
                return o;
            }
        }
        return null;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
