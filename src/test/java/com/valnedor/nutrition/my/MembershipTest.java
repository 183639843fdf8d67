/*
 * Tests the membership purchase screen and the member view against the Backend test server. The
 * first test waits for the package prices, selects the yearly package and follows its order into
 * payment. It then marks the order paid on the server, which stands for the payment notice, and
 * checks the new due date through a direct API call. It also checks which test screen each
 * included-test row starts and where the two notice links lead. The second test buys a quarterly
 * package twice and checks the expiry and remaining counts that MyVipActivity shows.
 */
package com.valnedor.nutrition.my;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mMy.activity.MyVipActivity;
import com.valnedor.nutrition.mMy.activity.MynoVipActivity;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.web.WebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static com.valnedor.nutrition.my.MyTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Buying a membership (MynoVipActivity) and the member view (MyVipActivity). */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    @Before
    public void setUp() {
        Backend.server();
    }

    /**
     * Clicks a row, lets queued work run, and names the started activity. The regex strips
     * everything up to the last dot, and the int extra "type" is appended with a default of 0. For
     * example, a PostureActivity started with type 2 gives "PostureActivity2".
     */
    private static String started(Activity a, int row) {
        a.findViewById(row).performClick();
        Backend.idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + next.getIntExtra("type", 0);
    }

    @Test
    public void packagesChoiceOrderPaymentTestsAndAgreementPages() {
        JSONObject user = Backend.signIn();
        MynoVipActivity a = Robolectric.buildActivity(MynoVipActivity.class).setup().get();
        // The yearly price appearing shows that the package list has loaded. The monthly package
        // is selected at first, so the total is ¥30.0.
        Backend.await(() -> text(a.getWindow().getDecorView(), R.id.nian).equals("¥298.0"));
        assertEquals("¥30.0", ((TextView) a.findViewById(R.id.yuer)).getText().toString());
        assertEquals("¥80.0", ((TextView) a.findViewById(R.id.jidu)).getText().toString());
        assertEquals("合计：¥30.0", ((TextView) a.findViewById(R.id.price)).getText().toString());
        assertEquals("本月1次", ((TextView) a.findViewById(R.id.yingyang)).getText().toString());
        assertEquals(user.optString("username"), ((TextView) a.findViewById(R.id.name)).getText().toString());

        // the yearly package: its order goes to payment, and once paid the user is a member until its date
        a.findViewById(R.id.nianvip).performClick();
        // Choosing the yearly package changes the total from ¥30.0 to ¥298.0.
        assertEquals("合计：¥298.0", ((TextView) a.findViewById(R.id.price)).getText().toString());
        a.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("年度会员", pay.getStringExtra("body"));
        assertEquals("298.0", pay.getStringExtra("totalamout"));
        // Before the order is marked paid, the server still reports vip as 0.
        assertEquals(0, Backend.call("GET", "app/userCombo/v1.1", user.optString("token")).optJSONObject("data").optInt("vip"));
        Backend.server().orders.markPaid(pay.getStringExtra("ordernum"));
        // The first 10 characters of dueTime are the yyyy-MM-dd date, expected to be exactly one
        // year from today.
        assertEquals(LocalDate.now().plusYears(1).toString(), Backend.call("GET", "app/userCombo/v1.1", user.optString("token")).optJSONObject("data").optString("dueTime").substring(0, 10));

        // each included test's row starts that test
        assertEquals("FunctionActivity0", started(a, R.id.gongnenglin));
        assertEquals("HeightActivity0", started(a, R.id.shengaolin));
        assertEquals("DevelopActivity0", started(a, R.id.shengzhanglin));
        assertEquals("VisionActivity0", started(a, R.id.shililin));
        assertEquals("PhysicalActivity0", started(a, R.id.tinenglin));
        assertEquals("ConstitionActivity0", started(a, R.id.tizhilin));
        assertEquals("WeightActivity0", started(a, R.id.tizhonglin));
        assertEquals("NutritionActivity0", started(a, R.id.yingyanglin));
        // Only the three posture rows pass a type (1, 2 and 3); every other row gives 0 through
        // the default in started.
        assertEquals("PostureActivity1", started(a, R.id.zuozilin));
        assertEquals("PostureActivity2", started(a, R.id.zouzilin));
        assertEquals("PostureActivity3", started(a, R.id.paozilin));

        // agreement and privacy pages
        TextView notice = a.findViewById(R.id.text);
        // The spans come back in text order, so links[0] is the agreement and links[1] is the
        // privacy page.
        ClickableSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        links[0].onClick(notice);
        assertEquals("http://app.vendor.example/pages/center/account/user-agreement", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        links[1].onClick(notice);
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://app.vendor.example/pages/center/account/privacy-protocol", privacy.getStringExtra("url"));
    }

    @Test
    public void memberViewShowsExpiryAndRemainingCounts() {
        JSONObject user = Backend.signIn();
        for (int i = 0; i < 2; i++) { // the second quarter, paid while the first runs, extends it
            // The quarterly package (amount 80) is bought through the raw API with the user's
            // token, not through the screen.
            String orderNum = Backend.call("POST", "app/combo/v1.0/buy?itemId=c2&itemName=x&totalAmount=80", user.optString("token"))
                    .optJSONObject("data").optString("orderNum");
            Backend.server().orders.markPaid(orderNum);
        }
        // One nutrition report is posted before the member view opens, so its remaining-count
        // label reflects that.
        MyTabTest.nutritionReport();

        MyVipActivity a = Robolectric.buildActivity(MyVipActivity.class).setup().get();
        // Two chained 3-month steps can differ from plusMonths(6). For example, from Nov 30, +3
        // gives Feb 28 and then May 28, whereas +6 gives May 30. The chained form matches a second
        // quarter that extends the first.
        String due = LocalDate.now().plusMonths(3).plusMonths(3).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
        Backend.await(() -> text(a.getWindow().getDecorView(), R.id.vips).equals(due));
        assertEquals("本月2次", text(a.getWindow().getDecorView(), R.id.yingyang));
        assertEquals("本月3次", text(a.getWindow().getDecorView(), R.id.tizi));
        assertEquals("本月3次", text(a.getWindow().getDecorView(), R.id.shili));
        // The purchase button's text arrives from a later load, so it is awaited separately.
        Backend.await(() -> text(a.getWindow().getDecorView(), R.id.pay).equals("立即以¥30.0购买"));
    }
}
