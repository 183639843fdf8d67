package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubserver.StubServer.envelope;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Stand-in backend: users, tokens and SMS codes. A code is issued per phone and kept (printed, never sent); logins
 * answer the user with a fresh token that the app then sends in its "token" header. Passwords are kept as the app
 * sends them (hashed). The WeChat sign-in service is a plain stand-in on the same server (sns/...).
 */
public class AccountRoutes {
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    /** The last code issued to each phone number. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Phones whose code was checked in the forgot-password step. */
    private final Map<String, Boolean> resetAllowed = new HashMap<>();
    private final Random random = new Random();
    private final StubServer s;

    AccountRoutes(StubServer s) {
        this.s = s;
        s.route("POST app/user/v1.0/sendCode", r -> {
            if (!r.q("mobile").matches("1\\d{10}")) {
                return fail(1, "手机号格式不正确");
            }
            String code = String.format("%04d", random.nextInt(10000));
            smsCodes.put(r.q("mobile"), code);
            System.out.println("[stand-in backend] SMS code for " + r.q("mobile") + ": " + code);
            return ok(null);
        });
        s.route("POST app/user/v1.0/codeLogin", r -> {
            Object wrong = checkCode(r);
            if (wrong != null) {
                return wrong;
            }
            JsonObject u = byMobile(r.q("mobile"));
            return u == null ? fail(2, "该手机号尚未注册") : login(u);
        });
        s.route("POST app/user/v1.0/login", r -> {
            JsonObject u = byMobile(r.q("mobile"));
            if (u == null) {
                return fail(2, "该手机号尚未注册");
            }
            return u.get("password").getAsString().equals(r.q("password")) && !r.q("password").isEmpty()
                    ? login(u) : fail(1, "密码错误");
        });
        s.route("POST app/user/v1.0/register", r -> {
            Object wrong = checkCode(r);
            if (wrong != null) {
                return wrong;
            }
            if (byMobile(r.q("mobile")) != null) {
                return fail(1, "该手机号已注册");
            }
            return login(create(r.q("mobile"), "用户" + r.q("mobile").substring(7)));
        });
        s.route("PUT app/user/v1.0/registerInfo", r -> {
            JsonObject u = byMobile(r.q("mobile"));
            if (u == null) {
                return fail(2, "该手机号尚未注册");
            }
            u.addProperty("username", r.q("username"));
            u.addProperty("password", r.q("password"));
            return login(u);
        });
        s.route("POST app/user/v1.0/forgetCode", r -> {
            Object wrong = checkCode(r);
            if (wrong != null) {
                return wrong;
            }
            if (byMobile(r.q("mobile")) == null) {
                return fail(2, "该手机号尚未注册");
            }
            resetAllowed.put(r.q("mobile"), true);
            return ok(null);
        });
        s.route("PUT app/user/v1.0/forgetPassword", r -> {
            JsonObject u = byMobile(r.q("mobile"));
            if (u == null || resetAllowed.remove(r.q("mobile")) == null) {
                return fail(1, "请先验证手机号");
            }
            u.addProperty("password", r.q("password"));
            return ok(null);
        });
        s.route("PUT app/user/v1.0/updatePassword", r -> {
            JsonObject u = byUid(r.q("userId"));
            if (u == null || u != r.user) {
                return fail(401, "请先登录");
            }
            if (!u.get("password").getAsString().equals(r.q("oldPassword"))) {
                return fail(1, "原密码错误");
            }
            u.addProperty("password", r.q("newPassword"));
            return ok(view(u));
        });
        s.route("PUT app/user/v1.0", r -> {
            if (r.user == null) {
                return fail(401, "请先登录");
            }
            if (!r.q("username").isEmpty()) {
                r.user.addProperty("username", r.q("username"));
            }
            if (!r.q("headSculpture").isEmpty()) {
                r.user.addProperty("avatar", r.q("headSculpture"));
            }
            return ok(view(r.user));
        });
        s.route("GET app/user/v1.0/wxRegisterStatus", r -> {
            for (JsonObject u : users) {
                if (!r.q("unionid").isEmpty() && r.q("unionid").equals(u.get("unionid").getAsString())) {
                    return login(u);
                }
            }
            return fail(3, "微信账号未绑定手机号");
        });
        s.route("POST app/user/v1.0/wxBind", r -> {
            JsonObject u = r.q("mobile").isEmpty() ? null : byMobile(r.q("mobile"));
            if (u == null) {
                u = create(r.q("mobile"), "微信用户");
            }
            u.addProperty("openid", r.q("openid"));
            u.addProperty("unionid", r.q("unionid"));
            return login(u);
        });

        // The WeChat sign-in service (its own answer format, no envelope): a code becomes a token for one account.
        s.route("GET sns/oauth2/access_token", r -> r.q("code").isEmpty() ? wx(40029, "invalid code") : wxToken(r.q("code")));
        // Unlike WeChat's service, where a code works once and soon expires, any non-empty code is
        // accepted here every time and always maps to the same account. The tokens are built from
        // the code: code abc gives access-abc, refresh-abc, openid-abc and union-abc. Refreshing
        // refresh-abc strips the prefix and hands out those same values again.
        s.route("GET sns/oauth2/refresh_token", r -> wxToken(r.q("refresh_token").replaceFirst("^refresh-", "")));
        // The check is only that the token names the same code as the openid, as access-abc does
        // with openid-abc. No token ever expires here, whereas WeChat's lapse after expires_in
        // seconds.
        s.route("GET sns/auth", r -> r.q("access_token").equals("access-" + r.q("openid").replaceFirst("^openid-", ""))
                ? wx(0, "ok") : wx(40001, "invalid credential"));
        // WeChat's userinfo answer also carries province, city, country and privilege, which this
        // stub leaves out. The nickname and unionid come from the code inside the openid, so
        // openid-abc gives union-abc and the nickname 微信用户abc.
        s.route("GET sns/userinfo", r -> {
            String code = r.q("openid").replaceFirst("^openid-", "");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("openid", r.q("openid"));
            m.put("unionid", "union-" + code);
            m.put("nickname", "微信用户" + code);
            m.put("sex", 1);
            m.put("headimgurl", "");
            return m;
        });
    }

