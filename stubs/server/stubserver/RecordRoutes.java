package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.OrderRoutes.payData;
import static stubserver.OrderRoutes.str;
import static stubserver.StubServer.envelope;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

/**
 * Stand-in backend: the health records. Each assessment posted becomes a record (module 1..17, payStatus 0,
 * status 0) with an unpaid order (code 1 and the order), or, where the user's membership still has uses of that
 * kind, a paid one (code 0); a consult (cmsconsult) stays unpaid: its screens read no code and go on to payment.
 * Lists filter by user, kind, queryDate and order; the "latest result" views read the newest record of a tester.
 * The app has no expert side: the expert's analysis of a posture assessment is entered by calling
 * analyse(recordId, analysis) (the tests do); the posture card lists the analysed ones.
 */
public class RecordRoutes {
    static final String[] MODULE_NAMES = {"", "体态评估", "坐姿评估", "走姿评估", "跑姿评估", "生长发育", "身高检测", "体重检测",
            "视力检测", "体能评估", "体能增强", "临床营养", "营养评估", "体质评估", "体质增强", "功能评估", "功能增强", "专题活动"};
    /** Index in the user's combo surplus list for each module (-1: not covered by a membership). */
    static final int[] SURPLUS = {-1, 0, 1, 2, 3, 10, 8, 9, 11, 6, -1, 4, 4, 7, -1, 5, -1, -1};

    public final List<JsonObject> records = new ArrayList<>();
    private final StubServer s;

    RecordRoutes(StubServer s) {
        this.s = s;
        s.route("POST app/movementposture/v2.0", r -> {
            JsonObject b = r.json().getAsJsonObject();
            int type = b.get("postureType").getAsInt();
            return create(r, "movementposture", type, 1 + type, 18 + type, str(b, "name"), str(b, "memberId"), str(b, "totalAmount"), b);
        });
        s.route("POST app/bodydevelopmenttestinfo/v2.0", r -> {
            JsonObject b = r.json().getAsJsonObject();
            return create(r, "bodydevelopmenttestinfo", 0, 5, 11, first(b, "name", "memberName"), first(b, "detectionUserId", "memberId"), str(b, "totalAmount"), b);
        });
        s.route("POST app/heightdetection/v2.0", r -> create(r, "heightdetection", 0, 6, 9, r.q("name"), "", r.q("totalAmount"), query(r)));
        s.route("POST app/weightdetection/v2.0", r -> create(r, "weightdetection", 0, 7, 10, r.q("name"), "", r.q("totalAmount"), query(r)));
        s.route("POST app/vision/v2.0", r -> {
            JsonObject b = r.json().getAsJsonObject();
            return create(r, "vision", 0, 8, 14, str(b, "memberName"), str(b, "memberId"), str(b, "totalAmount"), b);
        });
        s.route("POST app/functiondetection/v2.0", r -> {
            JsonObject b = r.json().getAsJsonObject();
            return create(r, "functiondetection", 0, 15, 17, str(b, "memberName"), str(b, "memberId"), str(b, "totalAmount"), b);
        });
        s.route("POST app/cmsconsult/v2.0", r -> {
            JsonObject b = r.json().getAsJsonObject();
            int type = b.get("modelType").getAsInt();
            return create(r, "cmsconsult", type, type == 1 ? 11 : 15, 18, str(b, "author"), "", str(b, "totalAmount"), b);
        });
        s.route("POST app/sporttestview/v2.0/updateTestModelData", r -> {
            JsonObject b = r.json().getAsJsonObject();
            boolean constitution = "体质".equals(str(b, "source"));
            JsonArray items = JsonParser.parseString(str(b, "listMap")).getAsJsonArray();
            b.add("items", items);
            JsonObject first = items.size() > 0 ? items.get(0).getAsJsonObject() : new JsonObject();
            return create(r, "sporttestview", constitution ? 1 : 2, constitution ? 13 : 9, constitution ? 13 : 12,
                    "", str(first, "memberId"), str(b, "totalAmount"), b);
        });
        s.route("POST app/questionnaireitemreport/v3.0", r -> {
            JsonObject b = r.json().getAsJsonObject();
            int orderType = b.has("orderType") ? b.get("orderType").getAsInt() : 27;
            return create(r, "questionnaireitemreport", 0, 12, orderType, str(b, "memberName"), str(b, "memberId"), str(b, "totalAmount"), b);
        });
        s.route("POST app/healthquestionnaire/v1.0", r -> {
            JsonObject b = r.json().getAsJsonObject();
            return create(r, "healthquestionnaire", b.has("sourceType") ? b.get("sourceType").getAsInt() : 1, 10, 15,
                    first(b, "memberName", "name"), str(b, "memberId"), str(b, "totalAmount"), b);
        });

        s.route("GET app/healthRecords/v1.0/menu", r -> {
            Set<Integer> modules = new LinkedHashSet<>();
            for (JsonObject rec : mine(r)) {
                modules.add(rec.get("module").getAsInt());
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int m : modules) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("module", m);
                list.add(item);
            }
            return ok(list);
        });
        list("GET app/healthRecords/v1.0/page", null, null);
        list("GET app/posture/v1.0/healthRecords", "posture", null);
        list("GET app/movementposture/v1.0/healthRecords", "movementposture", "postureType");
        list("GET app/movementposture/v1.0/page", "movementposture", "postureType");
        list("GET app/bodydevelopmenttestinfo/v1.0/healthRecords", "bodydevelopmenttestinfo", null);
        list("GET app/heightdetection/v1.0/healthRecords", "heightdetection", null);
        list("GET app/weightdetection/v1.0/healthRecords", "weightdetection", null);
        list("GET app/vision/v1.0/healthRecords", "vision", null);
        list("GET app/functiondetection/v1.0/healthRecords", "functiondetection", null);
        list("GET app/cmsconsult/v1.0/healthRecords", "cmsconsult", "modelType");
        list("GET app/sporttestview/v1.0/healthRecords", "sporttestview", "sourceType");
        list("GET app/questionnaireitemreport/v1.0/healthRecords", "questionnaireitemreport", null);
        list("GET app/questionnaireitemreport/v1.0/nutritionHealthRecords", "questionnaireitemreport,cmsconsult", null);
        list("GET app/healthquestionnaire/v1.0/healthRecords", "healthquestionnaire", "sourceType");
        list("GET app/activity/v1.0/healthRecords", "activity", null);
        s.route("POST app/movementposture/v1.0/delete", r -> delete(r, r.q("id")));
        s.route("POST app/questionnaireitemreport/delete", r -> delete(r, r.q("ids").split(",")));

