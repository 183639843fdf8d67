package com.valnedor.nutrition;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.mHome.HomeFragment;
import com.valnedor.nutrition.mHome.fragment.LanguageFragment;
import com.valnedor.nutrition.mMy.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        Backend.server();
    }

    /** The app's fragment shown in the main screen's container. */
    public static Fragment shown(MainActivity main) {
        // Several fragments can sit in the container with all but one hidden. The first visible
        // one is returned, and null means none is shown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_fragment_content_frame_layout && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void mainScreenSwitchesItsThreeTabs() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // Fragment transactions are posted to the main looper, so it is run before each check.
        Backend.idle();
        assertEquals("首页", ((TextView) main.findViewById(R.id.main_bottom_bar_tips1_text_view)).getText().toString());
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.main_bottom_bar_tips2_linear_layout).performClick();
        Backend.idle();
        assertTrue(shown(main) instanceof LanguageFragment);
        assertTrue(main.findViewById(R.id.main_bottom_bar_tips2_image_view).isSelected());
        assertTrue(!main.findViewById(R.id.main_bottom_bar_tips1_image_view).isSelected());
        main.findViewById(R.id.main_bottom_bar_tips5_linear_layout).performClick();
        Backend.idle();
        assertTrue(shown(main) instanceof MyFragment);
        // The fifth item must stay visible after its own tab is opened.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_bottom_bar_tips5_linear_layout).getVisibility());
    }
}
