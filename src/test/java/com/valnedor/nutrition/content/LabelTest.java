/*
 * Selects tags on the tag screen, saves them, and checks through the tag list API that the
 * subscribed flags changed. A second screen then shows the saved selection, and a single tap there
 * unsubscribes right away.
 */
package com.valnedor.nutrition.content;

import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.activity.LabelActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Tags from the HttpRequest layer, subscribing and unsubscribing. */
@RunWith(RobolectricTestRunner.class)
public class LabelTest {
    @Before
    public void setUp() {
        Backend.server();
    }

    /** The subscribed flags of t1, t2, t3 as the backend answers them for the user. */
    private static String subscribed(String token) {
        // Appends each tag's subscribed value in the backend's order, giving one digit per tag
        // such as 101; optInt turns a missing field into 0.
        JSONArray tags = Backend.call("GET", "app/tags/v1.0/list", token).optJSONArray("data");
        StringBuilder flags = new StringBuilder();
        for (int i = 0; i < tags.length(); i++) {
            flags.append(tags.optJSONObject(i).optInt("subscribed"));
        }
        return flags.toString();
    }

    @Test
    public void tagsAreSubscribedAndUnsubscribed() throws Exception {
        String token = Backend.signIn().getString("token");
        LabelActivity label = Robolectric.buildActivity(LabelActivity.class).setup().get();
        LabelsView tags = label.findViewById(R.id.labels);
        Backend.await(() -> tags.getChildCount() == 3);
        assertEquals("营养", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        // The selection is only saved through the confirm button, and the wait ends when the
        // screen finishes.
        label.findViewById(R.id.putquest).performClick();
        Backend.await(label::isFinishing);
        assertEquals("101", subscribed(token));

        LabelActivity again = Robolectric.buildActivity(LabelActivity.class).setup().get();
        LabelsView shown = again.findViewById(R.id.labels);
        Backend.await(() -> shown.getChildCount() == 3);
        // The reopened screen preselects positions 0 and 2 from the backend's flags.
        assertEquals(Arrays.asList(0, 2), shown.getSelectLabels());
        // Deselecting here sends the unsubscribe at once with no confirm tap, leaving only the
        // third tag subscribed.
        shown.getChildAt(0).performClick();
        Backend.await(() -> "取消订阅".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("001", subscribed(token));
    }
}
