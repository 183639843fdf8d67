/*
 * Drives MainActivity's home tab. Logged out, both the tester card and a grid item show a login
 * popup and start nothing. Logged in with no testers, the card offers to add one. With testers,
 * the card shows the default tester, and after pickBob the grid passes the picked tester and an
 * item's price to the questionnaire. NutritionActivity's list is checked the same way. The grid
 * helper waits for all five items and lays them out so their views can be clicked.
 */
package com.valnedor.nutrition.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.mHome.activity.ClinicalActivity;
import com.valnedor.nutrition.mHome.activity.NewTesterActivity;
import com.valnedor.nutrition.mHome.activity.NutritionAnswerActivity;
import com.valnedor.nutrition.mHome.activity.NutritionActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.valnedor.nutrition.Backend.text;
import static com.valnedor.nutrition.home.CheckTest.pickBob;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (tester card or "add a tester", the assessment grid with prices, the login popup). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Before
    public void setUp() {
        // Called first, as in each of these test classes.
        Backend.server();
    }


    /**
     * Waits for the five grid items, then lays out a 4000-pixel-tall area so that every row view,
     * up to index 4, exists.
     */
    private static RecyclerView grid(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.recycler);
        Backend.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        return grid;
    }

    @Test
    public void loggedOutUserGetsTheLoginPopupFromTheCardAndTheGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, the card shows the add prompt, and the test waits for it to become visible.
        Backend.await(() -> main.findViewById(R.id.addtext).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.addtext).performClick();
        // The popup is read from the application's shadow, because the screen shows it as a
        // PopupWindow rather than as an activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's content holds the login button.
        assertNotNull(popup.getContentView().findViewById(R.id.m_login_dl_btn));
        popup.dismiss();
        grid(main).getChildAt(0).performClick();
        // A grid item shows a new popup object rather than reusing the dismissed one.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != popup);
        // No screen is started while logged out.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cardShowsTheDefaultTesterAndTheGridOpensTheQuestionnaireOrTheConsult() {
        // Signed in but with no testers yet, so the card shows the add prompt and it leads to
        // NewTesterActivity.
        JSONObject user = Backend.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> main.findViewById(R.id.addtext).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.addtext).performClick();
        assertEquals(NewTesterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Li is created before Bob, so she is the tester the card shows at first.
        Backend.call("POST", "app/detectionUser/v1.0?memberName=Li&birthday=2015-03-02&height=120&weight=25&memberSex=2", user.optString("token"));
        String bob = Backend.call("POST", "app/detectionUser/v1.0?memberName=Bob&birthday=2010-01-01&height=150&weight=40&memberSex=1",
                user.optString("token")).optJSONObject("data").optString("id");
        // A fresh MainActivity is built so the card loads with the two new testers.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity again = c.get();
        Backend.await(() -> "Li".equals(text(again, R.id.textname)));
        assertEquals("性别：女", text(again, R.id.textsex));
        assertEquals("身高120CM", text(again, R.id.textheight));
        assertEquals("体重25KG", text(again, R.id.textweight));
        // Only the prefix of the age is checked.
        assertTrue(text(again, R.id.textage).startsWith("年龄："));
        // a tester picked on the card is the one the questionnaire takes
        pickBob(c);

        // The grid is laid out after the pick.
        RecyclerView grid = grid(again);
        View second = grid.getChildAt(1);
        assertEquals("膳食种类多样化", ((TextView) second.findViewById(R.id.name)).getText().toString());
        // The price view shows 6.9, and disprice shows 9.9.
        assertEquals("¥6.9", ((TextView) second.findViewById(R.id.price)).getText().toString());
        assertEquals("¥9.9", ((TextView) second.findViewById(R.id.disprice)).getText().toString());
        // The first item's price is 9.9.
        assertEquals("¥9.9", ((TextView) grid.getChildAt(0).findViewById(R.id.price)).getText().toString());
        second.performClick();
        Intent answer = shadowOf(again).getNextStartedActivity();
        assertEquals(NutritionAnswerActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("ysdyh", answer.getStringExtra("groupCode"));
        // The totalAmount extra is 6.9, the value of the price view, not the value of disprice.
        assertEquals("6.9", answer.getStringExtra("totalAmount"));
        // The questionnaire gets the picked tester's name and id, not the default Li's.
        assertEquals("Bob", answer.getStringExtra("memberName"));
        assertEquals(bob, answer.getStringExtra("ids"));
        // The fifth item, at index 4, opens the consult instead of the questionnaire.
        grid.getChildAt(4).performClick();
        assertEquals(ClinicalActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nutritionListTakesThePickedTester() {
        String token = Backend.signIn().optString("token");
        Backend.call("POST", "app/detectionUser/v1.0?memberName=Ann&birthday=2012-01-01&height=140&weight=35&memberSex=2", token);
        String bob = Backend.call("POST", "app/detectionUser/v1.0?memberName=Bob&birthday=2010-01-01&height=150&weight=40&memberSex=1", token)
                .optJSONObject("data").optString("id");
        ActivityController<NutritionActivity> c = Robolectric.buildActivity(NutritionActivity.class).setup();
        // Waits for Ann, the default tester, before the pick.
        Backend.await(() -> "Ann".equals(text(c.get(), R.id.textname)));
        pickBob(c);
        RecyclerView grid = c.get().findViewById(R.id.recycler);
        // Any number of items will do here; only the first one is clicked.
        Backend.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        grid.getChildAt(0).performClick();
        Intent answer = shadowOf(c.get()).getNextStartedActivity();
        // The list's first item passes the picked tester in the same extras the home grid uses.
        assertEquals("Bob", answer.getStringExtra("memberName"));
        assertEquals(bob, answer.getStringExtra("ids"));
    }
}
