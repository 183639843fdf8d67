package com.valnedor.nutrition.home;

import android.content.Intent;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.activity.ClinicalActivity;
import com.valnedor.nutrition.pay.PayActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valnedor.nutrition.assess.ConstitutionTest.lastRecord;
import static com.valnedor.nutrition.assess.FunctionTest.pickPhotosAndRemoveTheFirst;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clinical nutrition consult: text and an uploaded photo, submit, order and payment screen. */
@RunWith(RobolectricTestRunner.class)
public class ClinicalTest {
    @Before
    public void setUp() {
        // Called first, as in each of these test classes.
        Backend.server();
    }

    @Test
    public void consultNeedsTextAndAnUploadThenLeadsToThePaymentScreen() throws Exception {
        // The whole sign-in object is kept because the uid is needed later for lastRecord.
        JSONObject user = Backend.signIn();
        String token = user.optString("token");
        Backend.call("POST", "app/detectionUser/v1.0?memberName=Ann&birthday=2012-01-01&height=140&weight=35&memberSex=2", token);
        // a member: the consult still goes to payment with an unpaid order
        Backend.server().orders.markPaid(Backend.call("POST", "app/combo/v1.0/buy?itemId=c1&itemName=x&totalAmount=30", token).optJSONObject("data").optString("orderNum"));
        // The screen is opened only after the member's order is paid.
        ClinicalActivity a = Robolectric.buildActivity(ClinicalActivity.class).setup().get();
        TextView price = a.findViewById(R.id.price);
        // Waits for both the price line and the tester's name before clicking, because both load
        // after setup.
        Backend.await(() -> "价格：¥99.0/次".equals(price.getText().toString())
                && "Ann".equals(((TextView) a.findViewById(R.id.textname)).getText().toString()));

        // With no text, pay stops at the text check first.
        a.findViewById(R.id.pay).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.edittext)).setText("孩子挑食，体重偏轻");
        a.findViewById(R.id.pay).performClick();
        // With text but no upload, pay shows the upload toast.
        assertEquals("请上传图片/视频", ShadowToast.getTextOfLatestToast());
        // Nothing is started while the upload check fails.
        assertNull(shadowOf(a).getNextStartedActivity());

        // removing a photo takes its upload out of the order too
        pickPhotosAndRemoveTheFirst(a, a.findViewById(R.id.recyclerView), "dropped.jpg", "meal.jpg");

        a.findViewById(R.id.pay).performClick();
        // Submitting happens asynchronously, so the test waits until an activity has started.
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The total sent to payment is the listed 99.0 per consult.
        assertEquals("99.0", pay.getStringExtra("totalamout"));
        assertEquals("临床营养测评", pay.getStringExtra("body"));
        // Records are listed with modelType=1, and exactly one consult is expected.
        JSONArray records = Backend.call("GET", "app/cmsconsult/v1.0/healthRecords?modelType=1", token).optJSONObject("data").optJSONArray("list");
        assertEquals(1, records.length());
        // The consult record carries module 11.
        assertEquals(11, records.optJSONObject(0).optInt("module"));
        // matches needs the whole string to be one local file URL ending in -meal.jpg, followed by
        // a comma, so dropped.jpg must be absent.
        assertTrue(lastRecord(user.optString("uid"), "cmsconsult").getAsJsonObject("body").get("imgUrl")
                .getAsString().matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+-meal\\.jpg,"));
        // The record stays at payStatus 0 until payment.
        assertEquals(0, records.optJSONObject(0).optInt("payStatus"));
    }
}
