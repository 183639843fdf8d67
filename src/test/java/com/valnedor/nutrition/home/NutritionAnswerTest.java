package com.valnedor.nutrition.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.mHome.activity.NutritionAnswerActivity;
import com.valnedor.nutrition.pay.PayActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.valnedor.nutrition.Backend.text;
import static com.valnedor.nutrition.assess.ConstitutionTest.lastRecord;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Answer a nutrition questionnaire (multiple and single choice, back, progress) and submit it. */
@RunWith(RobolectricTestRunner.class)
public class NutritionAnswerTest {
    /**
     * Token for the Backend calls.
     */
    private String token;
    /**
     * Uid for lastRecord.
     */
    private String uid;

    @Before
    public void setUp() {
        Backend.server();
        JSONObject user = Backend.signIn();
        token = user.optString("token");
        uid = user.optString("uid");
        // Ann is the only tester, so every questionnaire here is taken for her.
        Backend.call("POST", "app/detectionUser/v1.0?memberName=Ann&birthday=2012-01-01&height=140&weight=35&memberSex=2", token);
    }

    /** The questionnaire as the home tab's first grid item opens it. */
    private static NutritionAnswerActivity openFromHome() {
        // Item 0 has two questions, so its counter starts at "1/2".
        return openFromHome(0, "1/2");
    }

