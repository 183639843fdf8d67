/*
 * Robolectric tests for the screens of the user's own lists: consultations and replies, messages,
 * courses, subscriptions, collections, likes and history. Each test seeds the backend stub, either
 * through its HTTP routes with the signed-in token or through the app's own request methods. It
 * then opens a screen with start or an ActivityController, reads rows through Backend.row, taps
 * them, and checks the intents the taps queue. Where a test changes server state, such as marking
 * an order paid or marking messages read, the screen is rebuilt or paused and resumed before the
 * new state is checked. start is also used by ResultCardsTest.
 */
package com.valnedor.nutrition.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import com.valnedor.nutrition.mHome.activity.CourseDetailsActivity;
import com.valnedor.nutrition.mHome.activity.LabelActivity;
import com.valnedor.nutrition.mHome.activity.SquareDetailsActivity;
import com.valnedor.nutrition.mMy.activity.MessageDetailsActivity;
import com.valnedor.nutrition.mMy.activity.MyCurricuActivity;
import com.valnedor.nutrition.mMy.activity.MyMessageActivity;
import com.valnedor.nutrition.mMy.activity.MySubActivity;
import com.valnedor.nutrition.mMy.activity.MyTrajectActivity;
import com.valnedor.nutrition.web.WebViewActivity;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mMy.activity.DoctorReplyActivity;
import com.valnedor.nutrition.mMy.activity.MyConsultActivity;
import com.valnedor.nutrition.mMy.activity.MyOrderActivity;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicReference;

