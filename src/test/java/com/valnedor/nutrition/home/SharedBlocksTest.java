package com.valnedor.nutrition.home;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.mHome.activity.HeightActivity;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.mMy.activity.MynoVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The blocks the test screens share: share popup, customer chat, membership button, price, records. */
@RunWith(RobolectricTestRunner.class)
public class SharedBlocksTest {
    @Before
    public void setUp() {
        // Called first, as in each of these test classes.
        Backend.server();
    }

    /**
     * Takes the next started activity off the queue and returns its class name.
     */
    private static String next(HeightActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void shareChatMembershipPriceAndRecordsOnATestScreen() {
        // Built before sign-in, so share leads to the login screen.
        HeightActivity out = Robolectric.buildActivity(HeightActivity.class).setup().get();
        out.findViewById(R.id.share).performClick();
        assertEquals(LoginActivity.class.getName(), next(out));

        Backend.signIn();
        HeightActivity a = Robolectric.buildActivity(HeightActivity.class).setup().get();
        // Waits for the priced pay text, which shows the screen has finished loading.
        Backend.await(() -> "开始测评  ¥8.0".equals(((TextView) a.findViewById(R.id.pay)).getText().toString()));
        // The share count before the click, so the check below can look for exactly one new entry.
        int before = Backend.server().content.shares.size();
        a.findViewById(R.id.share).performClick();
        // While the share popup shows, the window's alpha is 0.3.
        assertEquals(0.3f, a.getWindow().getAttributes().alpha, 0.001);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pyq).performClick();
        // Waits for both the new share entry and the success toast, since sharing completes
        // asynchronously.
        Backend.await(() -> Backend.server().content.shares.size() == before + 1 && "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        String share = Backend.server().content.shares.get(before);
        // The share string is also the assertion message, so a failure prints it.
        assertTrue(share, share.contains("微信朋友圈") && share.contains("HeightWeightMeasurement?source=6"));
        popup.dismiss();
        // Dismissing the popup sets the alpha back to 1.
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0.001);

        a.findViewById(R.id.custsever).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals("com.meiqia.meiqiasdk.stub.CHAT", chat.getAction());
        // openvip gets its click listener only after loading, so the test waits for it before
        // clicking.
        Backend.await(() -> a.findViewById(R.id.openvip).hasOnClickListeners());
        a.findViewById(R.id.openvip).performClick();
        assertEquals(MynoVipActivity.class.getName(), next(a));
        // For a user who is not a member, openvip stays visible after the click.
        assertEquals(View.VISIBLE, a.findViewById(R.id.openvip).getVisibility());
        a.findViewById(R.id.look).performClick();
        Intent look = shadowOf(a).getNextStartedActivity();
        assertEquals(HealthRecorActivity.class.getName(), look.getComponent().getClassName());
        // look opens the records with a "module " extra of 6.
        assertEquals(6, look.getIntExtra("module ", 0));
    }
}
