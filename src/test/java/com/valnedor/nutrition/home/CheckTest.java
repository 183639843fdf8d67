/*
 * Runs the height, weight and growth check screens under Robolectric against the Backend test
 * server, after signing in and creating two testers, Ann and then Bob, before each test. open and
 * pickBob bring a screen to a known tester. payAndGetNext presses pay and returns the activity
 * that this starts, and lastRecord reads a saved record back with the same token. The tests check
 * three things: the intent to the payment screen for a user who has not paid, the record saved for
 * the picked tester, and the jump to the records screen once a combo order is marked paid.
 */
package com.valnedor.nutrition.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.activity.DevelopActivity;
import com.valnedor.nutrition.mHome.activity.HeightActivity;
import com.valnedor.nutrition.mHome.activity.TesterListActivity;
import com.valnedor.nutrition.mHome.activity.WeightActivity;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.pay.PayActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.valnedor.nutrition.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The height, weight and growth checks: an order and the payment screen, or the records. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest {
    /**
     * Sign-in token shared by the setup calls, lastRecord and the test's own Backend calls.
     */
    private String token;
    /**
     * Bob's tester id, read from data.id of his create response; the growth test compares a
     * record's memberId with it and the second test deletes him by it.
     */
    private String bob;

    @Before
    public void setUp() {
        // Called before signIn and any call, as every setUp in these tests does.
        Backend.server();
        token = Backend.signIn().optString("token");
        // Ann is created first, and open and the tests expect the card to show her before anyone
        // is picked, so this order matters.
        Backend.call("POST", "app/detectionUser/v1.0?memberName=Ann&birthday=2012-01-01&height=140&weight=35&memberSex=2", token);
        bob = Backend.call("POST", "app/detectionUser/v1.0?memberName=Bob&birthday=2010-01-01&height=150&weight=40&memberSex=1", token)
                .optJSONObject("data").optString("id");
    }


    /**
     * Sets up the screen, then waits until the card shows Ann and the pay button carries a price,
     * so later assertions do not race the screen's own loading.
     */
    private static <T extends BaseActivity> T open(Class<T> screen) {
        T a = Robolectric.buildActivity(screen).setup().get();
        Backend.await(() -> "Ann".equals(text(a, R.id.textname)) && text(a, R.id.pay).contains("¥"));
        return a;
    }

    /** Picks the second tester through the tester list, as "modify" does, and waits for the card to show him. */
    static void pickBob(ActivityController<? extends BaseActivity> c) {
        BaseActivity a = c.get();
        // The modify button starts the tester list for a result.
        a.findViewById(R.id.modify).performClick();
        // The for-result queue gives the intent the list is built from.
        Intent toList = shadowOf(a).getNextStartedActivityForResult().intent;
        // Drains the same start from the plain started-activities queue, so a later peek in
        // payAndGetNext sees only what pay starts.
        shadowOf(a).getNextStartedActivity();
        TesterListActivity list = Robolectric.buildActivity(TesterListActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        // Two rows are expected, Ann then Bob, in the order setUp created them.
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // A fixed measure and layout make the RecyclerView create its row views; without it
        // getChildAt(1) has nothing to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        // Row 1 is Bob, the second tester created.
        rows.getChildAt(1).performClick();
        // Pausing, delivering the list's result and resuming follows the lifecycle order in which
        // a returning result reaches a screen before its onResume runs.
        c.pause();
        shadowOf(a).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        c.resume();
        // Both the name and the weight line must show Bob, so the whole card has switched to him.
        Backend.await(() -> "Bob".equals(text(a, R.id.textname)) && "体重40KG".equals(text(a, R.id.textweight)));
    }

    /**
     * Peeks first so that waiting does not take the started intent off the queue, then removes and
     * returns it.
     */
    private static Intent payAndGetNext(Activity a) {
        a.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Element 0 of data.list from the given records path, which the tests treat as the latest
     * record.
     */
    private JSONObject lastRecord(String path) {
        return Backend.call("GET", path, token).optJSONObject("data").optJSONArray("list").optJSONObject(0);
    }

    @Test
    public void heightAndWeightChecksOrderAndPayThenAMemberGoesToTheRecords() {
        // Unpaid user: the height pay button shows the price 8.0, and pressing it goes to
        // PayActivity with the body and totalamout extras.
        HeightActivity height = open(HeightActivity.class);
        assertEquals("开始测评  ¥8.0", text(height, R.id.pay));
        Intent pay = payAndGetNext(height);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("身高评估", pay.getStringExtra("body"));
        assertEquals("8.0", pay.getStringExtra("totalamout"));

        // The weight screen is built through a controller rather than open, because pickBob needs
        // the controller to pause and resume it.
        ActivityController<WeightActivity> wc = Robolectric.buildActivity(WeightActivity.class).setup();
        WeightActivity weight = wc.get();
        Backend.await(() -> "Ann".equals(text(weight, R.id.textname)) && text(weight, R.id.pay).contains("¥"));
        pickBob(wc);
        // The weight field now holds Bob's 40 rather than Ann's 35.
        assertEquals("40", text(weight, R.id.weight));
        pay = payAndGetNext(weight);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The record saved on pressing pay belongs to the picked tester, not the default one.
        assertEquals("Bob", lastRecord("app/weightdetection/v1.0/healthRecords").optString("name"));

        // Buying a combo and marking its order paid makes the user a member.
        JSONObject buy = Backend.call("POST", "app/combo/v1.0/buy?itemId=c1&itemName=vip&totalAmount=30", token);
        Backend.server().orders.markPaid(buy.optJSONObject("data").optString("orderNum"));
        // As a member, pay opens HealthRecorActivity with a "module " extra of 6 for height and 7
        // for weight.
        Intent records = payAndGetNext(open(HeightActivity.class));
        assertEquals(HealthRecorActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(6, records.getIntExtra("module ", 0));
        records = payAndGetNext(open(WeightActivity.class));
        assertEquals(7, records.getIntExtra("module ", 0));
        // The latest weight record now has payStatus 1.
        assertEquals(1, lastRecord("app/weightdetection/v1.0/healthRecords").optInt("payStatus"));
    }

    @Test
    public void aPickedTesterStaysAfterComingBackFromPayUntilHeIsDeleted() {
        // Built through a controller so that pickBob and the pause and resume calls can drive its
        // lifecycle.
        ActivityController<HeightActivity> hc = Robolectric.buildActivity(HeightActivity.class).setup();
        HeightActivity height = hc.get();
        Backend.await(() -> "Ann".equals(text(height, R.id.textname)) && text(height, R.id.pay).contains("¥"));
        pickBob(hc);
        payAndGetNext(height);
        ((TextView) height.findViewById(R.id.textname)).setText("");
        // The name is cleared first, so a non-empty name after resume shows the card was filled
        // again on resume.
        hc.pause().resume();
        Backend.await(() -> !text(height, R.id.textname).isEmpty());
        // After the trip to pay and back, the card still shows the picked tester, not the default.
        assertEquals("Bob", text(height, R.id.textname));
        payAndGetNext(height);
        // A second pay still records the check under Bob.
        assertEquals("Bob", lastRecord("app/heightdetection/v1.0/healthRecords").optString("name"));

        // Once Bob is deleted on the server, the next reload falls back to Ann.
        Backend.call("GET", "app/detectionUser/v1.0/delete?id=" + bob, token);
        ((TextView) height.findViewById(R.id.textname)).setText("");
        hc.pause().resume();
        Backend.await(() -> !text(height, R.id.textname).isEmpty());
        assertEquals("Ann", text(height, R.id.textname));
    }

    @Test
    public void growthCheckWithGradeWaistAndThePickedTesterOrdersAndPays() {
        ActivityController<DevelopActivity> dc = Robolectric.buildActivity(DevelopActivity.class).setup();
        DevelopActivity develop = dc.get();
        // Only the name is awaited here, not a price on the pay button.
        Backend.await(() -> "Ann".equals(text(develop, R.id.textname)));
        // The grade field opens a dialog whose list is found by findList.
        develop.findViewById(R.id.grade).performClick();
        // performItemClick at position 3 picks the list's fourth entry, and the grade text changes
        // to the one asserted next.
        findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 3, 3);
        assertEquals("三年级", text(develop, R.id.grade));
        ((TextView) develop.findViewById(R.id.wait)).setText("55");
        // Grade and waist are set before picking Bob, so they must survive the trip through the
        // tester list.
        pickBob(dc);
        Intent pay = payAndGetNext(develop);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("发育评估", pay.getStringExtra("body"));
        JSONObject record = lastRecord("app/bodydevelopmenttestinfo/v1.0/healthRecords");
        // The growth record is stored under Bob's member id, with module 5.
        assertEquals(bob, record.optString("memberId"));
        assertEquals(5, record.optInt("module"));
    }

    /**
     * Depth-first search of a view tree: returns the first ListView found, or null if there is
     * none.
     */
    private static ListView findList(android.view.View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
