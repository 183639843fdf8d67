/*
 * Follows a new user's WeChat sign-in from the login screen's WeChat button, through a built auth
 * answer delivered to WXEntryActivity, to the bind-mobile and send-code screens, ending with a
 * saved token and mobile. authAnswer packs a SendAuth.Resp into the extras that the entry screen
 * receives from the WeChat app. As the final call shows, the backend keys the WeChat account as
 * "openid-" and "union-" plus the auth code, so a code unique to the run makes the account new.
 * Each later screen is built from the intent the previous screen started.
 */
package com.valnedor.nutrition.core;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.login.activity.WXBindMobileActivity;
import com.valnedor.nutrition.login.activity.WXBindSendcodeActivity;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat sign-in, from the login screen through WeChat's callback to the bind-mobile screens. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    @Before
    public void setUp() {
        // Clears the token and any saved WeChat user info so the flow starts signed out.
        LoginTest.fresh();
        SPUtils.getInstance().put("sso_tk", "");
        SPUtils.getInstance().put("WXUserInfo", "");
    }

    /** WeChat's answer to the sign-in request, as the WeChat app sends it to the app's entry screen. */
    private static Intent authAnswer(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK marks the answer as a granted sign-in that carries this code.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk_tiyu_login";
        Bundle b = new Bundle();
        // Writes the response's fields into the bundle, which becomes the intent's extras.
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        int version = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        byte[] checksum = (byte[]) Class.forName("com.tencent.mm.opensdk.channel.a.a")
                .getMethod("a", String.class, int.class, String.class).invoke(null, content, version, pkg);
        // Besides the response, the extras carry the message content, SDK version, package,
        // checksum and command type; COMMAND_SENDAUTH marks the message as a sign-in answer.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", pkg).putExtra("_mmessage_checksum", checksum)
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
    }

    @Test
    public void weChatSignInOfANewUserBindsAMobile() throws Exception {
        // as in the app, the login screen lies over the main screen, whose home and my tabs listen for WeChat too
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the my tab before the login screen puts that tab's WeChat listener in place as
        // well.
        home.findViewById(R.id.main_bottom_bar_tips5_linear_layout).performClick();
        Backend.idle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginTest.click(login.findViewById(R.id.m_login_wx));
        // No WeChat app is installed here, so the button only toasts; the answer is delivered by
        // hand below.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // nanoTime gives a code, and so an openid and unionid, that no earlier run has used.
        String code = "c" + System.nanoTime();
        // The entry screen finishes as soon as it has passed the answer on.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, authAnswer(code)).setup().get().isFinishing());
        // peek leaves the intent in place so getNextStartedActivity below can still take it.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(WXBindMobileActivity.class.getName(), bind.getComponent().getClassName());

        WXBindMobileActivity mobile = Robolectric.buildActivity(WXBindMobileActivity.class, bind).setup().get();
        String phone = Backend.newPhone();
        ((EditText) mobile.findViewById(R.id.m_bind_mobile_et)).setText("123");
        LoginTest.click(mobile.findViewById(R.id.m_bind_mobile_getcode));
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) mobile.findViewById(R.id.m_bind_mobile_et)).setText(phone);
        LoginTest.click(mobile.findViewById(R.id.m_bind_mobile_getcode));
        // A valid number asks for a code and moves on to the code screen, finishing this one.
        Backend.await(mobile::isFinishing);
        Intent sendcode = shadowOf(mobile).getNextStartedActivity();
        assertEquals(WXBindSendcodeActivity.class.getName(), sendcode.getComponent().getClassName());

        WXBindSendcodeActivity codeScreen = Robolectric.buildActivity(WXBindSendcodeActivity.class, sendcode).setup().get();
        ((EditText) codeScreen.findViewById(R.id.m_bind_sendcode_et)).setText(LoginTest.codes().get(phone));
        Backend.await(codeScreen::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, SPUtils.getInstance().getString("mobile", ""));
        assertFalse(SPUtils.getInstance().getString("sso_tk", "").isEmpty());
        Intent main = shadowOf(codeScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // the WeChat account now signs in directly
        assertEquals(0, Backend.call("GET", "app/user/v1.0/wxRegisterStatus?openid=openid-" + code + "&unionid=union-" + code, null).getInt("code"));
    }
}
