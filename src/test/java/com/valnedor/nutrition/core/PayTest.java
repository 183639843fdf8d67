/*
 * Exercises the payment screen for a signed-in user and an order bought in setUp through backend
 * calls; open passes the order fields as extras, along with a type that decides where the screen
 * goes after a successful payment. PayTask.answer is static and shared across tests: with "9000"
 * the screen finishes, with "6001" it stays open, and the @After puts back "6001" so one test's
 * success cannot leak into the next. orderString reads the screen's private info field to see the
 * order string it built for Alipay.
 */
package com.valnedor.nutrition.core;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.pay.PayActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payment screen. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private JSONObject user;
    private JSONObject order;

    @Before
    public void setUp() throws Exception {
        // Resets the backend and ButterKnife's click flag; the tests below read the backend
        // through LoginTest.server.
        LoginTest.fresh();
        user = Backend.signIn();
        // itemName is percent-encoded UTF-8; the returned data carries the orderNum, totalAmount
        // and orderId that open passes on.
        order = Backend.call("POST", "app/combo/v1.0/buy?itemName=%E6%9C%88%E5%8D%A1&totalAmount=30&itemId=1", user.getString("token")).getJSONObject("data");
    }

    @After
    public void unpaid() {
        // Static state, so it is reset after every test rather than in each test that changes it.
        PayTask.answer = "6001";
    }

    private PayActivity open(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("ordernum", order.getString("orderNum")).putExtra("totalamout", order.getString("totalAmount"))
                .putExtra("orderid", order.getString("orderId")).putExtra("body", "会员").putExtra("subject", "会员")
                .putExtra("type", type);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static String orderString(PayActivity pay) {
        try {
            // The field is private, so it is read reflectively; it stays null until the screen has
            // built the order string.
            Field info = PayActivity.class.getDeclaredField("info");
            info.setAccessible(true);
            return (String) info.get(pay);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void alipayUnpaidStaysOnTheScreen() throws Exception {
        PayActivity pay = open(0);
        List<String> visits = LoginTest.server.content.visits;
        // Waits for the newest page-visit record that contains this user's uid, since earlier
        // tests may have left records in the list.
        Backend.await(() -> !visits.isEmpty() && visits.get(visits.size() - 1).contains(user.optString("uid")));
        JSONObject visit = new JSONObject(visits.get(visits.size() - 1));
        assertEquals("支付", visit.getString("pageName"));

        LoginTest.click(pay.findViewById(R.id.alipay));
        LoginTest.click(pay.findViewById(R.id.gopay));
        // The order string exists only after the gopay tap, and it must carry the order number as
        // out_trade_no.
        Backend.await(() -> orderString(pay) != null);
        assertTrue(orderString(pay).contains("out_trade_no=" + order.getString("orderNum")));
        Thread.sleep(300); // PayTask answers on its own thread
        Backend.idle();
        // With the unpaid answer the screen neither finishes nor starts another activity.
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void alipayPaidClosesTheWayTypeSays() throws Exception {
        PayTask.answer = "9000";
        // Type 1 only finishes after payment, while type 0 below also opens the main screen on
        // page 2.
        PayActivity justClose = open(1);
        LoginTest.click(justClose.findViewById(R.id.alipay));
        LoginTest.click(justClose.findViewById(R.id.gopay));
        Backend.await(justClose::isFinishing);
        assertNull(shadowOf(justClose).getNextStartedActivity());

        PayActivity toMy = open(0);
        LoginTest.click(toMy.findViewById(R.id.alipay));
        LoginTest.click(toMy.findViewById(R.id.gopay));
        Backend.await(toMy::isFinishing);
        Intent main = shadowOf(toMy).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("page", -1));
    }

    @Test
    public void anOrderThatCannotReachTheBackendSaysSo() throws Exception {
        PayActivity pay = open(0);
        String api = System.getProperty("nutrition.api");
        int closedPort;
        // Binding port 0 gets a free port from the system; closing the socket at once leaves
        // nothing listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("nutrition.api", api.replaceFirst(":\\d+/", ":" + closedPort + "/"));
        try {
            LoginTest.click(pay.findViewById(R.id.alipay));
            LoginTest.click(pay.findViewById(R.id.gopay));
            Backend.await(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally so later tests reach the real backend even if the wait fails.
            System.setProperty("nutrition.api", api);
        }
        assertFalse(pay.isFinishing());
    }

    @Test
    public void weChatPayWithoutWeChat() throws Exception {
        PayActivity pay = open(0);
        // No method is tapped, so the screen's default choice is used; the toast shows that
        // default is WeChat, which is absent here.
        LoginTest.click(pay.findViewById(R.id.gopay));
        Backend.await(() -> "您尚未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }
}
