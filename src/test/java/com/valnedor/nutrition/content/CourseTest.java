/*
 * Drives the course details screen in Robolectric against the local test backend. One test plays a
 * free course's video and then collects the course, checking the collection through the backend's
 * own API. The other test shows a paid course refusing playback, follows the buy button through
 * the order screen to payment, marks the order paid on the server and reopens the course to play
 * it. The open and started helpers poll because network answers arrive asynchronously.
 */
package com.valnedor.nutrition.content;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.activity.CourseDetailsActivity;
import com.valnedor.nutrition.mHome.activity.CourseOrderActivity;
import com.valnedor.nutrition.mHome.activity.PlayVideoActivity;
import com.valnedor.nutrition.pay.PayActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valnedor.nutrition.content.DoctorConsultTest.count;
import static com.valnedor.nutrition.content.DoctorConsultTest.row;
import static com.valnedor.nutrition.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Course details — collect, free play or the backend's refusal, buying through the order screen to payment. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    @Before
    public void setUp() {
        Backend.server();
    }

    /**
     * Starts the screen with the course id as its id extra, then blocks until the name view shows
     * the expected title, so callers only touch views after the course data has loaded.
     */
    private static CourseDetailsActivity open(String id, String title) {
        CourseDetailsActivity course = Robolectric.buildActivity(CourseDetailsActivity.class, new Intent().putExtra("id", id)).setup().get();
        Backend.await(() -> text(course, R.id.name).equals(title));
        return course;
    }

    private static Intent started(Activity a) {
        // A one-element array lets the lambda keep the intent it polled; getNextStartedActivity
        // removes the intent from the queue, so the value must be kept rather than fetched again
        // after the wait.
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void freeCourseIsCollectedAndPlayed() throws Exception {
        String token = Backend.signIn().getString("token");
        CourseDetailsActivity course = open("k1", "儿童营养入门");
        assertEquals("免费咨询", text(course, R.id.purchas));
        course.findViewById(R.id.img).performClick();
        Intent play = started(course);
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("v1", play.getStringExtra("videoid"));
        assertEquals("auth-v1", play.getStringExtra("playauth"));
        // Running the player through setup and destroy checks that it starts with these extras.
        Robolectric.buildActivity(PlayVideoActivity.class, play).setup().destroy();

        course.findViewById(R.id.collectimg).performClick();
        // Collecting is asynchronous, so the collection list is polled until it holds exactly one
        // entry before that entry is read.
        Backend.await(() -> Backend.call("GET", "app/usercollect/v1.1/page", token).optJSONObject("data").optJSONArray("list").length() == 1);
        JSONObject collected = Backend.call("GET", "app/usercollect/v1.1/page", token).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("k1", collected.getString("marking"));
        // Type 1 marks a collected course; SquareTest expects 5 for a collected topic.
        assertEquals(1, collected.getInt("type"));
    }

    @Test
    public void paidCourseIsRefusedUntilBought() {
        Backend.signIn();
        CourseDetailsActivity course = open("k2", "体态矫正训练");
        assertEquals("¥39.00", text(course, R.id.price));
        RecyclerView videos = course.findViewById(R.id.courserecy);
        Backend.await(() -> count(videos) == 1);
        row(videos, 0).performClick();
        Backend.await(() -> "请购买该课程后观看".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must start no screen, so nothing is queued after the toast.
        assertNull(shadowOf(course).getNextStartedActivity());

        course.findViewById(R.id.purchas).performClick();
        // No wait is needed: the order screen is started directly by the click.
        Intent order = shadowOf(course).getNextStartedActivity();
        assertEquals(CourseOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("39.00", order.getStringExtra("price"));
        CourseOrderActivity buy = Robolectric.buildActivity(CourseOrderActivity.class, order).setup().get();
        assertEquals("¥39.00", text(buy, R.id.orderprice));
        buy.findViewById(R.id.pay).performClick();
        Intent pay = started(buy);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("type", 0));
        // Payment receives 39.0, not the 39.00 string the order screen was given.
        assertEquals("39.0", pay.getStringExtra("totalamout"));

        // Marks the order paid directly on the test server, skipping the payment screen, so a
        // freshly opened details screen sees the course as bought.
        Backend.server().orders.markPaid(pay.getStringExtra("ordernum"));
        CourseDetailsActivity bought = open("k2", "体态矫正训练");
        bought.findViewById(R.id.img).performClick();
        // After the purchase, the same image click plays the bought course's video v3 instead of
        // refusing.
        assertEquals("v3", started(bought).getStringExtra("videoid"));
    }
}