        s.route("GET app/vision/v1.0/page", r -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject rec = latest(r, "vision", r.q("memberId"));
            if (rec != null) {
                JsonObject v = rec.getAsJsonObject("body").deepCopy();
                v.addProperty("createDate", rec.get("createDate").getAsString());
                list.add(v);
            }
            return ok(page(list));
        });
        s.route("GET app/personalCenterCommon/v1.2/myposture", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rec : ofTester(r, "movementposture", r.q("detectionUserId"))) {
                if (rec.has("analysis")) {
                    JsonObject a = rec.getAsJsonObject("analysis").deepCopy();
                    a.addProperty("createDate", rec.get("createDate").getAsString());
                    list.add(0, a);
                }
            }
            return ok(page(list));
        });
        s.route("GET app/personalCenterCommon/v1.2/myfunction", r -> {
            JsonObject rec = latest(r, "functiondetection", r.q("detectionUserId"));
            if (rec == null) {
                return fail(1, "暂无数据");
            }
            JsonObject d = new JsonObject();
            d.addProperty("createDate", rec.get("createDate").getAsString());
            d.addProperty("updateDate", rec.get("createDate").getAsString());
            StringBuilder problems = new StringBuilder();
            for (JsonElement e : arr(rec.getAsJsonObject("body"), "optList")) {
                problems.append(str(e.getAsJsonObject(), "problem")).append(' ');
            }
            d.addProperty("proposedProjects", problems.toString().trim());
            return ok(d);
        });
        s.route("GET app/personalCenterCommon/v1.1/sporttest", r -> {
            JsonObject rec = latest(r, "sporttestview", r.q("detectionUserId"), r.qi("sourceType", 1));
            if (rec == null) {
                return fail(1, "暂无数据");
            }
            JsonArray graded = new JsonArray();
            for (JsonElement e : arr(rec.getAsJsonObject("body"), "items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject g = new JsonObject();
                g.addProperty("AddDate", rec.get("createDate").getAsString());
                g.addProperty("addsource", str(item, "addsource"));
                g.addProperty("itemname", s.content.itemName(str(item, "id")));
                int grade = s.content.grade(str(item, "id"), str(item, "assessvalue"));
                // out of 5 for the two standards the app draws so, out of 100 for every other (MyPhysicAdapter)
                g.addProperty("assessgrade", Arrays.asList("幼儿体能测试", "国民体质测定标准").contains(str(item, "addsource")) ? grade : grade * 20);
                g.addProperty("assesslevel", grade >= 4 ? "良好" : grade >= 3 ? "合格" : "待提高");
                graded.add(g);
            }
            JsonObject d = new JsonObject();
            d.add("sportTestlistMap", graded);
            d.add("proposedProjectsMap", new JsonObject());
            return ok(d);
        });
        s.route("GET app/personalCenterCommon/v1.1/getDevelopmentTestInfo", r -> {
            JsonObject rec = latest(r, "bodydevelopmenttestinfo", r.q("detectionUserId"));
            JsonObject d = new JsonObject();
            if (rec != null) {
                JsonObject b = rec.getAsJsonObject("body");
                JsonObject info = new JsonObject();
                info.addProperty("height", first(b, "height"));
                info.addProperty("weight", first(b, "weight"));
                info.addProperty("createDate", rec.get("createDate").getAsString());
                JsonObject tester = s.testers.byIdOrDefault(r.user, rec.get("memberId").getAsString());
                info.addProperty("age", tester == null ? 0 : tester.get("age").getAsInt());
                d.add("testInfo", info);
                JsonObject bmi = new JsonObject();
                double m = Double.parseDouble("0" + first(b, "height")) / 100;
                bmi.addProperty("bmiValue", m > 0 ? String.format(java.util.Locale.US, "%.1f", Double.parseDouble("0" + first(b, "weight")) / (m * m)) : "");
                d.add("bmiAnalysis", bmi);
            }
            return ok(d);
        });
        s.route("GET app/personalCenterCommon/recently/getNutrition", r -> {
            JsonObject d = new JsonObject();
            JsonObject tester = s.testers.byIdOrDefault(r.user, r.q("detectionUserId"));
            d.addProperty("birthday", "");
            for (String g : new String[]{"ssjgGrade", "ysdyhGrade", "xgjkdGrade", "yysqfGrade"}) {
                d.addProperty(g, 0);
            }
            for (JsonObject rec : mine(r)) {
                if (rec.get("kind").getAsString().equals("questionnaireitemreport") && tester != null
                        && rec.get("memberId").getAsString().equals(tester.get("id").getAsString())) {
                    d.addProperty("birthday", tester.get("birthday").getAsString());
                    JsonObject b = rec.getAsJsonObject("body");
                    String grade = s.content.gradeField(str(b, "reportGroup"));
                    if (grade != null) {
                        d.addProperty(grade, score(b));
                    }
                }
            }
            return ok(d);
        });
    }

    /** The sum of the scores of the answers posted with a nutrition questionnaire. */
    static int score(JsonObject body) {
        int sum = 0;
        for (JsonElement q : arr(body, "questionDTOs")) {
            for (JsonElement o : arr(q.getAsJsonObject(), "questionOptionDTOs")) {
                String v = str(o.getAsJsonObject(), "score");
                sum += v.isEmpty() ? 0 : (int) Double.parseDouble(v);
            }
        }
        return sum;
    }

    private Object create(StubServer.Req r, String kind, int sub, int module, int orderType, String name, String memberId,
                          String amount, JsonObject body) {
        if (r.user == null) {
            return fail(401, "请先登录");
        }
        JsonObject tester = s.testers.byIdOrDefault(r.user, memberId);
        JsonObject rec = new JsonObject();
        rec.addProperty("id", s.nextId());
        rec.addProperty("userId", r.uid());
        rec.addProperty("memberId", tester == null ? memberId : tester.get("id").getAsString());
        rec.addProperty("kind", kind);
        rec.addProperty("sub", sub);
        rec.addProperty("module", module);
        rec.addProperty("moduleName", MODULE_NAMES[module]);
        rec.addProperty("name", !name.isEmpty() || tester == null ? name : tester.get("memberName").getAsString());
        rec.addProperty("createDate", StubServer.now());
        rec.addProperty("payStatus", 0);
        rec.addProperty("status", 0);
        rec.addProperty("url", "");
        rec.add("body", body);
        records.add(rec);
        JsonObject order = s.orders.create(r, orderType, MODULE_NAMES[module], amount, rec.get("id").getAsString());
        JsonObject combo = s.orders.combo(r.user);
        JsonArray surplus = combo.getAsJsonArray("userComboSurplusList");
        int index = kind.equals("cmsconsult") ? -1 : SURPLUS[module];
        if (combo.get("vip").getAsInt() != 0 && index >= 0 && surplus.get(index).getAsJsonObject().get("itemValue").getAsInt() > 0) {
            JsonObject left = surplus.get(index).getAsJsonObject();
            left.addProperty("itemValue", left.get("itemValue").getAsInt() - 1);
            s.orders.markPaid(order.get("orderNum").getAsString());
            return envelope(0, "success", payData(order));
        }
        return envelope(1, "success", payData(order));
    }

    /** The newest fitness and constitution results of all users, for the ticker; then the results from before this run. */
    List<JsonObject> ticker(int max) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0 && list.size() < max; i--) {
            JsonObject rec = records.get(i);
            if (!rec.get("kind").getAsString().equals("sporttestview")) {
                continue;
            }
            JsonObject tester = s.testers.byIdOrDefault(s.accounts.byUid(rec.get("userId").getAsString()), rec.get("memberId").getAsString());
            JsonArray items = arr(rec.getAsJsonObject("body"), "items");
            double sum = 0;
            for (JsonElement e : items) {
                String v = str(e.getAsJsonObject(), "assessvalue");
                sum += v.isEmpty() ? 0 : Double.parseDouble(v);
            }
            JsonObject t = new JsonObject();
            t.addProperty("testid", rec.get("id").getAsString());
            t.addProperty("addsource", str(rec.getAsJsonObject("body"), "source"));
            t.addProperty("assessstatus", rec.get("status").getAsInt());
            t.addProperty("average", items.size() == 0 ? 0 : Math.round(sum / items.size() * 100) / 100.0);
            t.addProperty("membername", tester == null ? "" : tester.get("memberName").getAsString());
            t.addProperty("membersex", tester == null ? "" : tester.get("memberSex").getAsInt() == 2 ? "女" : "男");
            t.addProperty("memberage", tester == null ? 0 : tester.get("age").getAsInt());
            t.addProperty("modelname", rec.get("moduleName").getAsString());
            list.add(t);
        }
        for (JsonObject earlier : StubServer.objects(s.seedArray("recentResults"))) {
            if (list.size() < max) {
                list.add(earlier);
            }
        }
        return list;
    }

    /** The expert's analysis of a posture assessment (movementposture): {problem, risk, proposal, contrast, result}. */
    public void analyse(String recordId, JsonObject analysis) {
        for (JsonObject rec : records) {
            if (rec.get("id").getAsString().equals(recordId) && rec.get("kind").getAsString().equals("movementposture")) {
                rec.add("analysis", analysis);
            }
        }
    }

    /** A paid record: its report is ready. */
    void paid(String recordId) {
        for (JsonObject rec : records) {
            if (rec.get("id").getAsString().equals(recordId)) {
                rec.addProperty("payStatus", 1);
                rec.addProperty("status", 1);
            }
        }
    }

    private void list(String key, String kinds, String subParam) {
        s.route(key, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rec : mine(r)) {
                boolean kindOk = kinds == null || Arrays.asList(kinds.split(",")).contains(rec.get("kind").getAsString());
                boolean subOk = subParam == null || r.q(subParam).isEmpty() || rec.get("sub").getAsInt() == r.qi(subParam, -1);
                if (kindOk && subOk && rec.get("createDate").getAsString().startsWith(r.q("queryDate"))) {
                    JsonObject item = rec.deepCopy();
                    item.remove("body");
                    list.add(item);
                }
            }
            Comparator<JsonObject> byDate = Comparator.comparing(o -> o.get("createDate").getAsString() + String.format("%012d", Long.parseLong(o.get("id").getAsString())));
            list.sort("asc".equals(r.q("order")) ? byDate : byDate.reversed());
            return ok(page(list));
        });
    }

    private Object delete(StubServer.Req r, String... ids) {
        List<String> gone = Arrays.asList(ids);
        return records.removeIf(rec -> rec.get("userId").getAsString().equals(r.uid()) && gone.contains(rec.get("id").getAsString()))
                ? ok(null) : fail(1, "记录不存在");
    }

    private List<JsonObject> mine(StubServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : records) {
            if (rec.get("userId").getAsString().equals(r.uid())) {
                list.add(rec);
            }
        }
        return list;
    }

    /** The records of a kind for a tester (the default one when none is named), oldest first. */
    private List<JsonObject> ofTester(StubServer.Req r, String kind, String testerId, int... sub) {
        JsonObject tester = s.testers.byIdOrDefault(r.user, testerId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : mine(r)) {
            if (rec.get("kind").getAsString().equals(kind) && tester != null
                    && rec.get("memberId").getAsString().equals(tester.get("id").getAsString())
                    && (sub.length == 0 || rec.get("sub").getAsInt() == sub[0])) {
                list.add(rec);
            }
        }
        return list;
    }

    private JsonObject latest(StubServer.Req r, String kind, String testerId, int... sub) {
        List<JsonObject> list = ofTester(r, kind, testerId, sub);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private static JsonObject query(StubServer.Req r) {
        JsonObject o = new JsonObject();
        r.q.forEach(o::addProperty);
        return o;
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!str(o, k).isEmpty()) {
                return str(o, k);
            }
        }
        return "";
    }

    static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }
}
