/*
 * Covers the posture assessment screen under Robolectric against the Backend test server. The
 * first test orders with photos, then follows the same screen's history list through unpaid, paid
 * and deleted states. The other tests check which tester goes with the order when he is picked
 * from the tester list before or after a photo, and that a photo removed while its upload runs is
 * left out. An ActivityController is kept where a test must pause and resume the screen; after
 * each resume the tests wait for the card or the history list to show the expected state. Orders
 * are read back through lastRecord under movementposture.
 */
package com.valnedor.nutrition.assess;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.activity.PostureActivity;
import com.valnedor.nutrition.mMy.activity.MynoVipActivity;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.web.WebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import static com.valnedor.nutrition.assess.ConstitutionTest.lastRecord;
import static com.valnedor.nutrition.assess.ConstitutionTest.row;
import static com.valnedor.nutrition.assess.ConstitutionTest.tester;
import static com.valnedor.nutrition.Backend.text;
import static com.valnedor.nutrition.assess.FunctionTest.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A posture assessment with photos, its history, a paid record's report and deleting a record. */
@RunWith(RobolectricTestRunner.class)
public class PostureTest {
    @Before
    public void setUp() {
        // Called before every test; orders and records are read from this same server object.
        Backend.server();
    }

    @Test
    public void sittingPostureIsSentListedReportedAndDeleted() throws Exception {
        JSONObject user = Backend.signIn();
        tester(user.getString("token"), "坐姿戊", 12);
        // The sitting posture entry starts from the membership screen, and its Intent is reused to
        // build PostureActivity.
        MynoVipActivity vip = Robolectric.buildActivity(MynoVipActivity.class).setup().get();
        vip.findViewById(R.id.zuozilin).performClick();
        Intent start = shadowOf(vip).getNextStartedActivity();
        ActivityController<PostureActivity> c = Robolectric.buildActivity(PostureActivity.class, start).setup();
        PostureActivity posture = c.get();
        // Waits for both the price and the tester card, which come from backend answers.
        Backend.await(() -> text(posture, R.id.pay).equals("开始测评¥39.9") && text(posture, R.id.textname).equals("坐姿戊"));
        assertEquals("坐姿", text(posture, R.id.title));

        RecyclerView grid = posture.findViewById(R.id.recyclerView);
        Backend.idle();
        // Here the add tile opens the dialog directly, with no popup first as on the function
        // photo screen.
        for (String name : new String[]{"dropped.jpg", "sitting.jpg"}) {
            int tiles = grid.getAdapter().getItemCount();
            Backend.row(grid, tiles, tiles - 1).performClick();
            Backend.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.m_dialog_camera_select).performClick();
            pickPhoto(posture, name);
        }
        // Three tiles after two photos; tile 0, dropped.jpg, is removed, leaving one photo and the
        // add tile.
        Backend.row(grid, 3, 0).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());
        ((EditText) posture.findViewById(R.id.descr)).setText("久坐驼背");
        posture.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(posture).peekNextStartedActivity() != null);
        Intent pay = shadowOf(posture).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("坐姿评估", pay.getStringExtra("body"));
        JsonObject record = lastRecord(user.getString("uid"), "movementposture");
        // The stored fileUrl holds only sitting.jpg's address, followed by a comma.
        assertTrue(record.getAsJsonObject("body").get("fileUrl").getAsString().matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+-sitting\\.jpg,"));

        // back from payment unpaid: the record is listed, not yet done, and opens nothing
        RecyclerView history = posture.findViewById(R.id.posturecy);
        // Pausing and resuming, as when coming back from payment, lets the history list show the
        // new record.
        c.pause().resume();
        Backend.await(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1 && row(history, "坐姿戊") != null);
        View item = row(history, "坐姿戊");
        assertEquals(View.VISIBLE, item.findViewById(R.id.nocom).getVisibility());
        item.performClick();
        // Clicking an unpaid record starts nothing.
        assertNull(shadowOf(posture).getNextStartedActivity());

        // The order number comes from the pay Intent, so the record just made becomes paid.
        Backend.server().orders.markPaid(pay.getStringExtra("ordernum"));
        c.pause().resume();
        // After another resume the same row shows the complete marker instead.
        Backend.await(() -> row(history, "坐姿戊") != null && row(history, "坐姿戊").findViewById(R.id.complete).getVisibility() == View.VISIBLE);
        row(history, "坐姿戊").performClick();
        Intent report = shadowOf(posture).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
        // The report opens in a WebViewActivity whose url carries the record's id and the user's
        // token.
        assertTrue(report.getStringExtra("url").contains("?id=" + record.get("id").getAsString() + "&token=" + user.getString("token")));

        // The delete control opens a confirmation dialog; its neutral button confirms.
        row(history, "坐姿戊").findViewById(R.id.noteedit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The row leaves the list once the backend has deleted the record.
        Backend.await(() -> history.getAdapter().getItemCount() == 0);
        // The backend's page for postureType=1 is empty as well, so the record is gone there too.
        assertTrue(Backend.call("GET", "app/movementposture/v1.0/page?postureType=1", user.getString("token"))
                .getJSONObject("data").getJSONArray("list").length() == 0);
    }

    /** Picks a tester on the card, as TesterListActivity answers a tap on his row. */
    private static void pickTester(ActivityController<PostureActivity> c, String id, String name) {
        // The modify button starts the tester list, whose Intent is consumed here.
        PostureActivity posture = c.get();
        posture.findViewById(R.id.modify).performClick();
        Intent list = shadowOf(posture).getNextStartedActivity();
        // Pause before the result and resume after, as when coming back from the list, with result
        // code 2 and the picked id.
        c.pause();
        shadowOf(posture).receiveResult(list, 2, new Intent().putExtra("id", id));
        c.resume();
        // The card shows the new name only after the reload ends.
        Backend.await(() -> text(posture, R.id.textname).equals(name));
    }

    @Test
    public void testerPickedFromTheListGoesWithTheOrder() throws Exception {
        JSONObject user = Backend.signIn();
        // The first tester becomes the default; the second is the one picked later.
        tester(user.getString("token"), "默认己", 30);
        String picked = tester(user.getString("token"), "选中庚", 9);
        // Built directly with type 3 rather than from the membership screen.
        ActivityController<PostureActivity> c = Robolectric.buildActivity(PostureActivity.class, new Intent().putExtra("type", 3)).setup();
        PostureActivity posture = c.get();
        Backend.await(() -> text(posture, R.id.textname).equals("默认己"));
        Backend.idle();
        ((RecyclerView) posture.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Backend.idle();
        // Same dialog-then-picker path as in the first test, for one photo.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_dialog_camera_select).performClick();
        pickPhoto(posture, "running.jpg");
        // A pause and resume after the photo, before the tester is picked.
        c.pause().resume();
        pickTester(c, picked, "选中庚");
        ((EditText) posture.findViewById(R.id.descr)).setText("跑步内八");
        posture.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(posture).peekNextStartedActivity() != null);
        JsonObject sent = lastRecord(user.getString("uid"), "movementposture").getAsJsonObject("body");
        // The order carries the picked tester's id, name and age of 9, not the default's.
        assertEquals(picked, sent.get("memberId").getAsString());
        assertEquals("选中庚", sent.get("name").getAsString());
        assertEquals(9, sent.get("age").getAsInt());
    }

    @Test
    public void testerPickedBeforeThePhotoStaysWithTheOrder() throws Exception {
        JSONObject user = Backend.signIn();
        tester(user.getString("token"), "默认己", 30);
        String picked = tester(user.getString("token"), "选中庚", 9);
        ActivityController<PostureActivity> c = Robolectric.buildActivity(PostureActivity.class, new Intent().putExtra("type", 3)).setup();
        PostureActivity posture = c.get();
        Backend.await(() -> text(posture, R.id.textname).equals("默认己"));
        // This time the tester is picked before any photo.
        pickTester(c, picked, "选中庚");
        ((RecyclerView) posture.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Backend.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_dialog_camera_select).performClick();
        // Pausing before the picker's answer and resuming after, as when the picker sat on top,
        // runs a resume after the pick.
        c.pause();
        pickPhoto(posture, "running.jpg");
        c.resume();
        // Idles for 500 ms so any late reload of the card lands before the check; the picked name
        // must still be shown.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Backend.idle();
        }
        assertEquals("选中庚", text(posture, R.id.textname));
        ((EditText) posture.findViewById(R.id.descr)).setText("跑步内八");
        posture.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(posture).peekNextStartedActivity() != null);
        // The order still carries the tester picked before the photo.
        assertEquals(picked, lastRecord(user.getString("uid"), "movementposture").getAsJsonObject("body").get("memberId").getAsString());
    }

    @Test
    public void photoRemovedWhileItUploadsIsLeftOutOfTheOrder() throws Exception {
        JSONObject user = Backend.signIn();
        tester(user.getString("token"), "撤图壬", 30);
        PostureActivity posture = Robolectric.buildActivity(PostureActivity.class, new Intent().putExtra("type", 1)).setup().get();
        Backend.await(() -> text(posture, R.id.textname).equals("撤图壬"));
        RecyclerView grid = posture.findViewById(R.id.recyclerView);
        Backend.idle();
        // With no photos yet, the first child is the add tile.
        grid.getChildAt(0).performClick();
        Backend.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_dialog_camera_select).performClick();
        pickPhoto(posture, "kept.jpg");
        // a second photo is removed again before its upload has answered
        Backend.row(grid, 2, 1).performClick();
        Backend.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_dialog_camera_select).performClick();
        // Consumes the picker Intent the dialog started.
        Intent asked = shadowOf(posture).getNextStartedActivity();
        ImageItem item = new ImageItem();
        // Reuses the kept.jpg file that pickPhoto already wrote.
        item.path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.jpg").getPath();
        // Reset so the earlier upload's toast can't satisfy the wait below.
        ShadowToast.reset();
        // Delivers the second pick without waiting, so its upload is still running.
        shadowOf(posture).receiveResult(asked, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(item))));
        // Measure and layout with fixed sizes so the new photo tile gets a view holder to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        // Removes the second photo, at position 1, before its upload answers.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits until the screen toasts 上传成功 again for an upload.
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two tiles remain: kept.jpg and the add tile.
        assertEquals(2, grid.getAdapter().getItemCount());
        ((EditText) posture.findViewById(R.id.descr)).setText("坐姿前倾");
        posture.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(posture).peekNextStartedActivity() != null);
        // Only kept.jpg's address is sent; the removed photo's upload does not join the order.
        assertTrue(lastRecord(user.getString("uid"), "movementposture").getAsJsonObject("body").get("fileUrl").getAsString()
                .matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+-kept\\.jpg,"));
    }
}
