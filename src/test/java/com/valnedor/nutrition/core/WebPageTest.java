/*
 * Opens WebViewActivity with a URL, a type and an id, then checks the URL it loads, what its share
 * popup records at the backend, and how each JS bridge handler reacts. The tests call handlers on
 * the bridge's Java interface, found through the shadow WebView, instead of running JavaScript,
 * then read the started intents, the last evaluated script and the backend's list of shares. setUp
 * signs in so the token and uid appear in URLs and share records.
 */
package com.valnedor.nutrition.core;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.http.YiSplicing;
import com.valnedor.nutrition.mHome.activity.DoctorListActivity;
import com.valnedor.nutrition.mHome.activity.PutSquareActivity;
import com.valnedor.nutrition.mHome.activity.SearchActivity;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.web.WebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen, its share popup and the page's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private JSONObject user;

    @Before
    public void setUp() {
        LoginTest.fresh();
        user = Backend.signIn();
    }

    private static WebViewActivity open(String url, int type, String id) {
        // The fourth argument is the page title; the id extra is what share records carry as
        // markId.
        Intent intent = WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), url, type, "营养报告").putExtra("id", id);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String lastShare() {
        List<String> shares = LoginTest.server.content.shares;
        // Empty when nothing was shared, so parsing the result fails the test instead of indexing
        // past the end.
        return shares.isEmpty() ? "" : shares.get(shares.size() - 1);
    }

    @Test
    public void loadsItsUrlWithTheTokenAndSharesThePage() throws Exception {
        // httpParams ends with the signed-in user's token, as the assertion below checks.
        String url = "http://app.sharehost.example/pages/center/info/health-nutrition?" + YiSplicing.httpParams();
        WebViewActivity web = open(url, 4, "r1");
        BridgeWebView view = web.findViewById(R.id.m_webView);
        // The screen loads the given URL unchanged.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(url.endsWith("token=" + user.getString("token")));

        LoginTest.click(web.findViewById(R.id.share));
        PopupWindow share = popup();
        // Sharing to WeChat friends closes the popup and records a share at the backend.
        LoginTest.click(share.getContentView().findViewById(R.id.weixin));
        Backend.await(() -> !share.isShowing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        JSONObject record = new JSONObject(lastShare());
        // The shared link is the page path with "-share" appended and the id as its only query,
        // without the token.
        assertEquals("http://app.sharehost.example/pages/center/info/health-nutrition-share?id=r1", record.getString("href"));
        assertEquals("r1", record.getString("markId"));
        assertEquals(0, record.getInt("module"));
        assertEquals("微信好友", record.getString("shareChannel"));
        assertEquals(user.getString("uid"), record.getString("userId"));

        // keys other than back leave the page open
        web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(web.isFinishing());
    }

    @Test
    public void thePageCallsEachBridgeHandler() throws Exception {
        // Type 3 with an empty id; the handlers below are reached the way the page's script would
        // call them.
        WebViewActivity web = open("http://app.sharehost.example/pages/communication/list", 3, "");
        BridgeWebView view = web.findViewById(R.id.m_webView);
        // Registered under the name "JavaBridge", the interface the page's script calls.
        BridgeWebView.JavaBridge page = (BridgeWebView.JavaBridge) shadowOf(view).getJavascriptInterface("JavaBridge");

        // The third argument names the JS callback: the answer is evaluated as onAnswer("问题"), and
        // a question screen is started.
        page.callHandler("handleToPutQuestion", "问题", "onAnswer");
        Backend.idle();
        assertEquals("onAnswer(\"问题\")", shadowOf(view).getLastEvaluatedJavascript());
        assertEquals(PutSquareActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        // flag 2 opens search with "营养" as the problem, and flag 3 below opens the doctor list.
        page.callHandler("handleToPage", "{\"flag\":2}", "");
        Backend.idle();
        Intent search = shadowOf(web).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("营养", search.getStringExtra("problem"));
        page.callHandler("handleToPage", "{\"flag\":3}", "");
        Backend.idle();
        assertEquals(DoctorListActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        page.callHandler("ToDetailsUrl", "{\"id\":\"42\"}", "");
        Backend.idle();
        Intent details = shadowOf(web).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), details.getComponent().getClassName());
        // The details URL uses https, the id, platform=ios, the token and the user id, and is
        // opened as type 3.
        assertEquals("https://app.sharehost.example/pages/communication/article-detail?id=42&platform=ios&token="
                + user.getString("token") + "&userId=" + user.getString("uid"), details.getStringExtra("url"));
        assertEquals(3, details.getIntExtra("type", 0));
        assertEquals("42", details.getStringExtra("id"));

        // Counted beforehand so the wait below passes only on a new share.
        int shared = LoginTest.server.content.shares.size();
        page.callHandler("ShareArticle", "{\"id\":\"42\",\"title\":\"文章\"}", "");
        Backend.idle();
        // The share popup is opened by the handler; pyq is the option picked here, and the record
        // is expected to carry module 5.
        LoginTest.click(popup().getContentView().findViewById(R.id.pyq));
        Backend.await(() -> LoginTest.server.content.shares.size() > shared);
        JSONObject record = new JSONObject(lastShare());
        assertEquals("42", record.getString("markId"));
        assertEquals(5, record.getInt("module"));
        assertEquals("文章", record.getString("shareTitle"));

        page.callHandler("obtainFun", "{\"body\":\"营养评估\",\"data\":{\"name\":\"小明\",\"totalAmount\":\"9.9\"}}", "");
        // obtainFun closes this screen and opens the payment screen with the given body and a
        // non-empty order number.
        Backend.await(web::isFinishing);
        Intent pay = shadowOf(web).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("营养评估", pay.getStringExtra("body"));
        assertFalse(pay.getStringExtra("ordernum").isEmpty());
    }
}
