/*
 * Exercises the square: the feed fragment, topic details with comments, replies, likes and
 * collecting, and the posting screen with picked images or a camera photo. Topics are seeded by
 * posting through the API as one signed-in user. The test then signs in again and reads and reacts
 * as the user whose token it keeps, and checks that user's state through the backend API. Posting
 * reuses pickImage and checks the uploaded address saved on the topic.
 */
package com.valnedor.nutrition.content;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.core.DrawerTest;
import com.valnedor.nutrition.mHome.activity.DoctorDetailsActivity;
import com.valnedor.nutrition.mHome.activity.DoctorListActivity;
import com.valnedor.nutrition.mHome.activity.PutSquareActivity;
import com.valnedor.nutrition.mHome.activity.SquareDetailsActivity;
import com.valnedor.nutrition.mHome.fragment.SquareFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;

import static com.valnedor.nutrition.content.DoctorConsultTest.count;
import static com.valnedor.nutrition.content.DoctorConsultTest.pickImage;
import static com.valnedor.nutrition.content.DoctorConsultTest.row;
import static com.valnedor.nutrition.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The square — the topic feed with likes, a topic with comments, replies, likes and collecting, posting a topic. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {
    @Before
    public void setUp() {
        Backend.server();
    }

    /** Another user posts a topic; answers its id. */
    private static int postTopic(String content) throws Exception {
        // The topic is created by a direct API call with an empty imgs parameter and URL-encoded
        // content, so no screen takes part.
        String owner = Backend.signIn().getString("token");
        return Backend.call("POST", "app/topic/v1.0?imgs=&content=" + URLEncoder.encode(content, "UTF-8"), owner)
                .getJSONObject("data").getInt("id");
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Lets a second answer of the same request land too (screens that load twice on start). */
    private static void settle() throws InterruptedException {
        // A fixed one-second sleep on the test thread gives a second answer time to arrive before
        // idle delivers it, so a late reload cannot rebind rows after the test has acted on them.
        Thread.sleep(1000);
        Backend.idle();
    }

    @Test
    public void feedShowsTopicsAndLikesOne() throws Exception {
        int id = postTopic("早餐吃什么好");
        String reader = Backend.signIn().getString("token");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SquareFragment()).commitNow();
        RecyclerView feed = host.findViewById(R.id.recycler);
        // Waits until the newly posted topic is shown in row 0.
        Backend.await(() -> count(feed) > 0 && rowText(feed, 0, R.id.textviewcount).equals("早餐吃什么好"));
        settle();
        // The like comes after settle so that a reload cannot overwrite the new count.
        row(feed, 0).findViewById(R.id.give).performClick();
        Backend.idle();
        // The like count on the row is updated right after the click has been handled.
        assertEquals("1", rowText(feed, 0, R.id.give));
        // The like reaches the backend asynchronously; the reader's token asks whether this user
        // has liked the topic.
        Backend.await(() -> Backend.call("GET", "app/topic/v1.0?topicId=" + id, reader).optJSONObject("data").optInt("likeStatus") == 1);

        row(feed, 0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(SquareDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getIntExtra("topicId", 0));
        // The squre button opens the posting screen directly from the click.
        host.findViewById(R.id.squre).performClick();
        assertEquals(PutSquareActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topicTakesCommentsRepliesLikesAndCollecting() throws Exception {
        int id = postTopic("孩子长得慢怎么办");
        String reader = Backend.signIn().getString("token");
        SquareDetailsActivity details = Robolectric.buildActivity(SquareDetailsActivity.class,
                new Intent().putExtra("topicId", id)).setup().get();
        Backend.await(() -> text(details, R.id.count).equals("孩子长得慢怎么办"));
        EditText edit = details.findViewById(R.id.edit);
        RecyclerView comments = details.findViewById(R.id.recycler);

        edit.setText("多运动");
        details.findViewById(R.id.send).performClick();
        Backend.await(() -> count(comments) == 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Clicking a comment row makes the next send a reply to that comment, which the hint
        // shows.
        row(comments, 0).performClick();
        assertTrue(edit.getHint().toString().startsWith("回复@"));
        edit.setText("同意");
        details.findViewById(R.id.send).performClick();
        // The cleared edit box marks the reply as sent; the comment count stays at 1 because
        // replies are nested.
        Backend.await(() -> edit.getText().length() == 0);
        // after the reply, the next comment is a comment on the topic again
        edit.setText("还要睡好");
        details.findViewById(R.id.send).performClick();
        Backend.await(() -> count(comments) == 2);
        JSONArray list = Backend.call("GET", "app/comment/v1.0/page?topicId=" + id, reader).getJSONObject("data").getJSONArray("list");
        assertEquals("多运动", list.getJSONObject(0).getString("content"));
        assertEquals("同意", list.getJSONObject(0).getJSONArray("childrens").getJSONObject(0).getString("content"));
        // The reply is stored under the first comment's childrens, and the second comment has
        // none, so reply mode ended after one send.
        assertEquals(0, list.getJSONObject(1).getJSONArray("childrens").length());

        row(comments, 0).findViewById(R.id.give).performClick();
        Backend.await(() -> Backend.call("GET", "app/comment/v1.0/page?topicId=" + id, reader).optJSONObject("data")
                .optJSONArray("list").optJSONObject(0).optInt("likeStatus") == 1);

        details.findViewById(R.id.give).performClick();
        Backend.await(() -> text(details, R.id.give).equals("1"));
        details.findViewById(R.id.collect).performClick();
        Backend.await(() -> text(details, R.id.collect).equals("已收藏"));
        JSONObject collected = Backend.call("GET", "app/usercollect/v1.1/page", reader).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(String.valueOf(id), collected.getString("marking"));
        // Type 5 marks a collected topic, and its id is kept as the marking string.
        assertEquals(5, collected.getInt("type"));
        details.findViewById(R.id.collect).performClick();
        // A second tap uncollects the topic, and the label goes back to its uncollected text.
        Backend.await(() -> text(details, R.id.collect).equals("收藏"));
    }

    @Test
    public void postingATopicWithImagesAndTheDoctorStrip() throws Exception {
        String token = Backend.signIn().getString("token");
        PutSquareActivity put = Robolectric.buildActivity(PutSquareActivity.class).setup().get();
        RecyclerView doctors = put.findViewById(R.id.recycler);
        // The doctor strip shows three rows: the first opens doctor d1, and the third opens the
        // full doctor list.
        Backend.await(() -> count(doctors) == 3);
        row(doctors, 0).findViewById(R.id.linear).performClick();
        Intent doctor = shadowOf(put).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("d1", doctor.getStringExtra("id"));
        row(doctors, 2).findViewById(R.id.linear).performClick();
        assertEquals(DoctorListActivity.class.getName(), shadowOf(put).getNextStartedActivity().getComponent().getClassName());

        RecyclerView grid = put.findViewById(R.id.recyclerView);
        pickImage(put, grid, "a.jpg");
        pickImage(put, grid, "b.jpg");
        // Two images and the add tile make three rows.
        assertEquals(3, count(grid));
        // Removing a.jpg leaves b.jpg and the add tile.
        row(grid, 0).performClick();
        assertEquals(2, count(grid));
        ((EditText) put.findViewById(R.id.edit)).setText("分享一份食谱");
        put.findViewById(R.id.putquest).performClick();
        Backend.await(put::isFinishing);
        JSONObject topic = Backend.call("GET", "app/topic/v1.1/page?page=1&limit=10", token).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("分享一份食谱", topic.getString("content"));
        // The topic's imgs holds only b.jpg's address, with no trailing comma, unlike the
        // consultation annexes.
        assertTrue(topic.getString("imgs").matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+-b\\.jpg"));
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedIsPosted() throws Exception {
        String token = Backend.signIn().getString("token");
        // Registers DrawerTest.MediaScanner for MediaStore.AUTHORITY and grants storage permission
        // before the photo is taken.
        Robolectric.setupContentProvider(DrawerTest.MediaScanner.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<PutSquareActivity> screen = Robolectric.buildActivity(PutSquareActivity.class).setup();
        row(screen.get().findViewById(R.id.recyclerView), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_dialog_camera_take).performClick();
        Intent capture = shadowOf(screen.get()).getNextStartedActivity();
        // The camera intent carries the output Uri, and the test writes the photo bytes to that
        // path itself.
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(photo.getPath()))) {
            out.write(new byte[]{1, 2, 3});
        }
        // the system recreates the screen while the camera is in front; the camera, given an output file, answers no intent
        PutSquareActivity put = screen.recreate().get();
        ShadowToast.reset();
        shadowOf(put).receiveResult(capture, Activity.RESULT_OK, null);
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) put.findViewById(R.id.edit)).setText("午餐");
        put.findViewById(R.id.putquest).performClick();
        Backend.await(put::isFinishing);
        JSONObject topic = Backend.call("GET", "app/topic/v1.1/page?page=1&limit=10", token).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // imgs holds the uploaded photo's address on the test server.
        assertTrue(topic.getString("imgs").matches("http://127\\.0\\.0\\.1:\\d+/files/\\d+-aap\\S*\\.jpg"));
    }
}
