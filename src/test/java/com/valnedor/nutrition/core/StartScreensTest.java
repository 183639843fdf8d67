/*
 * Checks the splash screen's two paths, chosen by the isFirstUse preference, and how MainActivity
 * handles its page extra and the back key. Robolectric's main looper is paused, so idleFor moves
 * the clock forward and only then do delayed posts run, which lets the tests pin down when the
 * splash screen moves on. shown, from StartTest, gives the fragment that the instanceof checks
 * compare with the expected tabs.
 */
package com.valnedor.nutrition.core;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.login.activity.SplashActivity;
import com.valnedor.nutrition.mHome.fragment.LanguageFragment;
import com.valnedor.nutrition.mMy.MyFragment;
import com.valnedor.nutrition.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static com.valnedor.nutrition.StartTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start and later starts; the main screen's page extra and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    @Before
    public void setUp() {
        // Only the backend is reset; nothing here goes through a ButterKnife click listener.
        Backend.server();
    }

    @Test
    public void firstStartAsksForPermissionsThenOpensMain() {
        SPUtils.getInstance().put("isFirstUse", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first start asks for permissions at once, and the flag is cleared as soon as it
        // does.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CAMERA));
        assertFalse(SPUtils.getInstance().getBoolean("isFirstUse", true));
        // the system answers the request
        splash.onRequestPermissionsResult(100, asked, new int[asked.length]);
        // The main screen is opened only after a delay, so the clock is moved on one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartOpensMainAfterASecond() {
        SPUtils.getInstance().put("isFirstUse", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // Nothing is started after 900 ms but something is after 1000 ms, so the delay is above
        // 900 and at most 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pageExtraPicksTheTabAndBackTwiceLeaves() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        Backend.idle();
        // A new intent with page 2 selects the my tab and marks its bottom-bar image as selected.
        c.newIntent(new Intent(main, MainActivity.class).putExtra("page", 2));
        Backend.idle();
        assertTrue(shown(main) instanceof MyFragment);
        assertTrue(main.findViewById(R.id.main_bottom_bar_tips5_image_view).isSelected());
        // MainActivity.newIntent with 1 shows the LanguageFragment and clears the my tab's
        // selected mark.
        c.newIntent(MainActivity.newIntent(main, 1));
        Backend.idle();
        assertTrue(shown(main) instanceof LanguageFragment);
        assertFalse(main.findViewById(R.id.main_bottom_bar_tips5_image_view).isSelected());

        // The first back press only warns; the second comes at once, within the exit window, and
        // finishes the screen.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
