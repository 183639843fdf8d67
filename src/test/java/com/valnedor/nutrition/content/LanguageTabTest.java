/*
 * Opens the main screen, switches tabs with the bottom bar button and looks for the
 * LanguageFragment among the attached fragments. The test checks that the first article row shows
 * its title, summary and a month-day date. It then shares the third article through the pyq button
 * and reads the record the test server stored for that share.
 */
package com.valnedor.nutrition.content;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.mHome.fragment.LanguageFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.valnedor.nutrition.content.DoctorConsultTest.count;
import static com.valnedor.nutrition.content.DoctorConsultTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 了解 tab shows the articles that its presenter and model load, and records their shares. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTabTest {
    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void tabListsArticlesAndOffersSharing() throws Exception {
        String uid = Backend.signIn().getString("uid");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_bottom_bar_tips2_linear_layout).performClick();
        Backend.idle();
        Fragment tab = null;
        // The fragment manager may hold several tabs' fragments; the loop keeps the
        // LanguageFragment, and tab stays null if none is attached, which would throw on the next
        // use.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LanguageFragment) {
                tab = f;
            }
        }
        RecyclerView articles = tab.getView().findViewById(R.id.recycler);
        Backend.await(() -> count(articles) == 3);
        assertEquals("孩子挑食怎么办", ((TextView) row(articles, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("五个让孩子爱上蔬菜的办法", ((TextView) row(articles, 0).findViewById(R.id.count)).getText().toString());
        // The date shows only month and day, as 12-02.
        assertEquals("12-02", ((TextView) row(articles, 0).findViewById(R.id.time)).getText().toString());
        row(articles, 2).findViewById(R.id.share).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // The test holds the server's live share list so the wait can compare sizes; before
        // records the size so that only a new record counts.
        List<String> shares = Backend.server().content.shares;
        int before = shares.size();
        share.getContentView().findViewById(R.id.pyq).performClick();
        Backend.await(() -> shares.size() > before);
        // Each record is a JSON string, and the last one comes from this click. Its href names the
        // third article, id a3, and its userId matches the signed-in user's uid.
        JSONObject record = new JSONObject(shares.get(shares.size() - 1));
        assertEquals("http://app.sharehost.example/pages/communication/article-detail-share?id=a3", record.getString("href"));
        assertEquals("微信朋友圈", record.getString("shareChannel"));
        assertEquals(uid, record.getString("userId"));
    }
}