    private static Map<String, Object> wx(int errcode, String errmsg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", errcode);
        m.put("errmsg", errmsg);
        return m;
    }

    /**
     * WeChat leaves errcode and adds scope in a successful token answer; this stub does the
     * reverse, sending errcode 0 and no scope.
     */
    private static Map<String, Object> wxToken(String code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", "access-" + code);
        m.put("expires_in", 7200);
        m.put("refresh_token", "refresh-" + code);
        m.put("openid", "openid-" + code);
        m.put("unionid", "union-" + code);
        m.put("errcode", 0);
        return m;
    }

    /** A wrong or missing SMS code: the server's message; null when the code is the one issued. */
    private Object checkCode(StubServer.Req r) {
        String issued = smsCodes.get(r.q("mobile"));
        if (issued == null || !issued.equals(r.q("code"))) {
            return fail(1, "验证码错误");
        }
        smsCodes.remove(r.q("mobile"));
        return null;
    }

    private JsonObject create(String mobile, String name) {
        JsonObject u = new JsonObject();
        u.addProperty("uid", s.nextId());
        u.addProperty("mobile", mobile);
        u.addProperty("username", name);
        u.addProperty("avatar", "");
        u.addProperty("password", "");
        u.addProperty("unionid", "");
        users.add(u);
        return u;
    }

    /** The login answer: the user with a new token, under "data" and under "user". */
    private Map<String, Object> login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        JsonObject v = view(u);
        v.addProperty("token", token);
        Map<String, Object> m = envelope(0, "success", v);
        m.put("user", v);
        return m;
    }

    private JsonObject view(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"uid", "username", "avatar", "mobile"}) {
            v.add(k, u.get(k));
        }
        v.addProperty("vip", s.orders.combo(u).get("vip").getAsInt());
        return v;
    }

    JsonObject byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    JsonObject byUid(String uid) {
        for (JsonObject u : users) {
            if (u.get("uid").getAsString().equals(uid)) {
                return u;
            }
        }
        return null;
    }

    JsonObject byMobile(String mobile) {
        for (JsonObject u : users) {
            if (u.get("mobile").getAsString().equals(mobile)) {
                return u;
            }
        }
        return null;
    }
}
