/*
 * Works the settings drawer and popups on the main screen's fifth tab: profile editing with a
 * camera or gallery photo that is cropped and uploaded, the storage permission that gates both,
 * password change, cache cleaning, the contact popup and logout. Each test starts signed out and
 * opens the tab through `myTab`, signing in through `Backend` where it needs to. Popups are read
 * as the application's latest PopupWindow and dialogs as the latest shown one. Each is therefore
 * inspected right after the click that opens it. `MediaScanner` is registered as the media store
 * provider so a camera intent with a file: output can be started.
 */
package com.valnedor.nutrition.core;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.util.DataHelper;
import com.valnedor.nutrition.util.MD5Util;
import com.valnedor.nutrition.util.SPUtils;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Before
    public void setUp() {
        LoginTest.fresh();
        // An empty `sso_tk` leaves each test signed out until it signs in.
        SPUtils.getInstance().put("sso_tk", "");
    }

    private static ActivityController<MainActivity> myTab() {
        // `Backend.idle` runs after setup so the screen's startup requests have been answered
        // before the tab is clicked.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.idle();
        LoginTest.click(c.get().findViewById(R.id.main_bottom_bar_tips5_linear_layout));
        return c;
    }

    private static PopupWindow popup() {
        // Looks at the latest popup of the whole application, so it refers to whichever popup
        // opened last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Turns the checked exception into an unchecked one, so the field can be read inside an
     * `await` lambda.
     */
    private static Object getQuietly(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeJpeg(File file) throws Exception {
        // The target folders may not exist yet, so they are created before writing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * The device's media store, as far as the platform uses it here: a camera request for an app that targets SDK 28
     * has its file: output scanned first (Intent.migrateExtraStreamToClipData); the scan answers the file.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // `arg` is taken as a file path and answered as its own file: Uri under EXTRA_STREAM,
            // so the scanned path maps back to the same file.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the other overrides do nothing.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void editUserTakesAPhotoCropsUploadsAndSaves() throws Exception {
        // Registered before the capture intent is started, since starting it scans the file:
        // output.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        Backend.signIn();
        // Storage is granted up front so taking a photo goes straight to the camera; the next test
        // covers the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = myTab().get();
        LoginTest.click(main.findViewById(R.id.m_my_setting));
        DrawerLayout drawer = main.findViewById(R.id.view_drawer_layout);
        // Lets the drawer's open animation run its full second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that ends the slide
        Backend.idle();
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));

        LoginTest.click(main.findViewById(R.id.edituser));
        View edit = popup().getContentView();
        // camera: the camera app writes the photo where it was asked to
        LoginTest.click(edit.findViewById(R.id.takephoto));
        // The dialog's take button asks for the camera app.
        LoginTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.m_dialog_camera_take));
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Acts as the camera app by writing a real JPEG where EXTRA_OUTPUT points.
        writeJpeg(new File(photo.getPath()));
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(main).getNextStartedActivity();
        // The crop screen is given exactly the Uri the camera wrote to.
        assertEquals(photo, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // the crop screen writes its result and answers its output
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        writeJpeg(new File(cropped.getPath()));
        // Answers the crop the way UCrop does, with the output Uri in the result intent.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        Field uploaded = MainActivity.class.getDeclaredField("mImgPath");
        uploaded.setAccessible(true);
        // The upload finishes off the main thread, so the test polls the private `mImgPath` until
        // it is set.
        Backend.await(() -> getQuietly(uploaded, main) != null);

        ((TextView) edit.findViewById(R.id.name)).setText("新名字");
        // Saving closes the popup once the backend has answered; after that, the new name and the
        // avatar URL are stored in SPUtils.
        LoginTest.click(edit.findViewById(R.id.preser));
        Backend.await(() -> !popup().isShowing());
        assertEquals("新名字", SPUtils.getInstance().getString("username", ""));
        String avatar = SPUtils.getInstance().getString("avatar", "");
        // Reading at least one byte from the avatar URL shows the uploaded picture is served.
        try (InputStream in = new URL(avatar).openStream()) {
            assertTrue(in.read() >= 0);
        }
        Intent again = shadowOf(main).getNextStartedActivity();
        // Saving also starts an intent that carries page 2.
        assertEquals(2, again.getIntExtra("page", -1));

        // gallery: the picked picture goes to the crop screen
        LoginTest.click(main.findViewById(R.id.edituser));
        LoginTest.click(popup().getContentView().findViewById(R.id.takephoto));
        LoginTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.m_dialog_camera_select));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A picked content: Uri goes to the crop screen unchanged, so no file is written for the
        // gallery path.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, shadowOf(main).getNextStartedActivity().getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }

    @Test
    public void cameraOrGalleryOpensOnceStorageIsAllowed() {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        Backend.signIn();
        MainActivity main = myTab().get();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Passed to `onRequestPermissionsResult` the way the platform would answer the request.
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        LoginTest.click(main.findViewById(R.id.edituser));
        LoginTest.click(popup().getContentView().findViewById(R.id.takephoto));
        LoginTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.m_dialog_camera_take));
        // Without storage permission, the click starts the platform's permission request instead
        // of the camera.
        assertTrue(shadowOf(main).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // The grant is recorded first and then reported, so the screen finds the permission held
        // and goes on to the camera.
        main.onRequestPermissionsResult(MainActivity.REQUEST_PERMISSION, storage, granted);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivity().getAction());

        // Revoking storage makes the gallery path ask again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        main = myTab().get(); // a new screen: the platform still counts the request answered above as open
        LoginTest.click(main.findViewById(R.id.edituser));
        LoginTest.click(popup().getContentView().findViewById(R.id.takephoto));
        LoginTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.m_dialog_camera_select));
        assertTrue(shadowOf(main).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        main.onRequestPermissionsResult(MainActivity.REQUEST_PERMISSION, storage, granted);
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void changePasswordChecksTheOldOneOnTheServer() throws Exception {
        String phone = Backend.newPhone();
        // Registers a new phone with the code the backend sent; the saved user info has the MD5 of
        // old111 as its password.
        Backend.call("POST", "app/user/v1.0/sendCode?mobile=" + phone, null);
        Backend.call("POST", "app/user/v1.0/register?mobile=" + phone + "&code=" + LoginTest.codes().get(phone), null);
        DataHelper.saveUserInfo(Backend.call("PUT", "app/user/v1.0/registerInfo?mobile=" + phone + "&username=u&password=" + MD5Util.encrypt("old111"), null));
        MainActivity main = myTab().get();
        // Clearing the log means the address check below sees only the password-change requests.
        LoginTest.server.accessLog.clear();

        LoginTest.click(main.findViewById(R.id.password));
        View view = popup().getContentView();
        ((TextView) view.findViewById(R.id.oldpassword)).setText("wrong1");
        ((TextView) view.findViewById(R.id.newpassword)).setText("new222");
        LoginTest.click(view.findViewById(R.id.commify));
        Backend.await(() -> !popup().isShowing());
        LoginTest.assertNoPasswordInAnAddress();
        // A wrong old password is refused on the server, so a login with new222 still returns a
        // nonzero code.
        assertNotEquals(0, Backend.call("POST", "app/user/v1.0/login?mobile=" + phone + "&password=" + MD5Util.encrypt("new222"), null).getInt("code"));

        LoginTest.click(main.findViewById(R.id.password));
        view = popup().getContentView();
        ((TextView) view.findViewById(R.id.oldpassword)).setText("old111");
        ((TextView) view.findViewById(R.id.newpassword)).setText("new222");
        LoginTest.click(view.findViewById(R.id.commify));
        Backend.await(() -> !popup().isShowing());
        // Code 0: with the right old password, the change went through and the new password logs
        // in.
        assertEquals(0, Backend.call("POST", "app/user/v1.0/login?mobile=" + phone + "&password=" + MD5Util.encrypt("new222"), null).getInt("code"));
    }

    @Test
    public void cleanCacheContactAndLogOut() throws Exception {
        Backend.signIn();
        ActivityController<MainActivity> c = myTab();
        MainActivity main = c.get();
        File cached = new File(main.getCacheDir(), "old.tmp");
        // A file put in the cache dir must be gone after the positive button of the clean dialog.
        assertTrue(cached.createNewFile());
        LoginTest.click(main.findViewById(R.id.clean));
        AlertDialog clean = ShadowAlertDialog.getLatestAlertDialog();
        LoginTest.click(clean.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(cached.exists());

        LoginTest.click(main.findViewById(R.id.m_setting_contact_text));
        PopupWindow contact = popup();
        assertTrue(contact.isShowing());
        // The contact popup's back control closes it.
        LoginTest.click(contact.getContentView().findViewById(R.id.buck));
        assertFalse(contact.isShowing());

        LoginTest.click(main.findViewById(R.id.m_setting_loginout));
        // Logging out empties the stored token.
        assertEquals("", SPUtils.getInstance().getString("sso_tk", ""));
        Intent back = shadowOf(main).getNextStartedActivity();
        // The intent that logout started is handed back to the running MainActivity as a new
        // intent.
        c.newIntent(back);
        Backend.idle();
        // The fifth tab stays selected after the restart.
        assertTrue(main.findViewById(R.id.main_bottom_bar_tips5_image_view).isSelected());
        // The my-page fragment is found by its tag "my" to read its signed-out username label.
        View my = main.getSupportFragmentManager().findFragmentByTag("my").getView();
        assertEquals("登录/注册", ((TextView) my.findViewById(R.id.m_my_username)).getText().toString());
        // logged out, the settings icon leads to the login screen
        LoginTest.click(my.findViewById(R.id.m_my_setting));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
