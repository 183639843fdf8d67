/*
 * Robolectric tests drive the vision screen against the local backend stub, which setUp starts,
 * signs in to and gives one tester. openVision waits until the screen shows the price, the
 * free-count label and the tester. bothEyes starts the details screen and runs eye once per eye,
 * left then right. eye answers charts through answer and then opens the result screen the details
 * screen started. The first result screen's outcome must be handed back to the details screen
 * before the second eye is tested.
 */
package com.valnedor.nutrition.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.activity.VisionActivity;
import com.valnedor.nutrition.mHome.activity.VisionDetailsActivity;
import com.valnedor.nutrition.mHome.activity.VisionResultActivity;
import com.valnedor.nutrition.mHome.been.ComVisionBeen;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.pay.PayActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.valnedor.nutrition.Backend.text;
import static com.valnedor.nutrition.home.CheckTest.pickBob;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The E-chart vision test of both eyes, its result submitted, a free invitation or an order. */
@RunWith(RobolectricTestRunner.class)
public class VisionTest {
    /** The chart images in the order of the code's direction index, and the button that answers each. */
    private static final int[] CHARTS = {R.mipmap.tope, R.mipmap.lefte, R.mipmap.bottome, R.mipmap.righte};
    /**
     * Both arrays must keep the same order and length, since answer takes the button at the index
     * where the shown chart was found, and a wrong answer uses the next index modulo 4.
     */
    private static final int[] BUTTONS = {R.id.topphoto, R.id.leftphoto, R.id.bottomphoto, R.id.rightphoto};

    /**
     * Session token from sign-in, sent with every direct backend call in these tests.
     */
    private String token;

    /**
     * The backend is brought up before signing in, and the tester is posted after, because both
     * calls go to that backend with the new token.
     */
    @Before
    public void setUp() {
        Backend.server();
        token = Backend.signIn().optString("token");
        // This tester is the one whose name openVision waits for on the vision screen.
        Backend.call("POST", "app/detectionUser/v1.0?memberName=Ann&birthday=2012-01-01&height=140&weight=35&memberSex=2", token);
    }


    /**
     * Returns the controller rather than the activity so callers can pause, resume or pick a
     * tester on the same screen; freeCount must match the label text exactly or the wait never
     * succeeds.
     */
    private static ActivityController<VisionActivity> openVision(String freeCount) {
        ActivityController<VisionActivity> c = Robolectric.buildActivity(VisionActivity.class).setup();
        VisionActivity v = c.get();
        Backend.await(() -> "¥9.9".equals(text(v, R.id.price)) && freeCount.equals(text(v, R.id.freecount))
                && "Ann".equals(text(v, R.id.textname)));
        return c;
    }

    /** Taps the direction the chart shows, or another one (the buttons take one tap per main-loop turn). */
    private static void answer(VisionDetailsActivity d, boolean right) {
        // The shadow reports which resource the chart drawable was built from, which is how the
        // shown direction is read.
        int shown = shadowOf(((ImageView) d.findViewById(R.id.img)).getDrawable()).getCreatedFromResId();
        int index = 0;
        // If the drawable is none of the four charts, the index runs past the array and the lookup
        // throws.
        while (CHARTS[index] != shown) {
            index++;
        }
        // A wrong answer never equals the right one: for the right-facing chart, index 3 gives (3
        // + 1) % 4 = 0, the top button.
        d.findViewById(BUTTONS[right ? index : (index + 1) % 4]).performClick();
        // Running the main loop after each tap lets the screen accept the next one.
        Backend.idle();
    }

    /** Passes this many levels, fails the next one, and opens the result screen the details screen starts. */
    private static VisionResultActivity eye(VisionDetailsActivity d, int passed) {
        // Three correct answers clear one level, so passed = 1 means three taps.
        for (int i = 0; i < 3 * passed; i++) {
            answer(d, true);
        }
        // Three wrong answers fail the level, which ends the eye and starts the result screen.
        for (int i = 0; i < 3; i++) {
            answer(d, false);
        }
        // The result screen is started for a result, so its intent is taken from that queue.
        Intent toResult = shadowOf(d).getNextStartedActivityForResult().intent;
        // The same start also sits in the plain started-activity queue; taking it here keeps a
        // later getNextStartedActivity from returning it again.
        shadowOf(d).getNextStartedActivity();
        return Robolectric.buildActivity(VisionResultActivity.class, toResult).setup().get();
    }

