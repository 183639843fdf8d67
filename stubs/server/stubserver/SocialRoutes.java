package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.OrderRoutes.str;
import static stubserver.StubServer.envelope;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.objects;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

/**
 * Stand-in backend: what users write and mark — topics and comments with their votes, collections, likes, browse
 * history, expert consultations and their replies, and the notices with each user's read state.
 * The app has no doctor side: a doctor's reply is entered by calling doctorReply(consultId, content) (the tests do);
 * it gives the user a 专家回复 notice for that consultation.
 */
public class SocialRoutes {
    final List<JsonObject> topics = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    /** {userId, marking, type, title, thumbnail, createDate} */
    final List<JsonObject> collects = new ArrayList<>();
    /** {userId, itemId, itemType, type, title, thumbnail, createDate} */
    final List<JsonObject> praises = new ArrayList<>();
    final List<JsonObject> browsed = new ArrayList<>();
    final List<JsonObject> consults = new ArrayList<>();
    /** "userId/messageId" of the notices read. */
    final Set<String> read = new HashSet<>();
    private final StubServer s;

    SocialRoutes(StubServer s) {
        this.s = s;
        s.route("GET app/topic/v1.1/page", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : topics) {
                list.add(topicView(t, r.uid()));
            }
            Collections.reverse(list);
            return ok(page(list.subList(0, Math.min(list.size(), r.qi("limit", 10)))));
        });
        s.route("POST app/topic/v1.0", r -> {
            if (r.user == null) {
                return fail(401, "请先登录");
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", Integer.parseInt(s.nextId()));
            t.addProperty("userId", r.uid());
            t.addProperty("username", r.user.get("username").getAsString());
            t.addProperty("headSculpture", r.user.get("avatar").getAsString());
            t.addProperty("content", r.q("content"));
            t.addProperty("imgs", r.q("imgs").replaceAll(",$", ""));
            t.addProperty("view", 0);
            t.addProperty("inTime", StubServer.now());
            t.addProperty("modifyTime", StubServer.now());
            topics.add(t);
            return ok(t);
        });
        s.route("GET app/topic/v1.0", r -> {
            JsonObject t = topic(r.q("topicId"));
            if (t == null) {
                return fail(1, "话题不存在");
            }
            t.addProperty("view", t.get("view").getAsInt() + 1);
            browsed(r.uid(), t, 5);
            JsonObject v = topicView(t, r.uid());
            v.addProperty("collectStatus", collected(r.uid(), r.q("topicId"), 5) ? 1 : 0);
            return ok(v);
        });
        s.route("GET app/topic/v1.0/vote", r -> {
            JsonObject t = topic(r.q("topicId"));
            if (t == null) {
                return fail(1, "话题不存在");
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", t.get("id").getAsString());
            item.addProperty("title", t.get("content").getAsString());
            item.addProperty("thumbnail", t.get("imgs").getAsString().split(",")[0]);
            return like(r, item, 5);
        });
        s.route("GET app/topic/v1.0/remove", r -> unlike(r, r.q("topicId")));
        s.route("GET app/comment/v1.0/page", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : comments) {
                if (c.get("topicId").getAsString().equals(r.q("topicId")) && c.get("commentId").getAsLong() == 0) {
                    JsonObject v = c.deepCopy();
                    v.addProperty("likeStatus", liked(r.uid(), "c" + c.get("id").getAsString()) ? 1 : 0);
                    JsonArray children = new JsonArray();
                    for (JsonObject reply : comments) {
                        if (reply.get("commentId").getAsLong() == c.get("id").getAsLong()) {
                            children.add(reply);
                        }
                    }
                    v.add("childrens", children);
                    list.add(v);
                }
            }
            return ok(page(list));
        });
        s.route("POST app/comment/v1.0", r -> {
            JsonObject t = topic(r.q("topicId"));
            if (t == null || r.user == null || r.q("content").trim().isEmpty()) {
                return fail(1, t == null ? "话题不存在" : r.user == null ? "请先登录" : "评论内容不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", Integer.parseInt(s.nextId()));
            c.addProperty("topicId", t.get("id").getAsString());
            c.addProperty("userId", r.uid());
            c.addProperty("toUserId", r.q("toUserId"));
            c.addProperty("commentId", (long) Double.parseDouble("0" + r.q("commentId")));
            c.addProperty("username", r.user.get("username").getAsString());
            c.addProperty("headSculpture", r.user.get("avatar").getAsString());
            c.addProperty("content", r.q("content"));
            c.addProperty("inTime", StubServer.now());
            comments.add(c);
            return ok(c);
        });
        s.route("GET app/comment/v1.0/vote", r -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", "c" + r.q("commentId"));
            item.addProperty("title", "评论");
            item.addProperty("thumbnail", "");
            return like(r, item, 3);
        });
        s.route("GET app/comment/v1.0/remove", r -> unlike(r, "c" + r.q("commentId")));

        s.route("POST app/usercollect/v1.0", r -> {
            if (r.user == null) {
                return fail(401, "请先登录");
            }
            if (!collected(r.uid(), r.q("marking"), r.qi("type", 0))) {
                JsonObject item = item(r.q("marking"), r.qi("type", 0));
                item.addProperty("userId", r.uid());
                item.addProperty("marking", r.q("marking"));
                collects.add(item);
            }
            return ok(null);
        });
        s.route("POST app/usercollect/v1.0/remove", r -> collects.removeIf(c -> c.get("userId").getAsString().equals(r.uid())
                && c.get("marking").getAsString().equals(r.q("marking")) && c.get("type").getAsInt() == r.qi("type", 0))
                ? ok(null) : fail(1, "未收藏"));
        s.route("GET app/usercollect/v1.1/page", r -> ok(page(owned(collects, r.uid()))));
        s.route("GET app/userarchivesbrowserecord/v1.0/page", r -> ok(page(owned(browsed, r.uid()))));
        s.route("GET app/userpraise/v1.0/page", r -> ok(page(owned(praises, r.uid()))));
        s.route("POST app/userpraise/v1.0/remove", r -> unlike(r, r.q("itemId")));

        s.route("POST app/expertconsult/v1.0", r -> {
            if (r.user == null) {
                return fail(401, "请先登录");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId());
            c.addProperty("userId", r.uid());
            c.addProperty("doctorId", r.q("doctorId"));
            c.addProperty("conditions", r.q("conditions"));
            c.addProperty("annexes", r.q("annexes"));
            c.addProperty("createDate", StubServer.now());
            c.add("expertReplyVOList", new JsonArray());
            consults.add(c);
            JsonObject order = s.orders.create(r, 18, "专家咨询", r.q("totalAmount"), c.get("id").getAsString());
            return envelope(1, "success", OrderRoutes.payData(order));
        });
        s.route("GET app/expertconsult/v1.0/page", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : owned(consults, r.uid())) {
                c.addProperty("payStatus", paid(c) ? 1 : 0);
                list.add(c);
            }
            return ok(page(list));
        });
        s.route("GET app/expertconsult/v1.1/{}", r -> {
            for (JsonObject c : owned(consults, r.uid())) {
                if (c.get("id").getAsString().equals(r.pathParam)) {
                    c.addProperty("payStatus", paid(c) ? 1 : 0);
                    return ok(c);
                }
            }
            return fail(1, "咨询不存在");
        });
        s.route("POST app/expertreply/v1.0", r -> {
            for (JsonObject c : owned(consults, r.uid())) {
                if (c.get("id").getAsString().equals(r.q("consultId"))) {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("name", r.user.get("username").getAsString());
                    reply.addProperty("avatar", r.user.get("avatar").getAsString());
                    reply.addProperty("content", r.q("content"));
                    reply.addProperty("annexes", r.q("annexes"));
                    reply.addProperty("createDate", StubServer.now());
                    c.getAsJsonArray("expertReplyVOList").add(reply);
                    return ok(null);
                }
            }
            return fail(1, "咨询不存在");
        });

        s.route("GET app/messageNotification/v1.0/page", r -> {
            List<JsonObject> list = messages(r.uid());
            for (JsonObject m : list) {
                m.addProperty("readState", read.contains(r.uid() + "/" + m.get("id").getAsString()) ? 1 : 0);
            }
            return ok(list);
        });
        s.route("GET app/messageNotification/v1.0", r -> {
            for (JsonObject m : messages(r.uid())) {
                if (m.get("id").getAsString().equals(r.q("id"))) {
                    read.add(r.uid() + "/" + r.q("id"));
                    return ok(m);
                }
            }
            return fail(1, "消息不存在");
        });
        s.route("GET app/messageNotification/v1.0/unreadNumber", r -> {
            int unread = 0;
            for (JsonObject m : messages(r.uid())) {
                unread += read.contains(r.uid() + "/" + m.get("id").getAsString()) ? 0 : 1;
            }
            return ok(unread);
        });
    }

    /** The seed's notices, then a 专家回复 for each of the user's consultations that a doctor has replied to. */
    private List<JsonObject> messages(String uid) {
        List<JsonObject> list = objects(s.seedArray("messages"));
        for (JsonObject c : owned(consults, uid)) {
            JsonObject last = null;
            for (JsonElement e : c.getAsJsonArray("expertReplyVOList")) {
                last = e.getAsJsonObject().has("doctorId") ? e.getAsJsonObject() : last;
            }
            if (last != null) {
                JsonObject m = new JsonObject();
                m.addProperty("id", "r" + c.get("id").getAsString());
                m.addProperty("itemId", c.get("id").getAsString());
                m.addProperty("itemType", 1);
                m.addProperty("title", "专家回复");
                m.addProperty("content", last.get("content").getAsString());
                m.addProperty("createDate", last.get("createDate").getAsString());
                list.add(m);
            }
        }
        return list;
    }

    /** A doctor's reply to a consultation, kept with the doctor's id, name and avatar. */
    public void doctorReply(String consultId, String content) {
        for (JsonObject c : consults) {
            if (c.get("id").getAsString().equals(consultId)) {
                JsonObject doctor = s.content.byId("doctors", c.get("doctorId").getAsString());
                JsonObject reply = new JsonObject();
                reply.addProperty("doctorId", doctor.get("id").getAsString());
                reply.addProperty("name", doctor.get("name").getAsString());
                reply.addProperty("avatar", str(doctor, "avatar"));
                reply.addProperty("content", content);
                reply.addProperty("annexes", "");
                reply.addProperty("createDate", StubServer.now());
                c.getAsJsonArray("expertReplyVOList").add(reply);
            }
        }
    }

    private boolean paid(JsonObject consult) {
        for (JsonObject o : s.orders.orders) {
            if (o.get("recordId").getAsString().equals(consult.get("id").getAsString()) && o.get("payState").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    private JsonObject topicView(JsonObject t, String uid) {
        JsonObject v = t.deepCopy();
        String id = t.get("id").getAsString();
        int likes = 0;
        for (JsonObject p : praises) {
            likes += p.get("itemId").getAsString().equals(id) ? 1 : 0;
        }
        v.addProperty("likeCount", likes);
        v.addProperty("likeStatus", liked(uid, id) ? 1 : 0);
        int count = 0;
        JsonObject last = null;
        for (JsonObject c : comments) {
            if (c.get("topicId").getAsString().equals(id)) {
                count++;
                last = c;
            }
        }
        v.addProperty("commentCount", count);
        v.addProperty("commentator", last == null ? "" : last.get("username").getAsString());
        v.addProperty("commentContent", last == null ? "" : last.get("content").getAsString());
        return v;
    }

    private JsonObject topic(String id) {
        for (JsonObject t : topics) {
            if (t.get("id").getAsString().equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The title and picture of a collected or liked thing: 1 course, 5 topic, 6 banner video. */
    private JsonObject item(String id, int type) {
        JsonObject found = type == 1 ? s.content.byId("courses", id) : type == 6 ? s.content.byId("bannerVideos", id) : null;
        JsonObject t = type == 5 ? topic(id) : null;
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("type", type);
        item.addProperty("title", found != null ? str(found, "title") : t != null ? t.get("content").getAsString() : "");
        item.addProperty("thumbnail", found != null ? str(found, "thumbnail") : t != null ? t.get("imgs").getAsString().split(",")[0] : "");
        item.addProperty("createDate", StubServer.now());
        return item;
    }

    Object like(StubServer.Req r, JsonObject what, int type) {
        if (r.user == null) {
            return fail(401, "请先登录");
        }
        String id = what.get("id").getAsString();
        if (liked(r.uid(), id)) {
            return fail(1, "已点赞");
        }
        JsonObject p = new JsonObject();
        p.addProperty("userId", r.uid());
        p.addProperty("itemId", id);
        p.addProperty("id", id);
        p.addProperty("itemType", type);
        p.addProperty("type", type);
        p.addProperty("title", str(what, "title"));
        p.addProperty("thumbnail", str(what, "thumbnail"));
        p.addProperty("createDate", StubServer.now());
        praises.add(p);
        return ok(null);
    }

    private Object unlike(StubServer.Req r, String itemId) {
        return praises.removeIf(p -> p.get("userId").getAsString().equals(r.uid()) && p.get("itemId").getAsString().equals(itemId))
                ? ok(null) : fail(1, "未点赞");
    }

    boolean liked(String uid, String itemId) {
        for (JsonObject p : praises) {
            if (p.get("userId").getAsString().equals(uid) && p.get("itemId").getAsString().equals(itemId)) {
                return true;
            }
        }
        return false;
    }

    boolean collected(String uid, String marking, int type) {
        for (JsonObject c : collects) {
            if (c.get("userId").getAsString().equals(uid) && c.get("marking").getAsString().equals(marking) && c.get("type").getAsInt() == type) {
                return true;
            }
        }
        return false;
    }

    /** A detail page seen: kept in the user's browse history. */
    void browsed(String uid, JsonObject what, int type) {
        if (uid.isEmpty()) {
            return;
        }
        JsonObject b = item(what.get("id").getAsString(), type);
        b.addProperty("userId", uid);
        browsed.removeIf(o -> o.get("userId").getAsString().equals(uid) && o.get("id").getAsString().equals(b.get("id").getAsString()));
        browsed.add(0, b);
    }

    private static List<JsonObject> owned(List<JsonObject> all, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all) {
            if (o.get("userId").getAsString().equals(uid)) {
                list.add(o);
            }
        }
        return list;
    }
}
