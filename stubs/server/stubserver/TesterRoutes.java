package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/** Stand-in backend: the testers (family members measured), one list per user; age and BMI computed. */
public class TesterRoutes {
    final List<JsonObject> testers = new ArrayList<>();

    TesterRoutes(StubServer s) {
        s.route("GET app/detectionUser/v1.0/getByUserId", r -> ok(owned(r.user)));
        s.route("GET app/detectionUser/v1.0/getDetectionUserDefault", r -> ok(byIdOrDefault(r.user, "")));
        s.route("GET app/detectionUser/v1.0", r -> {
            JsonObject t = find(r.user, r.q("id"));
            return t == null ? fail(1, "测试人不存在") : ok(t);
        });
        s.route("POST app/detectionUser/v1.0", r -> {
            if (r.user == null) {
                return fail(401, "请先登录");
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", s.nextId());
            t.addProperty("userId", r.uid());
            fill(t, r);
            t.addProperty("isDefault", owned(r.user).isEmpty() ? 1 : 0);
            testers.add(t);
            return ok(t);
        });
        s.route("PUT app/detectionUser/v1.0", r -> {
            JsonObject t = find(r.user, r.q("id"));
            if (t == null) {
                return fail(1, "测试人不存在");
            }
            fill(t, r);
            return ok(t);
        });
        s.route("GET app/detectionUser/v1.0/delete", r -> {
            JsonObject t = find(r.user, r.q("id"));
            if (t == null) {
                return fail(1, "测试人不存在");
            }
            testers.remove(t);
            List<JsonObject> left = owned(r.user);
            if (t.get("isDefault").getAsInt() == 1 && !left.isEmpty()) {
                left.get(0).addProperty("isDefault", 1);
            }
            return ok(null);
        });
        s.route("POST app/detectionUser/v1.0/setDefault", r -> {
            JsonObject t = find(r.user, r.q("id"));
            if (t == null) {
                return fail(1, "测试人不存在");
            }
            for (JsonObject o : owned(r.user)) {
                o.addProperty("isDefault", o == t ? 1 : 0);
            }
            return ok(owned(r.user));
        });
    }

    private static void fill(JsonObject t, StubServer.Req r) {
        for (String k : new String[]{"memberName", "birthday", "medicalHistory"}) {
            t.addProperty(k, r.q(k));
        }
        t.addProperty("memberSex", r.qi("memberSex", 1));
        t.addProperty("height", r.qi("height", 0));
        t.addProperty("weight", r.qi("weight", 0));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String b = r.q("birthday");
        t.addProperty("age", b.length() >= 4 && b.substring(0, 4).matches("\\d{4}") ? year - Integer.parseInt(b.substring(0, 4)) : 0);
        double m = r.qi("height", 0) / 100.0;
        t.addProperty("bmiValue", m > 0 ? String.format(Locale.US, "%.1f", r.qi("weight", 0) / (m * m)) : "");
    }

    List<JsonObject> owned(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : testers) {
            if (user != null && t.get("userId").getAsString().equals(user.get("uid").getAsString())) {
                list.add(t);
            }
        }
        return list;
    }

    JsonObject find(JsonObject user, String id) {
        for (JsonObject t : owned(user)) {
            if (t.get("id").getAsString().equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The tester with this id, or, for an empty id, the user's default tester (null when there is none). */
    JsonObject byIdOrDefault(JsonObject user, String id) {
        if (id != null && !id.isEmpty()) {
            return find(user, id);
        }
        List<JsonObject> list = owned(user);
        for (JsonObject t : list) {
            if (t.get("isDefault").getAsInt() == 1) {
                return t;
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }
}
