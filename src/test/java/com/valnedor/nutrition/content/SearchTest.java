/*
 * Opens the search screen with a starting query and checks the hot words, the results and the
 * saved history. A course result opens course details and an article result opens the web view.
 * Typed words are searched after a delay, so type advances the main looper by 850 ms. History is
 * kept in the SPUtils string set named search, listed in the recyclerview list and removed by
 * swiping a row.
 */
package com.valnedor.nutrition.content;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.activity.CourseDetailsActivity;
import com.valnedor.nutrition.mHome.activity.SearchActivity;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.web.WebViewActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import static com.valnedor.nutrition.content.DoctorConsultTest.count;
import static com.valnedor.nutrition.content.DoctorConsultTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search — hot words, the kept history and swiping it away, results opening a course or an article. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() {
        Backend.server();
    }

    private static void type(EditText edit, String text) {
        edit.setText(text);
        // The search runs after a delay, so the looper is moved forward 850 ms instead of only
        // being idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void hotWordsHistoryAndResults() {
        Backend.signIn();
        // The problem extra starts a search for that word as soon as the screen opens, and the
        // test expects it to return one course.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("problem", "营养")).setup().get();
        LabelsView hot = search.findViewById(R.id.labels);
        RecyclerView results = search.findViewById(R.id.recyclerlist);
        Backend.await(() -> hot.getChildCount() == 3 && count(results) == 1);
        assertEquals("儿童营养入门", rowText(results, 0, R.id.name));
        row(results, 0).performClick();
        Intent course = shadowOf(search).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("k1", course.getStringExtra("id"));

        hot.getChildAt(2).performClick();
        // A tapped hot word is searched after the same delay as a typed one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
        Backend.await(() -> count(results) == 1 && rowText(results, 0, R.id.name).equals("跳绳的正确姿势"));
        row(results, 0).performClick();
        Intent article = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("url").contains("id=a3"));
        type(search.findViewById(R.id.edit), "体态");
        // The saved set holds the tapped hot word and the typed word, but not the word from the
        // problem extra.
        assertEquals(new HashSet<>(Arrays.asList("跳绳", "体态")), SPUtils.getInstance().getStringSet("search"));
        // the words searched in a visit that opened with no history show in it
        RecyclerView first = search.findViewById(R.id.recyclerview);
        assertEquals(2, count(first));
        // A set has no order, so the second row may show either word.
        assertTrue(Arrays.asList("跳绳", "体态").contains(rowText(first, 1, android.R.id.text1)));

        // the next visit shows the history; a word searched now stays when another is swiped away
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.recyclerview);
        type(again.findViewById(R.id.edit), "早餐");
        assertEquals(3, count(history));
        // History comes from an unordered set, so the test finds the row that holds 跳绳, at
        // position 0 or 1.
        int at = rowText(history, 0, android.R.id.text1).equals("跳绳") ? 0 : 1;
        SwipeMenuLayout swiped = (SwipeMenuLayout) row(history, at);
        SwipeMenuView menu = swiped.findViewById(R.id.swipe_right);
        // Scrolling the swipe layout by the menu's width opens the right-hand menu so its first
        // button can be clicked.
        swiped.scrollTo(menu.getWidth(), 0);
        menu.getChildAt(0).performClick();
        Backend.idle();
        assertEquals(2, count(history));
        // Only the swiped word leaves the saved set; 早餐, searched during this visit, stays.
        assertEquals(new HashSet<>(Arrays.asList("体态", "早餐")), SPUtils.getInstance().getStringSet("search"));
    }
}
