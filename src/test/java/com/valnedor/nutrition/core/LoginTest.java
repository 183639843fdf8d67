/*
 * Drives the login sheet end to end under Robolectric against a local backend: each test starts a
 * fresh backend, clears the saved sso_tk, then taps views, types into the sheet's fields and waits
 * for toasts or stored preferences. The static helpers here are shared with the other test classes
 * in this package, which read the same static server field, so fresh must run before any of them.
 * sendCode takes the code for a phone from the backend's smsCodes map, so no real SMS is needed.
 * The password tests also read the backend's access log to check where passwords travelled.
 */
package com.valnedor.nutrition.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.util.MD5Util;
import com.valnedor.nutrition.util.SPUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS code login (login screen, the tabs' login popup), password login, register, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** The stand-in backend (Backend.server() is called once per test: it also resets the EventBus). */
    static StubServer server;

    @Before
    public void setUp() {
        // Must come first: it replaces the shared server field that codes() and the access-log
        // checks read.
        fresh();
        // An empty token is the signed-out state; the failed-login step later asserts the token is
        // still this empty string.
        SPUtils.getInstance().put("sso_tk", "");
    }

    /**
     * Starts the backend. ButterKnife's click listeners ignore clicks until a runnable they post runs; a test that
     * ended before its looper ran it leaves them off, so they are switched on again here.
     */
    static void fresh() {
        server = Backend.server();
        try {
            // The field is static, so the reflective write passes null as the target object.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Wrapped unchecked so setUp fails at once if ButterKnife's class or field cannot be
            // found or written.
            throw new IllegalStateException(e);
        }
    }

    /** A user's tap: the click, then what it posted. */
    static void click(View v) {
        // performClick runs the listener synchronously; anything it posted, such as showing a
        // dialog, only runs on the following idle.
        v.performClick();
        Backend.idle();
    }

    static Map<String, String> codes() {
        return server.accounts.smsCodes;
    }

    /** The login sheet (LoginBottomDialog's window). */
    static Dialog sheet() {
        // Shown dialogs stay in this list after they close, so isShowing filters out earlier
        // sheets; the finish button tells the sheet apart from other dialogs such as the agreement
        // popup.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dialog_finish_btn) != null) {
                return d;
            }
        }
        throw new AssertionError("no login sheet");
    }

    static void type(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    static void click(Dialog d, int id) {
        click(d.findViewById(id));
    }

    /** Passwords travel in the request body, never in an address that server and proxy logs keep. */
    static void assertNoPasswordInAnAddress() {
        // Lower-casing also catches "Password=" or "PASSWORD="; the whole log is the failure
        // message so the offending address is visible.
        assertFalse(server.accessLog.toString(), server.accessLog.toString().toLowerCase().contains("password="));
    }

    static void awaitToast(String text) {
        // Compares against the latest toast only, so an earlier toast with the same text does not
        // satisfy a later wait.
        Backend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Sends a code from the sheet and answers the code the backend issued. */
    static String sendCode(Dialog d, String phone) {
        // Dropping any earlier code for this phone (for example the one registered() used) makes
        // the returned value the one this send issued; if the send never reaches the backend, get
        // returns null.
        codes().remove(phone);
        type(d, R.id.dialog_login_mobile_edit, phone);
        click(d, R.id.dialog_login_send_text);
        // The success toast arrives after the backend answered, so the code is in the map by the
        // time it is read.
        awaitToast("发送成功");
        return codes().get(phone);
    }

    static String registered() {
        String phone = Backend.newPhone();
        Backend.call("POST", "app/user/v1.0/sendCode?mobile=" + phone, null);
        // Registers through the API rather than the UI, using the code the backend just recorded
        // for the phone.
        Backend.call("POST", "app/user/v1.0/register?mobile=" + phone + "&code=" + codes().get(phone), null);
        return phone;
    }

    @Test
    public void smsCodeLoginOnTheLoginScreen() {
        String phone = registered();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.m_login_dl_btn));
        Dialog d = sheet();
        // With an empty field the sheet rejects the send locally, and a seven-digit number is
        // rejected the same way below.
        click(d, R.id.dialog_login_send_text);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(d, R.id.dialog_login_mobile_edit, "1234567");
        click(d, R.id.dialog_login_send_text);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        String code = sendCode(d, phone);

        click(d, R.id.dialog_login_checkbtn);
        // Guarantees a wrong code: if the issued code is "1111" the field gets "2222", otherwise
        // "1111".
        type(d, R.id.dialog_login_registercode_edit, code.equals("1111") ? "2222" : "1111");
        click(d, R.id.dialog_finish_btn);
        awaitToast("验证码错误");
        // A rejected code must leave no token behind and keep the sheet open for another try.
        assertEquals("", SPUtils.getInstance().getString("sso_tk", ""));
        assertTrue(d.isShowing());

        type(d, R.id.dialog_login_registercode_edit, code);
        click(d, R.id.dialog_finish_btn);
        awaitToast("登录成功");
        assertFalse(SPUtils.getInstance().getString("sso_tk", "").isEmpty());
        assertEquals(phone, SPUtils.getInstance().getString("mobile", ""));
        assertFalse(d.isShowing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen hands over to the main screen with page 0 in the extra.
        assertEquals(0, next.getIntExtra("page", -1));
    }

    @Test
    public void theTabsLoginPopupsOpenTheSheetAndTheMyTabShowsTheLogin() {
        String phone = registered();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.idle();
        // Signed out, the look view opens a popup whose login button opens the same sheet as the
        // login screen.
        click(main.findViewById(R.id.look));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.m_login_dl_btn));
        assertTrue(sheet().isShowing());
        // Cancelled so the next sheet() call finds only the sheet opened from the my tab.
        sheet().cancel();

        click(main.findViewById(R.id.main_bottom_bar_tips5_linear_layout));
        Backend.idle();
        click(main.findViewById(R.id.view_my_head));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.m_login_dl_btn));
        Dialog d = sheet();
        String code = sendCode(d, phone);
        click(d, R.id.dialog_login_checkbtn);
        type(d, R.id.dialog_login_registercode_edit, code);
        click(d, R.id.dialog_finish_btn);
        awaitToast("登录成功");
        Backend.idle();
        // The my tab shows "用户" followed by the phone from index 7 on, which for an 11-digit
        // number is its last four digits.
        assertEquals("用户" + phone.substring(7), ((TextView) main.getSupportFragmentManager().findFragmentByTag("my").getView().findViewById(R.id.m_my_username)).getText().toString());
    }

    @Test
    public void registerWithDetailsThenResetThePasswordAndLogInWithIt() throws Exception {
        String phone = Backend.newPhone();
        // Cleared so the later password check sees only requests from this flow.
        server.accessLog.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This button opens the sheet in register mode, with the agreement popup over it.
        click(login.findViewById(R.id.m_login_zc_btn));
        Dialog d = sheet();
        // the agreement popup: 同意 ticks the box
        click(ShadowDialog.getLatestDialog().findViewById(R.id.user_protocol_aggreetext));
        type(d, R.id.dialog_login_registercode_edit, sendCode(d, phone));
        click(d, R.id.dialog_finish_btn);
        // The name and password fields appear only after the backend accepted the code.
        Backend.await(() -> d.findViewById(R.id.dialog_login_name_view).isShown());
        type(d, R.id.dialog_login_name_edit, "小明");
        type(d, R.id.dialog_login_password_edit, "abc123");
        // A confirmation that differs from the password is refused locally, without a request.
        type(d, R.id.dialog_login_inputaggin_edit, "abc124");
        click(d, R.id.dialog_finish_btn);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(d, R.id.dialog_login_inputaggin_edit, "abc123");
        click(d, R.id.dialog_finish_btn);
        // The saved username is the sign that the registration details reached the backend.
        Backend.await(() -> "小明".equals(SPUtils.getInstance().getString("username", "")));
        assertNoPasswordInAnAddress();
        // The backend stores the password as the MD5Util hash, so logging in directly with that
        // hash must return code 0.
        assertEquals(0, Backend.call("POST", "app/user/v1.0/login?mobile=" + phone + "&password=" + MD5Util.encrypt("abc123"), null).getInt("code"));

        // forgot password, from the password mode of a new sheet (agreement never ticked)
        server.accessLog.clear();
        SPUtils.getInstance().put("sso_tk", "");
        // Clears the list of shown dialogs so sheet() cannot pick up the register sheet from
        // above.
        ShadowDialog.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.m_login_dl_btn));
        Dialog f = sheet();
        // Switches the new sheet to password mode, from which the forgot-password view is reached.
        click(f, R.id.dialog_login_register_text);
        click(f, R.id.dialog_login_forget_view);
        type(f, R.id.dialog_login_registercode_edit, sendCode(f, phone));
        click(f, R.id.dialog_finish_btn);
        // The password and confirmation fields appear only after the reset code is accepted.
        Backend.await(() -> f.findViewById(R.id.dialog_login_inputaggin_view).isShown());
        type(f, R.id.dialog_login_password_edit, "new456");
        type(f, R.id.dialog_login_inputaggin_edit, "new456");
        click(f, R.id.dialog_finish_btn);
        awaitToast("提交成功，请用新密码登录");

        // The old password must now fail, and the new one below must succeed.
        type(f, R.id.dialog_login_password_edit, "abc123");
        click(f, R.id.dialog_login_checkbtn);
        click(f, R.id.dialog_finish_btn);
        awaitToast("密码错误");
        type(f, R.id.dialog_login_password_edit, "new456");
        click(f, R.id.dialog_finish_btn);
        awaitToast("登录成功");
        assertEquals("小明", SPUtils.getInstance().getString("username", ""));
        assertNoPasswordInAnAddress();
        // Checks the new password directly at the backend, again as its MD5Util hash.
        JSONObject again = Backend.call("POST", "app/user/v1.0/login?mobile=" + phone + "&password=" + MD5Util.encrypt("new456"), null);
        assertEquals(0, again.getInt("code"));
    }
}
