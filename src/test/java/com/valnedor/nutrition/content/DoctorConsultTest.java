/*
 * Covers finding a doctor and sending a paid consultation. The list's consult button and the
 * details screen's ask button both open the consultation screen with a doctor id. On that screen,
 * a description and images are entered, and submitting finishes the screen and opens payment. The
 * backend is then queried to check what was stored, including that only uploads of images still in
 * the grid end up in the annexes. Other tests reuse the static helpers row, count and pickImage.
 */
package com.valnedor.nutrition.content;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.activity.ConsultActivity;
import com.valnedor.nutrition.mHome.activity.DoctorDetailsActivity;
import com.valnedor.nutrition.mHome.activity.DoctorListActivity;
import com.valnedor.nutrition.pay.PayActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.valnedor.nutrition.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Doctor list and details, then a paid expert consultation with an uploaded image. */
@RunWith(RobolectricTestRunner.class)
public class DoctorConsultTest {
    @Before
    public void setUp() {
        Backend.server();
    }

    /** The row at a position of a list, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // Lets pending main-looper work such as adapter updates run before layout, otherwise the
        // wanted row may not be bound yet.
        Backend.idle();
        // The list is measured and laid out at a fixed 1080 by 4000 size so its rows are bound; a
        // row that falls outside that height is not laid out, and findViewByPosition answers null
        // for it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static int count(RecyclerView list) {
        // Answers -1 while no adapter is set, so waits such as count(list) == 2 keep polling
        // instead of throwing.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }


    /** Picks one image from the gallery the way the screen asks for it (add tile, "select", the picker's result) and waits for its upload. */
    static void pickImage(Activity a, RecyclerView grid, String name) throws Exception {
        // Clearing toasts first makes the wait below react only to this pick's success toast, not
        // to one left by an earlier pick.
        ShadowToast.reset();
        // The add tile is the grid's last row, so count minus one picks it; with one image already
        // present the grid has two rows and position 1 is clicked.
        row(grid, count(grid) - 1).performClick();
        Backend.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_dialog_camera_select).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A three-byte file is written so that the picked path exists on disk.
            out.write(new byte[]{1, 2, 3});
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Delivers the picker's answer as if the gallery returned this single item.
        shadowOf(a).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void doctorListAndDetailsLeadToAPaidConsultation() throws Exception {
        String token = Backend.signIn().getString("token");
        DoctorListActivity list = Robolectric.buildActivity(DoctorListActivity.class).setup().get();
        RecyclerView doctors = list.findViewById(R.id.recycler);
        Backend.await(() -> count(doctors) == 2);
        // Position 1 is the second doctor, d2, and its consult button passes that doctor's
        // discounted price along.
        row(doctors, 1).findViewById(R.id.consult).performClick();
        Intent fromList = shadowOf(list).getNextStartedActivity();
        assertEquals(ConsultActivity.class.getName(), fromList.getComponent().getClassName());
        assertEquals("d2", fromList.getStringExtra("id"));
        assertEquals("60.0", fromList.getStringExtra("discountPrice"));

        DoctorDetailsActivity details = Robolectric.buildActivity(DoctorDetailsActivity.class,
                new Intent().putExtra("id", "d1")).setup().get();
        Backend.await(() -> text(details, R.id.name).equals("王医生"));
        assertEquals("24小时内", text(details, R.id.time));
        details.findViewById(R.id.putquest).performClick();
        Intent ask = shadowOf(details).getNextStartedActivity();
        assertEquals("d1", ask.getStringExtra("id"));

        ConsultActivity consult = Robolectric.buildActivity(ConsultActivity.class, ask).setup().get();
        // The price shown comes from whatever the details screen put on the intent.
        assertEquals("50.0", text(consult, R.id.price));
        ((EditText) consult.findViewById(R.id.edit)).setText("孩子不爱吃饭");
        RecyclerView grid = consult.findViewById(R.id.recyclerView);
        pickImage(consult, grid, "dropped.jpg");
        pickImage(consult, grid, "meal.jpg");
        // Clicking the first image, dropped.jpg, removes it, leaving meal.jpg and the add tile.
        row(grid, 0).performClick();
        assertEquals(2, count(grid));
        consult.findViewById(R.id.putquest).performClick();
        // Submitting is asynchronous; the wait ends when the screen finishes, after which the
        // payment intent can be read.
        Backend.await(consult::isFinishing);
        Intent pay = shadowOf(consult).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("type", 0));
        assertEquals("50.0", pay.getStringExtra("totalamout"));