    /** Both eyes, the left one first; answers what the final submit starts. */
    private static Intent bothEyes(VisionActivity v, int leftPassed, int rightPassed) {
        v.findViewById(R.id.starteval).performClick();
        // The details screen is built from the intent the start button queued, so it gets whatever
        // extras the vision screen passed.
        VisionDetailsActivity d = Robolectric.buildActivity(VisionDetailsActivity.class, shadowOf(v).getNextStartedActivity()).setup().get();
        VisionResultActivity first = eye(d, leftPassed);
        // After the first eye the button offers to continue with the right eye.
        assertEquals("继续检测右眼", text(first, R.id.putquest));
        first.findViewById(R.id.putquest).performClick();
        // Separately built activities are not linked, so the first result screen's outcome is
        // delivered by hand; without it the details screen would not move on to the right eye.
        shadowOf(d).receiveResult(first.getIntent(), shadowOf(first).getResultCode(), shadowOf(first).getResultIntent());
        VisionResultActivity second = eye(d, rightPassed);
        // After the second eye the button reads as finished, and tapping it submits both eyes.
        assertEquals("检测完成", text(second, R.id.putquest));
        second.findViewById(R.id.putquest).performClick();
        // The submit goes through the network, so the wait lasts until it starts the next screen.
        Backend.await(() -> shadowOf(second).peekNextStartedActivity() != null);
        return shadowOf(second).getNextStartedActivity();
    }

    @Test
    public void leavingTheResultScreenWithBackTestsTheEyeAgainFromTheFirstLevel() {
        VisionActivity v = openVision("可用免费测评次数:1").get();
        v.findViewById(R.id.starteval).performClick();
        VisionDetailsActivity d = Robolectric.buildActivity(VisionDetailsActivity.class, shadowOf(v).getNextStartedActivity()).setup().get();
        // The first level's chart width is kept to show later that the test restarted.
        int size = d.findViewById(R.id.img).getLayoutParams().width;
        // Forty-five correct answers pass fifteen levels without a failure, after which the result
        // screen is started.
        for (int i = 0; i < 3 * 15; i++) {
            answer(d, true);
        }
        Intent toResult = shadowOf(d).getNextStartedActivityForResult().intent;
        // A cancelled result with no data stands for leaving the result screen with Back.
        shadowOf(d).receiveResult(toResult, Activity.RESULT_CANCELED, null);
        // The chart is back at the first level's size, so the eye is tested again from the start.
        assertEquals(size, d.findViewById(R.id.img).getLayoutParams().width);
        ComVisionBeen sent = (ComVisionBeen) eye(d, 1).getIntent().getSerializableExtra("comVisionBeen");
        assertEquals("3.8", sent.getLeftEyeVisionCs());
        // Two detail entries after one passed and one failed level show that the forty-five
        // answers before the cancel were dropped.
        assertEquals(2, sent.getLeftEyeDetails().size());
    }

    @Test
    public void bothEyesAreGradedThenAFreeInvitationAndThenAnOrder() {
        VisionActivity v = openVision("可用免费测评次数:1").get();
        // The left eye passes one level, the right eye three.
        Intent records = bothEyes(v, 1, 3);
        assertEquals(HealthRecorActivity.class.getName(), records.getComponent().getClassName());
        // The extra key carries a trailing space and must be read exactly as written.
        assertEquals(8, records.getIntExtra("module ", 0));
        JSONArray orders = Backend.call("GET", "app/userorder/v1.0/page", token).optJSONObject("data").optJSONArray("list");
        // The free test still leaves an order, with payState 1.
        assertEquals(1, orders.optJSONObject(0).optInt("payState"));

        // The one free test is used up, so the label now reads zero.
        ActivityController<VisionActivity> c = openVision("可用免费测评次数:0");
        VisionActivity again = c.get();
        // The last results are shown: one passed level gives 3.8 with /0.06, three passed levels
        // give 4.0 with /0.1.
        Backend.await(() -> "3.8".equals(text(again, R.id.left)));
        assertEquals("/0.06", text(again, R.id.leftls));
        assertEquals("4.0", text(again, R.id.right));
        assertEquals("/0.1", text(again, R.id.reghtls));
        // a tester picked on the card is the one tested
        Backend.call("POST", "app/detectionUser/v1.0?memberName=Bob&birthday=2010-01-01&height=150&weight=40&memberSex=1", token);
        // The still-open controller is passed so the tester is chosen on this same screen.
        pickBob(c);
        // With no free test left, submitting opens the pay screen instead of the records.
        Intent pay = bothEyes(again, 0, 0);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("视力评估", pay.getStringExtra("body"));
        // The amount sent to payment matches the ¥9.9 shown on the vision screen.
        assertEquals("9.9", pay.getStringExtra("totalamout"));
        // The newest vision record belongs to the tester picked on the card, not the first tester.
        assertEquals("Bob", Backend.call("GET", "app/vision/v1.0/healthRecords", token).optJSONObject("data").optJSONArray("list")
                .optJSONObject(0).optString("name"));
    }
}
