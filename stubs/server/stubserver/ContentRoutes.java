package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.OrderRoutes.str;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.objects;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

/**
 * Stand-in backend: what an administrator enters (doctors, courses and videos, banner videos, articles and tags,
 * questionnaires, test items, dictionaries, prices, hot words, app recommendations) from seed.json, with the
 * user's tag subscriptions, search, and the calls whose answers the app ignores (telemetry).
 */
public class ContentRoutes {
    /** Tag ids each user subscribed to. */
    final Map<String, Set<String>> subscriptions = new HashMap<>();
    /** Shares the app reported. */
    public final List<String> shares = new ArrayList<>();
    /** Screen visits the app reported (buryingpoint). */
    public final List<String> visits = new ArrayList<>();
    private final StubServer s;

    ContentRoutes(StubServer s) {
        this.s = s;
        s.route("GET app/doctor/v1.0/page", r -> ok(page(objects(s.seedArray("doctors")))));
        s.route("GET app/doctor/v1.0/{}", r -> {
            JsonObject d = byId("doctors", r.pathParam);
            return d == null ? fail(1, "医生不存在") : ok(d);
        });
        s.route("GET app/course/v1.0", r -> ok(page(filter("courses", "category", r.q("category")))));
        s.route("GET app/course/v1.1", r -> ok(page(filter("courses", "tag", r.q("tag")))));
        s.route("GET app/course/v1.1/{}", r -> {
            JsonObject c = byId("courses", r.pathParam);
            if (c == null) {
                return fail(1, "课程不存在");
            }
            c.addProperty("collectStatus", s.social.collected(r.uid(), c.get("id").getAsString(), 1) ? 1 : 0);
            s.social.browsed(r.uid(), c, 1);
            return ok(c);
        });
        s.route("GET app/video/v1.1/play", r -> {
            for (JsonObject c : objects(s.seedArray("courses"))) {
                for (JsonElement v : c.getAsJsonArray("videoList")) {
                    JsonObject video = v.getAsJsonObject();
                    // a course's own id plays its first video (the course thumbnail's play button)
                    if (video.get("id").getAsString().equals(r.q("videoId")) || c.get("id").getAsString().equals(r.q("videoId"))) {
                        if (!free(c) && !bought(r.uid(), c.get("id").getAsString())) {
                            return fail(1, "请购买该课程后观看");
                        }
                        JsonObject d = new JsonObject();
                        d.addProperty("videoId", video.get("id").getAsString());
                        d.addProperty("playAuth", "auth-" + video.get("id").getAsString());
                        d.addProperty("coverUrl", str(video, "thumbnail"));
                        return ok(d);
                    }
                }
            }
            return fail(1, "视频不存在");
        });
        s.route("GET app/userVideo/v1.1", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : objects(s.seedArray("courses"))) {
                if (bought(r.uid(), c.get("id").getAsString())) {
                    c.addProperty("name", c.get("title").getAsString());
                    list.add(c);
                }
            }
            return ok(page(list));
        });
        s.route("GET app/sysbannervideo/v1.0", r -> ok(s.seedArray("bannerVideos")));
        s.route("GET app/sysbannervideo/v1.0/page", r -> {
            List<JsonObject> list = objects(s.seedArray("bannerVideos"));
            for (JsonObject v : list) {
                v.addProperty("collectStatus", s.social.collected(r.uid(), v.get("id").getAsString(), 6) ? 1 : 0);
                v.addProperty("likeStatus", s.social.liked(r.uid(), v.get("id").getAsString()) ? 1 : 0);
            }
            Comparator<JsonObject> byDate = Comparator.comparing(v -> v.get("createDate").getAsString());
            list.sort("asc".equals(r.q("order")) ? byDate : byDate.reversed());
            return ok(page(list));
        });
        s.route("POST app/sysbannervideo/v1.0/like", r -> {
            JsonObject v = byId("bannerVideos", r.q("id"));
            return v == null ? fail(1, "视频不存在") : s.social.like(r, v, 6);
        });
        s.route("GET app/facmsarchives/v1.0/page", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : objects(s.seedArray("articles"))) {
                if (a.get("title").getAsString().contains(r.q("keywords")) || str(a, "keywords").contains(r.q("keywords"))) {
                    list.add(a);
                }
            }
            return ok(page(list));
        });
        s.route("GET app/usertags/v1.0/page", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : objects(s.seedArray("articles"))) {
                if (tags(r.uid()).contains(str(a, "tagId"))) {
                    list.add(a);
                }
            }
            return ok(page(list));
        });
        s.route("POST app/usertags/v1.0", r -> {
            for (JsonElement e : r.json().getAsJsonArray()) {
                tags(r.uid()).add(str(e.getAsJsonObject(), "tagId"));
            }
            return ok(null);
        });
        s.route("POST app/usertags/v1.0/delete", r -> tags(r.uid()).remove(r.q("tagId")) ? ok(null) : fail(1, "未订阅该标签"));
        s.route("GET app/tags/v1.0/list", r -> {
            JsonArray list = s.seedArray("tags");
            for (JsonElement e : list) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("subscribed", tags(r.uid()).contains(t.get("id").getAsString()) ? 1 : 0);
            }
            return ok(list);
        });
        s.route("GET app/syshotword/v1.0/list", r -> ok(s.seedArray("hotWords")));
        s.route("GET app/search/v1.0/page", r -> {
            List<JsonObject> list = new ArrayList<>();
            String[][] sources = {{"courses", "1"}, {"articles", "2"}};
            for (String[] source : sources) {
                for (JsonObject o : objects(s.seedArray(source[0]))) {
                    if (!r.q("keyword").isEmpty() && o.get("title").getAsString().contains(r.q("keyword"))) {
                        JsonObject hit = new JsonObject();
                        hit.addProperty("id", o.get("id").getAsString());
                        hit.addProperty("title", o.get("title").getAsString());
                        hit.addProperty("flag", Integer.parseInt(source[1]));
                        list.add(hit);
                    }
                }
            }
            return ok(page(list));
        });
        s.route("GET app/pricemanage/v1.0/page", r -> ok(page(filter("prices", "type", r.q("type")))));
        s.route("GET app/apprecommend/page", r -> ok(page(objects(s.seedArray("apps")))));
        s.route("GET app/poster/v1.0", r -> ok(s.seedArray("posters")));
        s.route("GET app/versionUpdate/v2.0/checkUpdate", r -> ok(new JsonObject()));
        s.route("GET app/questionnairegroup/list", r -> ok(s.seedArray("questionnaireGroups")));
        s.route("GET app/questionnairetestitem/v2.0", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : filter("questionnaireItems", "itemGroup", r.q("itemGroup"))) {
                if (!q.has("sexGroup") || q.get("sexGroup").getAsInt() == r.qi("sexGroup", 0)) {
                    list.add(q);
                }
            }
            return ok(list);
        });
        s.route("GET app/functiondetection/v1.0/standard", r -> ok(s.seedArray("functionStandard")));
        s.route("GET app/communal/v1.0/dicts", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : filter("dicts", "dictType", r.q("dictType"))) {
                if (r.q("dictName").isEmpty() || d.get("dictName").getAsString().equals(r.q("dictName"))) {
                    list.add(d);
                }
            }
            return ok(list);
        });
        s.route("GET app/sporttestview/v1.1/getTestModelViewData", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : filter("testItems", "addsource", r.q("addsource"))) {
                item.addProperty("assessgroup", r.q("assessgroup"));
                item.addProperty("assesssex", r.q("assesssex"));
                list.add(item);
            }
            return ok(list);
        });
        s.route("GET app/sporttestview/v1.0/getTestViewByTestIdList", r -> ok(s.records.ticker(r.qi("endBarNumber", 6))));
        s.route("GET app/assessgroupgjbz/v1.0/getAssessGroupGjbz", r -> {
            int age = r.qi("assessAge", 0);
            for (JsonObject g : objects(s.seedArray("assessGroups"))) {
                if (age >= g.get("minAge").getAsInt() && age <= g.get("maxAge").getAsInt()) {
                    JsonObject d = new JsonObject();
                    d.addProperty("assessGroup", g.get("assessGroup").getAsString());
                    d.addProperty("assessSex", r.q("assessSex"));
                    return ok(d);
                }
            }
            return fail(1, "没有该年龄的评估组");
        });
        s.route("POST app/buryingpoint", r -> {
            visits.add(r.body);
            return ok(null);
        });
        s.route("POST app/clicks/v1.0", r -> ok(null));
        s.route("POST app/communal/v1.1/bindAlias", r -> ok(null));
        s.route("POST app/usersharingrecord/v1.0", r -> {
            shares.add(r.body);
            return ok(null);
        });
    }

    private Set<String> tags(String uid) {
        return subscriptions.computeIfAbsent(uid, k -> new HashSet<>());
    }

    private static boolean free(JsonObject course) {
        return Double.parseDouble(course.get("price").getAsString()) == 0;
    }

    private boolean bought(String uid, String courseId) {
        for (JsonObject o : s.orders.orders) {
            if (o.get("userId").getAsString().equals(uid) && o.get("orderType").getAsInt() == 2
                    && o.get("recordId").getAsString().equals(courseId) && o.get("payState").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    JsonObject byId(String group, String id) {
        for (JsonObject o : objects(s.seedArray(group))) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The items of a seed group whose field equals the value (all of them for an empty value). */
    List<JsonObject> filter(String group, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : objects(s.seedArray(group))) {
            if (value.isEmpty() || str(o, field).equals(value)) {
                list.add(o);
            }
        }
        return list;
    }

    String itemName(String testItemId) {
        JsonObject item = byId("testItems", testItemId);
        return item == null ? "" : item.get("itemname").getAsString();
    }

    /** Grade 1..5 of a test value against the item's standard (higher is better unless the item says lower). */
    int grade(String testItemId, String value) {
        JsonObject item = byId("testItems", testItemId);
        if (item == null || !item.has("standard") || value.isEmpty()) {
            return 0;
        }
        double v = Double.parseDouble(value), std = item.get("standard").getAsDouble();
        double ratio = item.has("lowerIsBetter") ? std / Math.max(v, 0.01) : v / std;
        return ratio >= 1.2 ? 5 : ratio >= 1 ? 4 : ratio >= 0.8 ? 3 : ratio >= 0.6 ? 2 : 1;
    }

    /** The grade field of the nutrition summary that a questionnaire group's reports fill. */
    String gradeField(String groupCode) {
        for (JsonObject g : objects(s.seedArray("questionnaireGroups"))) {
            if (g.get("groupCode").getAsString().equals(groupCode) && g.has("gradeField")) {
                return g.get("gradeField").getAsString();
            }
        }
        return null;
    }
}
