/*
 * Covers the function assessment menu and its two screens under Robolectric against the Backend
 * test server. On the photo screen, photos are picked through the gallery picker, uploaded, and
 * one removed again before ordering. On the questionnaire screen, tapped options build the
 * per-group answer list. click finds views by exact text; pickPhoto answers the picker's Intent
 * with a small file from the app cache and waits for the upload toast. Each test checks the pay
 * Intent's extras and the body the backend stored, under cmsconsult or functiondetection.
 */
package com.valnedor.nutrition.assess;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.activity.FunctionActivity;
import com.valnedor.nutrition.mHome.activity.FunctionPhotoActivity;
import com.valnedor.nutrition.mHome.activity.FunctionQuestActivity;
import com.valnedor.nutrition.pay.PayActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.valnedor.nutrition.assess.ConstitutionTest.lastRecord;
import static com.valnedor.nutrition.assess.ConstitutionTest.next;
import static com.valnedor.nutrition.assess.ConstitutionTest.row;
import static com.valnedor.nutrition.assess.ConstitutionTest.tester;
import static com.valnedor.nutrition.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The function assessment menu with the photo assessment, and the function questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class FunctionTest {
    @Before
    public void setUp() {
        // Called before every test; lastRecord reads the records of this same server object.
        Backend.server();
    }

    /** Clicks the first view under root that shows exactly this text. */
    static boolean click(View root, String text) {
        // Exact match, unlike ConstitutionTest.shows, which accepts any text containing the given
        // one.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            // performClick returns true only when a click listener ran. A matching view with no
            // listener returns false and the search goes on.
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Stops at the first child whose subtree took the click.
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks a photo in the gallery picker the screen started, as the user would, and waits for its upload. */
    static void pickPhoto(Activity screen, String name) throws Exception {
        // Reset so a toast from an earlier upload can't satisfy the wait below.
        ShadowToast.reset();
        // Consumes the picker Intent the screen started, and checks that it targets
        // ImageGridActivity.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), asked.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a few bytes to a file in the cache directory so the upload has content to send.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Delivers the picker's answer to the screen's onActivityResult, with ImagePicker's result
        // code and the list of one picked item.
        shadowOf(screen).receiveResult(asked, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // The screen toasts 上传成功 once the backend has taken the upload.
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks these photos through the add tile (photo, then gallery), then removes the first one again. */
    public static void pickPhotosAndRemoveTheFirst(Activity screen, RecyclerView grid, String... names) throws Exception {
        for (String name : names) {
            // The add tile is the last tile, so with tiles tiles it sits at position tiles - 1.
            int tiles = grid.getAdapter().getItemCount();
            Backend.row(grid, tiles, tiles - 1).performClick();
            PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // On this screen the add tile opens a popup whose first option opens a dialog. The
            // dialog's select option then starts the picker.
            chooser.getContentView().findViewById(R.id.m_dialog_camera_take).performClick();
            Backend.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.m_dialog_camera_select).performClick();
            pickPhoto(screen, name);
        }
        // After n photos the grid holds n photos plus the add tile, so n + 1 tiles; tile 0 is the
        // first photo. For two names that is 3 tiles, and 2 after the removal.
        Backend.row(grid, names.length + 1, 0).performClick();
    }

    /**
     * Each test builds the menu fresh and clicks one entry on it.
     */
    private static FunctionActivity menu() {
        return Robolectric.buildActivity(FunctionActivity.class).setup().get();
    }

    @Test
    public void photoAssessmentUploadsThePhotoAndOrders() throws Exception {
        JSONObject user = Backend.signIn();
        tester(user.getString("token"), "功能丙", 30);
        FunctionActivity menu = menu();
        menu.findViewById(R.id.photo).performClick();
        FunctionPhotoActivity photo = next(menu, FunctionPhotoActivity.class);
        // The tester card fills only once the backend has answered.
        Backend.await(() -> text(photo, R.id.textname).equals("功能丙"));
        RecyclerView grid = photo.findViewById(R.id.recyclerView);
        // Lets the grid lay out its add tile before pickPhotosAndRemoveTheFirst looks it up.
        Backend.idle();
        // removing a photo takes its upload out of the order too
        pickPhotosAndRemoveTheFirst(photo, grid, "dropped.jpg", "shoulder.jpg");
        assertEquals(2, grid.getAdapter().getItemCount());

        ((EditText) photo.findViewById(R.id.edittext)).setText("右肩抬不高");
        // Submitting uploads nothing new; it posts the description with the uploaded photo
        // addresses and starts payment.
        photo.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(photo).peekNextStartedActivity() != null);
        Intent pay = shadowOf(photo).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("功能测评图像", pay.getStringExtra("subject"));
        // The photo assessment is priced 99.0.
        assertEquals("99.0", pay.getStringExtra("totalamout"));
        JsonObject sent = lastRecord(user.getString("uid"), "cmsconsult").getAsJsonObject("body");
        assertEquals("右肩抬不高", sent.get("content").getAsString());
        // Only shoulder.jpg's stored address is sent, followed by a comma; dropped.jpg's address
        // is absent after its removal.
        assertTrue(sent.get("imgUrl").getAsString().matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+-shoulder\\.jpg,"));
    }

    @Test
    public void questionnaireSendsOneAnswerPerGroupWithItsScore() throws Exception {
        JSONObject user = Backend.signIn();
        tester(user.getString("token"), "功能丁", 40);
        FunctionActivity menu = menu();
        menu.findViewById(R.id.quest).performClick();
        FunctionQuestActivity quest = next(menu, FunctionQuestActivity.class);
        RecyclerView groups = quest.findViewById(R.id.expandablelistview);
        Backend.await(() -> groups.getAdapter() != null && text(quest, R.id.name).equals("功能丁"));
        // Two options in the same group, one after the other: only the later one may be sent for
        // that group.
        assertTrue(click(row(groups, "肩颈"), "久坐后酸痛"));
        // Idles after each tap so the adapter redraws before the next row lookup.
        Backend.idle();
        assertTrue(click(row(groups, "肩颈"), "活动自如"));
        Backend.idle();
        assertTrue(click(row(groups, "腰背"), "弯腰受限"));
        Backend.idle();
        quest.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(quest).peekNextStartedActivity() != null);
        Intent pay = shadowOf(quest).getNextStartedActivity();
        assertEquals("功能测评问卷", pay.getStringExtra("body"));
        // The questionnaire is priced 29.9.
        assertEquals("29.9", pay.getStringExtra("totalamout"));
        JsonObject sent = lastRecord(user.getString("uid"), "functiondetection").getAsJsonObject("body");
        // One entry per group in group order, each with its score. The problem texts stored differ
        // from the tapped labels, and the test pins them as the screen sends them.
        assertEquals("[{\"item\":\"肩颈\",\"score\":10,\"problem\":\"无不适\"},{\"item\":\"腰背\",\"score\":2,\"problem\":\"经常酸痛\"}]",
                sent.get("optList").toString());
        // The tester's member id goes with the answers.
        assertNotNull(sent.get("memberId"));
    }
}