        JSONArray mine = Backend.call("GET", "app/expertconsult/v1.0/page", token).getJSONObject("data").getJSONArray("list");
        JSONObject sent = mine.getJSONObject(0);
        assertEquals("d1", sent.getString("doctorId"));
        assertEquals("孩子不爱吃饭", sent.getString("conditions"));
        // The annexes hold only meal.jpg's uploaded address, prefixed on the server by a number
        // and followed by a trailing comma, so the removed image's upload was left out.
        assertTrue(sent.getString("annexes").matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+-meal\\.jpg,"));
        // The stored consultation is still unpaid, because payment has only been opened.
        assertEquals(0, sent.getInt("payStatus"));
        assertNotNull(pay.getStringExtra("ordernum"));
    }

    @Test
    public void aPictureRemovedWhileItUploadsLeavesTheOtherInTheConsultation() throws Exception {
        String token = Backend.signIn().getString("token");
        ConsultActivity consult = Robolectric.buildActivity(ConsultActivity.class, new Intent().putExtra("id", "d1")
                .putExtra("name", "王医生").putExtra("discountPrice", "0.0").putExtra("price", "50.0")).setup().get();
        ((EditText) consult.findViewById(R.id.edit)).setText("不爱吃菜");
        RecyclerView grid = consult.findViewById(R.id.recyclerView);
        // With no images yet, the add tile is at position 0.
        row(grid, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_dialog_camera_select).performClick();
        Intent picker = shadowOf(consult).getNextStartedActivity();
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String name : new String[]{"gone.jpg", "kept.jpg"}) {
            File file = new File(consult.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
            ImageItem item = new ImageItem();
            item.path = file.getPath();
            items.add(item);
        }
        ShadowToast.reset();
        // Both files come back in one result, so two uploads start together.
        shadowOf(consult).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // the first picture is taken out before the uploads answer (their answers wait for the main looper)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        // row() is not used here because it runs Backend.idle first, which would let the upload
        // answers land before the removal.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Each upload still answers with its own toast; the wait counts both of them since the
        // reset.
        Backend.await(() -> ShadowToast.shownToastCount() == 2);
        // kept.jpg and the add tile remain.
        assertEquals(2, count(grid));
        consult.findViewById(R.id.putquest).performClick();
        Backend.await(consult::isFinishing);
        JSONObject sent = Backend.call("GET", "app/expertconsult/v1.0/page", token).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // Only kept.jpg's address is sent, even though gone.jpg's upload answered after it was
        // removed.
        assertTrue(sent.getString("annexes").matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+-kept\\.jpg,"));
    }

    @Test
    public void askingNeedsALoginAndADescription() {
        DoctorDetailsActivity details = Robolectric.buildActivity(DoctorDetailsActivity.class,
                new Intent().putExtra("id", "d2")).setup().get();
        Backend.await(() -> text(details, R.id.name).equals("李医生"));
        // This test never signs in, so asking is refused with a login toast and no screen opens.
        details.findViewById(R.id.putquest).performClick();
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(details).getNextStartedActivity());

        ConsultActivity consult = Robolectric.buildActivity(ConsultActivity.class, new Intent().putExtra("id", "d2")
                .putExtra("name", "李医生").putExtra("discountPrice", "60.0").putExtra("price", "80.0")).setup().get();
        // With discountPrice 60.0 and price 80.0, the discount shows as the price and the full
        // amount as oldprice.
        assertEquals("60.0", text(consult, R.id.price));
        assertEquals("80.0", text(consult, R.id.oldprice));
        // The description is left empty, so sending is refused before any screen opens.
        consult.findViewById(R.id.putquest).performClick();
        assertEquals("请描述您的病情", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(consult).getNextStartedActivity());
    }
}
