/*
 * Starts guide, ad, camera and preview screens each from its own intent, and checks what each one
 * starts next and whether it finishes. The camera tests feed the screen inputs directly: a spliced
 * JPEG goes straight into the private picture callback, and the shadow camera's autofocus callback
 * is fired to finish a shot. The preview's answer is then handed back to the camera screen as an
 * activity result. Dialogs are read through `ShadowDialog.getLatestDialog`, so each one is checked
 * right after it appears, before the next dialog replaces it.
 */
package com.valnedor.nutrition.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.aMain.activity.CameraPreviewActivity;
import com.valnedor.nutrition.aMain.activity.MyCameraActivity;
import com.valnedor.nutrition.dialog.CommonDialog;
import com.valnedor.nutrition.dialog.LoadingDialog;
import com.valnedor.nutrition.dialog.PaymentDialog;
import com.valnedor.nutrition.dialog.PersonalityTestDialog;
import com.valnedor.nutrition.dialog.SingleDialog;
import com.valnedor.nutrition.login.activity.AdvertActivity;
import com.valnedor.nutrition.login.activity.GuideActivity;
import com.valnedor.nutrition.login.activity.NewGuideActivity;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.view.CameraPreview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens and dialogs nothing in the app starts, each started by its own intent. */
@RunWith(RobolectricTestRunner.class)
public class DeadEndScreensTest {
    @Before
    public void setUp() {
        // Each test starts from the clean state that `LoginTest.fresh` sets up.
        LoginTest.fresh();
    }

