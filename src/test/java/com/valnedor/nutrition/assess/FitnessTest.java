/*
 * Drives the fitness assessment screens under Robolectric against the Backend test server. The
 * flow goes from the group menu or details screen through the method video popup and the item
 * entry screen, then to the pay screen, or to the health records screen for a member whose order
 * is paid. Tester setup, screen navigation, item entry and reading back the stored record come
 * from ConstitutionTest's helpers. The second test also mounts PhysicalFragment in a bare
 * FragmentActivity to check the result card's progress bar.
 */
package com.valnedor.nutrition.assess;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.gson.JsonObject;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.activity.PhysicalActivity;
import com.valnedor.nutrition.mHome.activity.PhysicalDetailsActivity;
import com.valnedor.nutrition.mHome.activity.PhysucalDetailsActivity;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.mMy.fragment.PhysicalFragment;
import com.valnedor.nutrition.pay.PayActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Collections;

import static com.valnedor.nutrition.assess.ConstitutionTest.enter;
import static com.valnedor.nutrition.assess.ConstitutionTest.lastRecord;
import static com.valnedor.nutrition.assess.ConstitutionTest.next;
import static com.valnedor.nutrition.assess.ConstitutionTest.row;
import static com.valnedor.nutrition.assess.ConstitutionTest.sentItems;
import static com.valnedor.nutrition.assess.ConstitutionTest.someoneTested;
import static com.valnedor.nutrition.assess.ConstitutionTest.tester;
import static com.valnedor.nutrition.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fitness test, from the group menu through the method video to the order. */
@RunWith(RobolectricTestRunner.class)
public class FitnessTest {
    @Before
    public void setUp() {
        // Called before every test; the second test later marks an order paid through this same
        // server object.
        Backend.server();
    }

    @Test
    public void childTestShowsTheChosenMethodVideoAndSendsTheItems() throws Exception {
        someoneTested();
        JSONObject user = Backend.signIn();
        // A 5-year-old tester puts the child screen in range, so pay is enabled.
        tester(user.getString("token"), "体能乙", 5);
        PhysicalActivity menu = Robolectric.buildActivity(PhysicalActivity.class).setup().get();
        menu.findViewById(R.id.child).performClick();
        PhysicalDetailsActivity details = next(menu, PhysicalDetailsActivity.class);
        RecyclerView methods = details.findViewById(R.id.recycler);
        // Waits for both the two method rows and the age, which arrive from separate backend
        // answers.
        Backend.await(() -> methods.getAdapter() != null && methods.getAdapter().getItemCount() == 2
                && text(details, R.id.textage).equals("年龄：5岁"));
        assertTrue(details.findViewById(R.id.pay).isEnabled());

        // Selecting this method decides which video the play button opens.
        row(methods, "双脚连续跳").findViewById(R.id.linear).performClick();
        details.findViewById(R.id.play).performClick();
        Backend.idle();
        // The player sits in the latest PopupWindow the application showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        IjkVideoView player = popup.getContentView().findViewById(R.id.m_evaluate_video_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player's url field is read by reflection to get the address it was given.
        Field url = IjkVideoView.class.getDeclaredField("url");
        url.setAccessible(true);
        // The address of the chosen method's video.
        assertEquals("https://media.example/method4.mp4", url.get(player));
        // Dismissed so the popup doesn't stay over the screen for the rest of the flow.
        popup.dismiss();

        details.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        // peek leaves the Intent queued for next() to build.
        Intent toItems = shadowOf(details).peekNextStartedActivity();
        assertEquals(5, toItems.getIntExtra("adultages", 0));
        PhysucalDetailsActivity items = next(details, PhysucalDetailsActivity.class);
        enter(items.findViewById(R.id.recycler), "立定跳远", "100");
        items.findViewById(R.id.putquest).performClick();
        Backend.await(() -> shadowOf(items).peekNextStartedActivity() != null);
        Intent pay = shadowOf(items).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("体能评估", pay.getStringExtra("body"));
        assertEquals("19.9", pay.getStringExtra("totalamout"));
        // Only the one entered item is sent; untouched items are left out.
        assertEquals(Collections.singletonList("立定跳远 100"), sentItems(user.getString("uid")));
        // The same sporttestview record kind as the constitution test, told apart by source.
        assertEquals("体能", lastRecord(user.getString("uid"), "sporttestview").getAsJsonObject("body").get("source").getAsString());
    }

    @Test
    public void seventeenYearOldMemberGetsTheTeenGroupAndTheRecordsInsteadOfPaying() throws Exception {
        someoneTested();
        JSONObject user = Backend.signIn();
        tester(user.getString("token"), "十七岁", 17);
        // Buys a monthly membership through the backend, then marks that order paid so this user
        // has a paid membership.
        JSONObject order = Backend.call("POST", "app/combo/v1.0/buy?itemId=c1&itemName=" + URLEncoder.encode("月度会员", "UTF-8")
                + "&orderType=6&totalAmount=30", user.getString("token")).getJSONObject("data");
        Backend.server().orders.markPaid(order.getString("orderNum"));
        PhysicalDetailsActivity details = Robolectric.buildActivity(PhysicalDetailsActivity.class,
                new Intent().putExtra("name", "初高中体能增强").putExtra("type", 3)).setup().get();
        // The group field is empty until the backend answers, so the test waits for any text
        // first.
        Backend.await(() -> !text(details, R.id.edit).isEmpty());
        // A 17-year-old lands in 少年组.
        assertEquals("少年组", text(details, R.id.edit));
        details.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        PhysucalDetailsActivity items = next(details, PhysucalDetailsActivity.class);
        enter(items.findViewById(R.id.recycler), "一分钟跳绳", "130");
        items.findViewById(R.id.putquest).performClick();
        Backend.await(() -> shadowOf(items).peekNextStartedActivity() != null);
        // With the paid membership, submitting opens the health records screen instead of
        // PayActivity.
        Intent records = shadowOf(items).getNextStartedActivity();
        assertEquals(HealthRecorActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(9, records.getIntExtra("module ", 0));
        JsonObject record = lastRecord(user.getString("uid"), "sporttestview");
        // The stored record is marked paid at once.
        assertEquals(1, record.get("payStatus").getAsInt());
        // The first sent item carries the group the screen showed.
        assertEquals("少年组", record.getAsJsonObject("body").getAsJsonArray("items").get(0).getAsJsonObject().get("assessgroup").getAsString());

        // the result card draws a 国家体育锻炼标准 item out of 100
        PhysicalFragment card = new PhysicalFragment();
        // commitNow attaches the fragment synchronously, so card.getView() is not null on the next
        // line.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        ProgressBar bar = Backend.row(card.getView().findViewById(R.id.recycler), 1, 0).findViewById(R.id.progress);
        assertEquals(100, bar.getMax());
        // The item is drawn as 80 out of a maximum of 100.
        assertEquals(80, bar.getProgress());
    }
}