    /** The questionnaire as this home grid item opens it, once it shows this counter. */
    private static NutritionAnswerActivity openFromHome(int item, String counter) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycler);
        // The card must show Ann and the grid must have items before a click, so that the intent
        // carries her as the tester.
        Backend.await(() -> "Ann".equals(((TextView) main.findViewById(R.id.textname)).getText().toString())
                && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        layout(grid);
        grid.getChildAt(item).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The questionnaire is built from the intent that main started, so it gets the same extras
        // a real tap gives it.
        NutritionAnswerActivity a = Robolectric.buildActivity(NutritionAnswerActivity.class, intent).setup().get();
        // Waiting for the counter shows that the questions have loaded.
        Backend.await(() -> counter.equals(text(a, R.id.count)));
        return a;
    }

    /**
     * Fixed size of 1080 by 3000, enough for the pages and option lists here to create their row
     * views.
     */
    private static void layout(RecyclerView r) {
        r.measure(0, 0);
        r.layout(0, 0, 1080, 3000);
    }


    /** The question page at this position, laid out. */
    private static View page(NutritionAnswerActivity a, int position) {
        // Runs pending work and lays out the pager first, because findViewByPosition returns a
        // view only for a position that has been laid out.
        RecyclerView pages = a.findViewById(R.id.recycler);
        Backend.idle();
        layout(pages);
        View page = pages.getLayoutManager().findViewByPosition(position);
        // The page's own option list also needs a layout before its rows can be clicked.
        layout(page.findViewById(R.id.recycler));
        return page;
    }

    /**
     * Taps the option's row, runs the pending work it queues and lays the list out again, so the
     * next lookup sees the updated rows.
     */
    private static void choose(NutritionAnswerActivity a, int question, int option) {
        RecyclerView options = page(a, question).findViewById(R.id.recycler);
        options.getChildAt(option).findViewById(R.id.linear).performClick();
        Backend.idle();
        layout(options);
    }

    @Test
    public void answerWithBackAndProgressThenSubmitLeadsToThePaymentScreen() {
        NutritionAnswerActivity a = openFromHome();
        assertEquals("膳食结构合理度", text(a, R.id.name));
        // Submitting before every question is answered only shows a toast.
        a.findViewById(R.id.pay).performClick();
        assertEquals("题目未答完", ShadowToast.getTextOfLatestToast());

        // Next with nothing chosen shows a toast and stays on question 1.
        page(a, 0).findViewById(R.id.nestquest).performClick();
        assertEquals("请答题", ShadowToast.getTextOfLatestToast());
        choose(a, 0, 0);
        choose(a, 0, 0); // a second tap clears a multiple-choice option
        // Next moves on even though the second tap left nothing chosen.
        page(a, 0).findViewById(R.id.nestquest).performClick();
        assertEquals("2/2", text(a, R.id.count));
        // The ceping view is visible on the last question and hidden again after going back.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ceping).getVisibility());
        a.findViewById(R.id.lastquest).performClick();
        assertEquals("1/2", text(a, R.id.count));
        assertEquals(View.GONE, a.findViewById(R.id.ceping).getVisibility());
        page(a, 0).findViewById(R.id.nestquest).performClick();
        assertEquals("2/2", text(a, R.id.count));

        // Question 2, option index 1.
        choose(a, 1, 1);
        a.findViewById(R.id.pay).performClick();
        // Submitting finishes the questionnaire; the wait is on isFinishing because the submit
        // runs asynchronously.
        Backend.await(a::isFinishing);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay extras use the questionnaire's 9.9, with the body text asserted here.
        assertEquals("9.9", pay.getStringExtra("totalamout"));
        assertEquals("营养评估", pay.getStringExtra("body"));
        JSONArray records = Backend.call("GET", "app/questionnaireitemreport/v1.0/healthRecords", token).optJSONObject("data").optJSONArray("list");
        assertEquals(1, records.length());
        assertEquals("Ann", records.optJSONObject(0).optString("name"));
        // The first question is sent with an empty option list, matching the option that was
        // chosen and then cleared.
        assertEquals(0, lastRecord(uid, "questionnaireitemreport").getAsJsonObject("body").getAsJsonArray("questionDTOs")
                .get(0).getAsJsonObject().getAsJsonArray("questionOptionDTOs").size());
        JSONObject order = Backend.call("GET", "app/userorder/v1.0/page", token).optJSONObject("data").optJSONArray("list").optJSONObject(0);
        // The latest order has orderType 23 and payState 3.
        assertEquals(23, order.optInt("orderType"));
        assertEquals(3, order.optInt("payState"));
    }

    @Test
    public void aLastMultipleChoiceQuestionSendsTheOptionsLeftChosen() {
        // Item 1 has a single question, so its counter is "1/1".
        NutritionAnswerActivity a = openFromHome(1, "1/1");
        assertEquals("膳食种类多样化", text(a, R.id.name));
        choose(a, 0, 0);
        choose(a, 0, 1); // the last option stands alone: it clears the first
        a.findViewById(R.id.pay).performClick();
        Backend.await(a::isFinishing);
        JsonArray questions = lastRecord(uid, "questionnaireitemreport").getAsJsonObject("body").getAsJsonArray("questionDTOs");
        assertEquals(1, questions.size());
        JsonArray options = questions.get(0).getAsJsonObject().getAsJsonArray("questionOptionDTOs");
        assertEquals(1, options.size());
        // Only the second option's id, o6, is sent.
        assertEquals("o6", options.get(0).getAsJsonObject().get("itemId").getAsString());
    }

    @Test
    public void aMemberAnswersForFreeAndGoesToTheRecords() {
        // Buying the combo and marking its order paid makes the user a member before the
        // questionnaire opens.
        JSONObject buy = Backend.call("POST", "app/combo/v1.0/buy?itemId=c1&itemName=vip&totalAmount=30", token);
        Backend.server().orders.markPaid(buy.optJSONObject("data").optString("orderNum"));
        NutritionAnswerActivity a = openFromHome();
        // For a member the openvip view is hidden and the pay button drops its price.
        Backend.await(() -> a.findViewById(R.id.openvip).getVisibility() == View.GONE);
        assertEquals("开始测评", text(a, R.id.pay));
        choose(a, 0, 1);
        page(a, 0).findViewById(R.id.nestquest).performClick();
        choose(a, 1, 0);
        a.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        // A member's submit goes to MainActivity with page extra 2 instead of PayActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("page", 0));
        // The order the member's submit creates has payState 1.
        assertEquals(1, Backend.call("GET", "app/userorder/v1.0/page", token).optJSONObject("data").optJSONArray("list").optJSONObject(0).optInt("payState"));
    }
}