    private static String started(Activity a) {
        // Each call consumes one started intent, so a second call sees the next one.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void guidePagesLeadToTheMainScreen() {
        // Set to true so the skip can be seen writing false; the read below defaults to true, so
        // false proves the write happened.
        SPUtils.getInstance().put("isFirstUse", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The guide lays its content out under the status bar.
        assertTrue((guide.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        LoginTest.click(guide.findViewById(R.id.guide_jump_text_view1));
        assertFalse(SPUtils.getInstance().getBoolean("isFirstUse", true));
        assertEquals(NewGuideActivity.class.getName(), started(guide));
        assertTrue(guide.isFinishing());

        NewGuideActivity next = Robolectric.buildActivity(NewGuideActivity.class).setup().get();
        ViewPager pager = next.findViewById(R.id.new_guide_view_pager);
        LoginTest.click(next.findViewById(R.id.new_guide_jump_text_view1));
        // Each jump button moves the pager one page on; the third page's button leaves for
        // MainActivity.
        assertEquals(1, pager.getCurrentItem());
        LoginTest.click(next.findViewById(R.id.new_guide_jump_text_view2));
        assertEquals(2, pager.getCurrentItem());
        LoginTest.click(next.findViewById(R.id.new_guide_know_text_view3));
        assertEquals(MainActivity.class.getName(), started(next));
        assertTrue(next.isFinishing());
    }

    @Test
    public void theAdScreenWithNoAdGoesOnToMain() {
        AdvertActivity ad = Robolectric.buildActivity(AdvertActivity.class).setup().get();
        // With no ad to show, the screen reports it in a toast and moves straight on to the main
        // screen.
        assertEquals("no ad", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), started(ad));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void aPictureTakenSidewaysIsHandedOnUpright() {
        ByteArrayOutputStream wide = new ByteArrayOutputStream();
        // A 40-wide, 20-high JPEG, so a quarter turn is visible as swapped sides.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, wide);
        // the camera's EXIF says: turn 90 degrees to show it (APP1, big-endian TIFF, Orientation 6)
        byte[] exif = {(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
        // The APP1 segment is spliced in right after the two-byte JPEG start marker, where EXIF
        // readers look for it; the rest of the image follows unchanged.
        ByteArrayOutputStream taken = new ByteArrayOutputStream();
        taken.write(wide.toByteArray(), 0, 2);
        taken.write(exif, 0, exif.length);
        taken.write(wide.toByteArray(), 2, wide.size() - 2);

        MyCameraActivity camera = Robolectric.buildActivity(MyCameraActivity.class).setup().get();
        // The private `mPictureCallback` is the JPEG callback the camera would invoke; calling it
        // directly skips the camera hardware.
        Camera.PictureCallback jpeg = ReflectionHelpers.getField(camera, "mPictureCallback");
        jpeg.onPictureTaken(taken.toByteArray(), null);
        // The processed picture travels to the next screen in the "data" extra.
        byte[] sent = shadowOf(camera).getNextStartedActivity().getByteArrayExtra("data");
        Bitmap shown = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        // 40×20 turned 90 degrees becomes 20×40, proving the orientation tag was applied.
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());
    }

    @Test
    public void cameraTakesAPictureAndThePreviewHandsItBack() {
        // Tag 2 selects the side full-body tip shown in `m_camera_tips_text`.
        Intent side = new Intent(RuntimeEnvironment.getApplication(), MyCameraActivity.class).putExtra("tag", 2);
        MyCameraActivity camera = Robolectric.buildActivity(MyCameraActivity.class, side).setup().get();
        assertEquals("侧面全身照", ((TextView) camera.findViewById(R.id.m_camera_tips_text)).getText().toString());
        LoginTest.click(camera.findViewById(R.id.m_camera_take_btn));
        // The camera is read from the `CameraPreview` that sits as the first child of the photo
        // container.
        Camera device = ((CameraPreview) ((ViewGroup) camera.findViewById(R.id.m_camera_sv_photo)).getChildAt(0)).getCamera();
        // Taking a picture waits on autofocus; reporting success through the shadow camera
        // completes the shot.
        shadowOf(device).invokeAutoFocusCallback(true, device);
        Intent preview = shadowOf(camera).getNextStartedActivity();
        assertEquals(CameraPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview is started with flag 3; its finish button answers with flag 2, checked
        // below.
        assertEquals(3, preview.getIntExtra("flag", 0));
        byte[] jpeg = preview.getByteArrayExtra("data");

        CameraPreviewActivity shown = Robolectric.buildActivity(CameraPreviewActivity.class, preview).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.m_camera_preview_ll).getVisibility());
        LoginTest.click(shown.findViewById(R.id.m_camera_preview_finish_text));
        assertTrue(shown.isFinishing());
        Intent answer = shadowOf(shown).getResultIntent();
        assertEquals(2, answer.getIntExtra("flag", 0));

        // Feeding the preview's answer back makes the camera screen finish with RESULT_OK and the
        // same JPEG bytes it took.
        shadowOf(camera).receiveResult(preview, Activity.RESULT_OK, answer);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertArrayEquals(jpeg, shadowOf(camera).getResultIntent().getByteArrayExtra("data"));

        // Built with no intent, the preview has no picture: it shows the failure toast and
        // finishes.
        CameraPreviewActivity empty = Robolectric.buildActivity(CameraPreviewActivity.class).setup().get();
        assertEquals("获取数据失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void dialogsShowAndReportTheirButtons() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Gathers every value the three button dialogs report; only the whole list is checked,
        // after the personality dialog.
        List<Integer> pressed = new ArrayList<>();

        SingleDialog single = new SingleDialog();
        single.create(host, 0);
        single.setData("标题", "内容", "确定", "取消", pressed::add);
        single.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("标题", ((TextView) shown.findViewById(R.id.dialog_single_title)).getText().toString());
        LoginTest.click(shown.findViewById(R.id.dialog_single_btn));
        LoginTest.click(shown.findViewById(R.id.dialog_single_btn_two));

        PaymentDialog payment = new PaymentDialog();
        payment.create(host);
        // The payment dialog is given empty strings, since only its buttons are under test.
        payment.setData("", "", "", pressed::add);
        payment.show();
        Dialog paymentShown = ShadowDialog.getLatestDialog();
        LoginTest.click(paymentShown.findViewById(R.id.dialog_payment_confirm_btn));
        LoginTest.click(paymentShown.findViewById(R.id.dialog_payment_cancle_btn));
        // Once both buttons have been pressed, the payment dialog is closed.
        assertFalse(paymentShown.isShowing());

        PersonalityTestDialog test = new PersonalityTestDialog(host, "测评", "说明", pressed::add);
        test.show();
        Dialog testShown = ShadowDialog.getLatestDialog();
        LoginTest.click(testShown.findViewById(R.id.dialog_test_tv_right));
        LoginTest.click(testShown.findViewById(R.id.dialog_test_tv_left));
        assertFalse(testShown.isShowing());
        assertEquals(java.util.Arrays.asList(1, 2, 1, 2), pressed);

        List<String> tips = new ArrayList<>();
        // No `show()` call: the constructor shows the dialog itself, so it is found as the latest
        // dialog.
        new CommonDialog(host, new String[]{"拍照", "相册"}, 0) {
            @Override
            public void onTips1Click() {
                tips.add("1");
            }

            @Override
            public void onTips2Click() {
                tips.add("2");
            }
        };
        Dialog common = ShadowDialog.getLatestDialog();
        assertTrue(common.isShowing());
        LoginTest.click(common.findViewById(R.id.alert_tips2_text_view));
        LoginTest.click(common.findViewById(R.id.alert_tips1_text_view));
        // Each tip records its own number in click order; the third tip only dismisses.
        assertEquals(java.util.Arrays.asList("2", "1"), tips);
        LoginTest.click(common.findViewById(R.id.alert_tips3_text_view));
        assertFalse(common.isShowing());

        LoadingDialog loading = new LoadingDialog(host);
        loading.setText("加载中");
        loading.show();
        Dialog loadingShown = ShadowDialog.getLatestDialog();
        assertEquals("加载中", ((TextView) loadingShown.findViewById(R.id.dialog_progressbar_loading_text)).getText().toString());
        // Cancelling the loading dialog hides it.
        loading.cancel();
        assertFalse(loadingShown.isShowing());
    }
}
