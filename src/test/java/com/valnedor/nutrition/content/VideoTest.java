/*
 * Drives the banner-video list and the swiping video player in Robolectric against the backend,
 * and confirms each collect or like tap by reading what the backend stored, not what the screen
 * shows. `marked` turns the backend's collect and praise pages into a space-separated id string,
 * so one check covers both "which" and "how many". After each tap the list screen puts in a new
 * adapter, so a test waits for that adapter before it taps a row again. Two tests sign in first;
 * the third stays signed out and expects the refusal toast.
 */
package com.valnedor.nutrition.content;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.mHome.activity.VideoListActivity;
import com.valnedor.nutrition.mHome.activity.VideoPlayActivity;

import org.json.JSONArray;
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
import static org.robolectric.Shadows.shadowOf;

/** Banner videos — order, like, collect — and the swiping player. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Before
    public void setUp() {
        // Every test talks to the backend through `Backend`, so it is brought up before each one.
        Backend.server();
    }

    /** The ids of what the user collected or liked, as the backend keeps them. */
    private static String marked(String path, String token) {
        // Expects `data.list` in the answer; if either is absent, the opt calls yield null and the
        // loop throws a NullPointerException.
        JSONArray list = Backend.call("GET", path, token).optJSONObject("data").optJSONArray("list");
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.length(); i++) {
            // An entry with a `marking` field contributes that value; any other entry contributes
            // its `itemId`. Two marked videos give "b1 b2", and none gives "" once trimmed.
            ids.append(list.optJSONObject(i).has("marking") ? list.optJSONObject(i).optString("marking") : list.optJSONObject(i).optString("itemId")).append(' ');
        }
        return ids.toString().trim();
    }

    private static String title(RecyclerView list, int position) {
        // The row's `R.id.count` text is what these checks treat as the video's title.
        return ((TextView) row(list, position).findViewById(R.id.count)).getText().toString();
    }

    /** Waits until the screen has shown the list it reloaded after the last tap. */
    private static void reloaded(RecyclerView list, RecyclerView.Adapter<?> before) {
        // Identity, not content, marks the reload: the list holds two rows both before and after
        // it, so only a new adapter shows the fresh rows are bound and safe to tap.
        Backend.await(() -> list.getAdapter() != before && count(list) == 2);
    }

    @Test
    public void bannerVideosSortCollectAndLike() throws Exception {
        String token = Backend.signIn().getString("token");
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView list = videos.findViewById(R.id.recycler);
        // In the opening order, the title 每天一杯奶 heads the list.
        Backend.await(() -> count(list) == 2 && title(list, 0).equals("每天一杯奶"));
        // The order toggle relabels `R.id.time` and reverses the list, so the other video comes
        // first.
        videos.findViewById(R.id.timesequ).performClick();
        assertEquals("倒序", text(videos, R.id.time));
        Backend.await(() -> title(list, 0).equals("正确的坐姿"));

        // Kept so `reloaded` can tell when the screen has swapped in its next adapter.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        row(list, 0).findViewById(R.id.collect).performClick();
        // After the reversal the top row is video b2, and collecting it makes it the only
        // collected id.
        Backend.await(() -> marked("app/usercollect/v1.1/page", token).equals("b2"));
        reloaded(list, shown);
        shown = list.getAdapter();
        row(list, 0).findViewById(R.id.collect).performClick();
        // A second tap on the same button removes the collect, leaving the list empty; the like
        // button below toggles the same way.
        Backend.await(() -> marked("app/usercollect/v1.1/page", token).isEmpty());
        reloaded(list, shown);
        shown = list.getAdapter();
        row(list, 0).findViewById(R.id.give).performClick();
        Backend.await(() -> marked("app/userpraise/v1.0/page", token).equals("b2"));
        reloaded(list, shown);
        row(list, 0).findViewById(R.id.give).performClick();
        Backend.await(() -> marked("app/userpraise/v1.0/page", token).isEmpty());

        row(list, 0).findViewById(R.id.play).performClick();
        // Pops the intent the list started for the tapped row.
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // the player (oldest first) opens on the tapped video, the newest
        RecyclerView pages = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get().findViewById(R.id.recycler);
        Backend.await(() -> count(pages) == 2);
        // With two pages, index 1 is the second, newer video.
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        // The list screen's back control leads to MainActivity.
        videos.findViewById(R.id.buck).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(videos).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerPagesThroughVideosWithCollectAndLike() throws Exception {
        String token = Backend.signIn().getString("token");
        // With no intent the player starts at the first video, so page 0 holds 每天一杯奶.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class).setup().get();
        RecyclerView pages = player.findViewById(R.id.recycler);
        Backend.await(() -> count(pages) == 2);
        assertEquals("每天一杯奶", ((TextView) row(pages, 0).findViewById(R.id.data)).getText().toString());
        row(pages, 0).findViewById(R.id.collect).performClick();
        row(pages, 0).findViewById(R.id.give).performClick();
        // Both marks on the first page land under id b1, each in its own backend list.
        Backend.await(() -> marked("app/usercollect/v1.1/page", token).equals("b1")
                && marked("app/userpraise/v1.0/page", token).equals("b1"));

        // Moves to the second page before its row is read.
        pages.scrollToPosition(1);
        assertEquals("正确的坐姿", ((TextView) row(pages, 1).findViewById(R.id.data)).getText().toString());
        row(pages, 1).findViewById(R.id.collect).performClick();
        // Collecting the second video adds it beside the first, giving "b1 b2".
        Backend.await(() -> marked("app/usercollect/v1.1/page", token).equals("b1 b2"));
    }

    @Test
    public void playerShowsWhyCollectingFailedForASignedOutUser() {
        // No sign-in happens here, so the player has no token for the collect request.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class).setup().get();
        RecyclerView pages = player.findViewById(R.id.recycler);
        Backend.await(() -> count(pages) == 2);
        row(pages, 0).findViewById(R.id.collect).performClick();
        // The toast appears only after the backend answers, hence the wait rather than an
        // immediate assert.
        Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