import static com.valnedor.nutrition.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "My" lists: consultations and their replies, messages, courses, subscriptions, collections. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    /**
     * Sign-in answer, kept so token() can read the session token for each direct call.
     */
    private JSONObject user;

    @Before
    public void setUp() {
        // The backend is started before signing in, since sign-in goes to it.
        Backend.server();
        user = Backend.signIn();
    }

    /** Waits until the list holds n rows and answers the row at position, laid out. */

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Builds, creates, starts and resumes the screen with the given intent, and returns it
        // ready for taps.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void consultationsLeadUnpaidToOrdersAndPaidToRepliesWithFollowUp() throws Exception {
        // Holds the callback's answer so the wait can see when the request has finished.
        AtomicReference<DoctorPayBeen> order = new AtomicReference<>();
        // The consultation is created through the app's own request, so the order it makes is
        // still unpaid.
        RetrofitRequest.expertconsult("d1", "孩子膝盖疼", "", "99", new ApiDataCallBack<DoctorPayBeen>() {
            @Override
            public void onSuccess(DoctorPayBeen res) {
                order.set(res);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        Backend.await(() -> order.get() != null);

        MyConsultActivity consults = start(MyConsultActivity.class, null);
        // row is given the expected row count, one, and the position, zero, of the consultation
        // just made.
        View unpaid = row(consults.findViewById(R.id.recycler), 1, 0);
        assertEquals("孩子膝盖疼", ((TextView) unpaid.findViewById(R.id.name)).getText().toString());
        unpaid.performClick();
        // Tapping an unpaid consultation opens a dialog titled as an unpaid order instead of the
        // replies.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("订单未支付", shadowOf(dialog).getTitle().toString());
        // The neutral button leads to the orders; running the main loop lets its handler start
        // that screen.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Backend.idle();
        assertEquals(MyOrderActivity.class.getName(), shadowOf(consults).getNextStartedActivity().getComponent().getClassName());

        // The order is marked paid on the server itself, and the list is rebuilt so it reloads the
        // new state.
        Backend.server().orders.markPaid(order.get().getData().getOrderNum());
        consults = start(MyConsultActivity.class, null);
        row(consults.findViewById(R.id.recycler), 1, 0).performClick();
        Intent opened = shadowOf(consults).getNextStartedActivity();
        assertEquals(DoctorReplyActivity.class.getName(), opened.getComponent().getClassName());

        // The reply screen is built from the intent the row queued, which carries the consultation
        // id.
        DoctorReplyActivity reply = start(DoctorReplyActivity.class, opened);
        Backend.await(() -> "孩子膝盖疼".equals(((TextView) reply.findViewById(R.id.conditions)).getText().toString()));
        RecyclerView replies = reply.findViewById(R.id.recycler);
        // No replies exist yet, so the list starts empty.
        assertEquals(0, replies.getAdapter().getItemCount());
        ((EditText) reply.findViewById(R.id.edit)).setText("需要拍片吗");
        reply.findViewById(R.id.send).performClick();
        // Sending adds the follow-up as the single reply row.
        View answer = row(replies, 1, 0);
        assertEquals("需要拍片吗", ((TextView) answer.findViewById(R.id.count)).getText().toString());
        // The server copy is read by the id from the intent, which shows the follow-up was stored
        // and not only shown.
        JSONObject stored = Backend.call("GET", "app/expertconsult/v1.1/" + opened.getStringExtra("id"), token());
        assertEquals("需要拍片吗", stored.getJSONObject("data").getJSONArray("expertReplyVOList").getJSONObject(0).getString("content"));
    }

    @Test
    public void messagesShowUnreadMarksOpenEachKindAndMarkThemRead() throws Exception {
        // A paid-for consultation followed by a doctor reply adds a reply message next to the
        // other two messages.
        Backend.call("POST", "app/expertconsult/v1.0?doctorId=d1&conditions=x&totalAmount=50", token());
        String consult = Backend.call("GET", "app/expertconsult/v1.0/page", token()).getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("id");
        Backend.server().social.doctorReply(consult, "多吃蔬菜");
        ActivityController<MyMessageActivity> c =
                Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity messages = c.get();
        RecyclerView list = messages.findViewById(R.id.recycler);
        // All three messages start unread, each with its spot shown.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, row(list, 3, i).findViewById(R.id.spot).getVisibility());
        }
        // Row 0 is a plain notice and opens the message details screen.
        row(list, 3, 0).performClick();
        Intent details = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        MessageDetailsActivity detail = start(MessageDetailsActivity.class, details);
        Backend.await(() -> ((TextView) detail.findViewById(R.id.title)).getText().toString().equals("完善测试人信息后即可开始测评。"));
        // The details screen shows the notice's stored time as it is.
        assertEquals("2026-12-01 08:00:00", ((TextView) detail.findViewById(R.id.datas)).getText().toString());

        // Row 2 is the doctor reply, and it opens the reply screen for that consultation.
        row(list, 3, 2).performClick();
        Intent reply = shadowOf(messages).getNextStartedActivity();
        assertEquals(DoctorReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(consult, reply.getStringExtra("id"));

        // Row 1 is an article, and it opens the web page with its id both in the URL and as an
        // extra.
        row(list, 3, 1).performClick();
        Intent page = shadowOf(messages).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("https://app.healthportal.example/pages/communication/article-detail?id=a1&"));
        assertEquals(3, page.getIntExtra("type", 0));
        assertEquals("a1", page.getStringExtra("id"));

        // Opening each message marks it read on the server; -1 as default keeps a missing count
        // from passing the check.
        Backend.await(() -> Backend.call("GET", "app/messageNotification/v1.0/unreadNumber", token()).optInt("data", -1) == 0);
        // Pausing and resuming makes the screen reload the list with the read state.
        c.pause().resume();
        // The wait covers the reload, after which the other rows are checked at once.
        Backend.await(() -> row(list, 3, 0).findViewById(R.id.spot).getVisibility() == View.GONE);
        for (int i = 1; i < 3; i++) {
            assertEquals(View.GONE, row(list, 3, i).findViewById(R.id.spot).getVisibility());
        }
    }

    @Test
    public void myCoursesListByCategoryAndBoughtVideosOpenTheCourse() throws Exception {
        JSONObject bought = Backend.call("POST", "app/course/v1.1/buy?itemId=k2&itemName=%E4%BD%93%E6%80%81&totalAmount=39", token());
        // Only a paid purchase counts as bought, so the order is marked paid on the server.
        Backend.server().orders.markPaid(bought.getJSONObject("data").getString("orderNum"));
        MyCurricuActivity courses = start(MyCurricuActivity.class, null);
        RecyclerView byCategory = courses.findViewById(R.id.recyclerview);
        // The category list first shows the bought course.
        assertEquals("体态矫正训练", ((TextView) row(byCategory, 1, 0).findViewById(R.id.name)).getText().toString());
        // The nutrition tab swaps the list to that category's course, and the wait covers the
        // reload.
        courses.findViewById(R.id.yingyang).performClick();
        Backend.await(() -> byCategory.getAdapter().getItemCount() == 1
                && ((TextView) row(byCategory, 1, 0).findViewById(R.id.name)).getText().toString().equals("儿童营养入门"));
        row(byCategory, 1, 0).performClick();
        // Tapping a category row starts a screen with that course's id.
        assertEquals("k1", shadowOf(courses).getNextStartedActivity().getStringExtra("id"));

        // The bought-video list is a separate list, and its row opens the bought course's details.
        View video = row(courses.findViewById(R.id.recycler), 1, 0);
        assertEquals("体态矫正训练", ((TextView) video.findViewById(R.id.name)).getText().toString());
        video.performClick();
        Intent opened = shadowOf(courses).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("k2", opened.getStringExtra("id"));
    }

    @Test
    public void subscriptionsListArticlesOfTheTagsChosenOnTheLabelScreen() {
        ActivityController<MySubActivity> c =
                Robolectric.buildActivity(MySubActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.recycler);
        // The adapter is set only after the first load, so the count is read after it exists.
        Backend.await(() -> list.getAdapter() != null);
        // With no tags chosen, no articles are listed.
        assertEquals(0, list.getAdapter().getItemCount());
        c.get().findViewById(R.id.putquest).performClick();
        Intent edit = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(LabelActivity.class.getName(), edit.getComponent().getClassName());

        LabelActivity labels = start(LabelActivity.class, edit);
        ViewGroup tags = labels.findViewById(R.id.labels);
        // Tags arrive from the server, so the wait lasts until at least one chip exists.
        Backend.await(() -> tags.getChildCount() > 0);
        // Every chip with the matching text is tapped; there is no break, so duplicates would each
        // be tapped.
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((TextView) tags.getChildAt(i)).getText().toString().equals("营养")) {
                tags.getChildAt(i).performClick();
            }
        }
        labels.findViewById(R.id.putquest).performClick();
        // Saving finishes the label screen, which shows the tags were sent.
        Backend.await(labels::isFinishing);

        // Resuming makes the subscription screen reload and list the article of the chosen tag.
        c.pause().resume();
        assertEquals("孩子挑食怎么办", ((TextView) row(list, 1, 0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void collectionsLikesAndHistoryOpenWhatTheirTypeSays() throws Exception {
        // Type 1 marks the collected item as a course.
        Backend.call("POST", "app/usercollect/v1.0?marking=k1&type=1", token());
        String topic = Backend.call("POST", "app/topic/v1.0?content=%E6%97%A9%E9%A4%90&imgs=", token()).getJSONObject("data").getString("id");
        // Voting on the topic puts it among the likes.
        Backend.call("GET", "app/topic/v1.0/vote?topicId=" + topic, token());
        // Fetching the course and then opening the topic adds both to the history, the topic last.
        Backend.call("GET", "app/course/v1.1/k2", token());
        // The id comes back as a string but the screen reads an int extra, hence the parse.
        SquareDetailsActivity seen = start(SquareDetailsActivity.class, new Intent().putExtra("topicId", Integer.parseInt(topic)));
        // Waiting for the topic's content makes sure the screen's load reached the backend before
        // the history is read.
        Backend.await(() -> Backend.text(seen, R.id.count).equals("早餐"));

        // The first tab lists collections; a course entry opens its course by id.
        MyTrajectActivity traject = start(MyTrajectActivity.class, null);
        RecyclerView list = traject.findViewById(R.id.recycler);
        View collected = row(list, 1, 0);
        assertEquals("课程", ((TextView) collected.findViewById(R.id.title)).getText().toString());
        collected.performClick();
        assertEquals("k1", shadowOf(traject).getNextStartedActivity().getStringExtra("id"));

        TabLayout tabs = traject.findViewById(R.id.tab);
        // The second tab lists likes; a topic entry opens the topic screen by its int id.
        tabs.getTabAt(1).select();
        Backend.await(() -> list.getAdapter().getItemCount() == 1
                && ((TextView) row(list, 1, 0).findViewById(R.id.title)).getText().toString().equals("话题"));
        row(list, 1, 0).performClick();
        Intent liked = shadowOf(traject).getNextStartedActivity();
        assertEquals(SquareDetailsActivity.class.getName(), liked.getComponent().getClassName());
        assertEquals(Integer.parseInt(topic), liked.getIntExtra("topicId", 0));

        // The third tab lists history with the topic, seen last, first and the course second.
        tabs.getTabAt(2).select();
        Backend.await(() -> list.getAdapter().getItemCount() == 2
                && ((TextView) row(list, 2, 1).findViewById(R.id.name)).getText().toString().equals("体态矫正训练"));
        row(list, 2, 0).performClick();
        assertEquals(Integer.parseInt(topic), shadowOf(traject).getNextStartedActivity().getIntExtra("topicId", 0));
        row(list, 2, 1).performClick();
        assertEquals("k2", shadowOf(traject).getNextStartedActivity().getStringExtra("id"));
    }

    /**
     * Read on each call from the sign-in answer kept by setUp.
     */
    private String token() {
        return user.optString("token");
    }
}
