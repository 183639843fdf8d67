/*
 * Robolectric tests of the result cards, hosted one at a time in a bare FragmentActivity, and of
 * the details screen they lead to. setUp starts the backend, signs in and adds a tester. The tests
 * post results through the app's own request methods and use noteAnswer to learn when each post
 * has been answered. The cards are then hosted and their views, buttons and started intents are
 * checked. For later results, either a new card is hosted or the host is paused and resumed so the
 * card reloads.
 */
package com.valnedor.nutrition.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.activity.ConsultActivity;
import com.valnedor.nutrition.mHome.activity.CourseDetailsActivity;
import com.valnedor.nutrition.mHome.activity.DevelopActivity;
import com.valnedor.nutrition.mHome.been.BodydevelopBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.MovenmentBeen;
import com.valnedor.nutrition.mHome.been.QuestionnairBeen;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.mMy.activity.MyPostureDetailsActivity;
import com.valnedor.nutrition.mMy.fragment.ConstitionFragment;
import com.valnedor.nutrition.mMy.fragment.DevelopFragment;
import com.valnedor.nutrition.mMy.fragment.FunctionFragment;
import com.valnedor.nutrition.mMy.fragment.NutritionFragment;
import com.valnedor.nutrition.mMy.fragment.PhysicalFragment;
import com.valnedor.nutrition.mMy.fragment.PostureFragment;
import com.valnedor.nutrition.mMy.fragment.VisionFragment;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.web.WebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The result cards of the tester's latest results, and the courses, articles and doctors they lead to. */
@RunWith(RobolectricTestRunner.class)
public class ResultCardsTest {
    /**
     * Sign-in answer; its token and uid are used for the tester and the posted results.
     */
    private JSONObject user;

    @Before
    public void setUp() {
        Backend.server();
        user = Backend.signIn();
        // Adds the tester whose results the cards will show.
        Backend.call("POST", "app/detectionUser/v1.0?memberName=%E5%B0%8F%E6%98%8E&birthday=2012-05-01&memberSex=1&height=150&weight=40",
                user.optString("token"));
    }

    /**
     * commitNow attaches the card at once, so its view exists when this returns; the host is
     * returned so started activities can be read from it.
     */
    private static FragmentActivity host(Fragment card) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        return host;
    }

    @Test
    public void cardsShowNoDataUntilTheTesterHasAResultThenTheLatestAndTheirButtons() {
        // One card of each kind; with no results yet, every card must show its no-data view.
        Fragment[] cards = {new PostureFragment(), new PhysicalFragment(), new ConstitionFragment(), new DevelopFragment(),
                new FunctionFragment(), new NutritionFragment(), new VisionFragment()};
        for (Fragment card : cards) {
            host(card);
            Backend.await(() -> card.getView().findViewById(R.id.nodata).getVisibility() == View.VISIBLE
                    && card.getView().findViewById(R.id.linear).getVisibility() == View.GONE);
        }

        // The posted result has height 150 and weight 40, so BMI is 40 / 1.5² = 17.78, shown as
        // 17.8.
        RetrofitRequest.bodydevelopmenttestinfo(new BodydevelopBeen("2012-05-01", "150", "小明", "1", "生长发育", 1, 0,
                user.optString("uid"), "60", "40", ""), noteAnswer());
        // noteAnswer reset the flag just before, so this wait lasts until this post is answered.
        Backend.await(answered::get);
        // A new card is hosted so it loads the result just posted.
        DevelopFragment develop = new DevelopFragment();
        FragmentActivity host = host(develop);
        View card = develop.getView();
        // The height view fills only after the load, so the wait uses it.
        Backend.await(() -> ((TextView) card.findViewById(R.id.height)).length() > 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.linear).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.nodata).getVisibility());
        assertEquals("150", ((TextView) card.findViewById(R.id.height)).getText().toString());
        assertEquals("40", ((TextView) card.findViewById(R.id.weight)).getText().toString());
        assertEquals("17.8", ((TextView) card.findViewById(R.id.bmi)).getText().toString());
        assertEquals("BMI", ((TextView) card.findViewById(R.id.zbmi)).getText().toString());

        // The button swaps the two panels and buttontop swaps them back.
        card.findViewById(R.id.button).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.myvistop).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.myvis).getVisibility());
        card.findViewById(R.id.buttontop).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.myvis).getVisibility());
        card.findViewById(R.id.look).performClick();
        Intent records = shadowOf(host).getNextStartedActivity();
        assertEquals(HealthRecorActivity.class.getName(), records.getComponent().getClassName());
        // This card opens the records with module 5, and the key's trailing space is part of it.
        assertEquals(5, records.getIntExtra("module ", 0));
        card.findViewById(R.id.goceping).performClick();
        assertEquals(DevelopActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        card.findViewById(R.id.article).performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(MyPostureDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The article button opens the details screen with type 2 and the card's tag.
        assertEquals(2, details.getIntExtra("type", 0));
        assertEquals("发育", details.getStringExtra("tag"));
    }

    /** Set once the backend answered the last post made with {@link #noteAnswer()}. */
    private static final AtomicBoolean answered = new AtomicBoolean();

    /**
     * The flag is cleared when each callback is made, so one post's answer is never taken for the
     * next; an error leaves it false and the wait does not end.
     */
    private static ApiDataCallBack<DoctorPayBeen> noteAnswer() {
        answered.set(false);
        return new ApiDataCallBack<DoctorPayBeen>() {
            @Override
            public void onSuccess(DoctorPayBeen res) {
                answered.set(true);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        };
    }

    /** Posts the tester's nutrition questionnaire of a group, its answers scoring the given points. */
    private static void postNutrition(String group, String score) {
        // A single question with a single answer carries the whole score.
        QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean answer = new QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean();
        answer.setScore(score);
        QuestionnairBeen.QuestionDTOsBean question = new QuestionnairBeen.QuestionDTOsBean();
        question.setQuestionnaireItemValueDTOs(Collections.singletonList(answer));
        QuestionnairBeen report = new QuestionnairBeen();
        report.setReportGroup(group);
        report.setQuestionDTOs(Collections.singletonList(question));
        // The report group decides which grade the score counts toward.
        RetrofitRequest.questionnaireitemreport(report, noteAnswer());
        Backend.await(answered::get);
    }

    @Test
    public void nutritionGradeThatArrivesAfterAZeroShowsAsAResult() {
        // A score in one group leaves the other group's grade with no result.
        postNutrition("ysdyh", "60");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        NutritionFragment card = new NutritionFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        TextView grade = card.getView().findViewById(R.id.ssjghld);
        // With no result in its group, the grade reads as a prompt to take the test.
        Backend.await(() -> "去测评".equals(grade.getText().toString()));

        // The grade arrives for this group later, and resuming the host makes the card reload.
        postNutrition("ssjg", "80");
        host.pause().resume();
        Backend.await(() -> "80分".equals(grade.getText().toString()));
        // A result is shown as a score in opaque #333333.
        assertEquals(0xFF333333, grade.getCurrentTextColor());
        grade.performClick();
        // Once a score is shown, tapping it starts nothing.
        assertNull(shadowOf(host.get()).getNextStartedActivity());
    }

    @Test
    public void postureCardListsTheExpertsAnalysesOfTheTestersAssessmentsNewestFirst() {
        for (String problem : new String[]{"驼背", "高低肩"}) {
            MovenmentBeen sitting = new MovenmentBeen();
            // Each loop posts one sitting assessment and waits for the answer before analysing it.
            sitting.setPostureType(1);
            RetrofitRequest.posturemovement(sitting, noteAnswer());
            Backend.await(answered::get);
            JsonObject analysis = new JsonObject();
            analysis.addProperty("problem", problem);
            analysis.addProperty("result", "轻度");
            List<JsonObject> records = Backend.server().records.records;
            // The last record is the one just posted, and analysing it attaches the problem and
            // the degree.
            Backend.server().records.analyse(records.get(records.size() - 1).get("id").getAsString(), analysis);
        }
        PostureFragment card = new PostureFragment();
        host(card);
        // Two analyses are listed and row 0 is the later one, which shows the list is newest
        // first.
        View latest = Backend.row(card.getView().findViewById(R.id.recycler), 2, 0);
        assertEquals("高低肩", ((TextView) latest.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void detailsListCoursesArticlesWithSharingAndDoctorsWithConsultation() {
        // Type 1 with the nutrition tag opens the details screen on courses of that tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPostureDetailsActivity.class)
                .putExtra("type", 1).putExtra("tag", "营养");
        MyPostureDetailsActivity details = MyListsTest.start(MyPostureDetailsActivity.class, intent);
        RecyclerView list = details.findViewById(R.id.recyclerview);
        View course = Backend.row(list, 1, 0);
        assertEquals("儿童营养入门", ((TextView) course.findViewById(R.id.name)).getText().toString());
        course.performClick();
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // A course row opens the course details by id.
        assertEquals("k1", opened.getStringExtra("id"));

        // The nutrition tab lists articles, and the wait covers the reload.
        details.findViewById(R.id.nutrition).performClick();
        Backend.await(() -> ((TextView) Backend.row(list, 1, 0).findViewById(R.id.name)).getText().toString().equals("孩子挑食怎么办"));
        Backend.row(list, 1, 0).findViewById(R.id.share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<String> shares = Backend.server().content.shares;
        // The share count is kept so the new share is found at index before.
        int before = shares.size();
        popup.getContentView().findViewById(R.id.weixin).performClick();
        // Sharing goes through the backend, so the wait lasts until one share is recorded.
        Backend.await(() -> shares.size() == before + 1);
        // The recorded share holds the article's share link and the chosen share target.
        assertTrue(shares.get(before).contains("article-detail-share?id=a1\""));
        assertTrue(shares.get(before).contains("微信好友"));
        Backend.row(list, 1, 0).performClick();
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("a1", page.getStringExtra("id"));
        // The article row opens the web page with the id both as an extra and in the URL.
        assertTrue(page.getStringExtra("url").contains("id=a1"));

        details.findViewById(R.id.function).performClick();
        // The wait checks for the consult button as well, so it ends on doctor rows and not on
        // leftover article rows.
        Backend.await(() -> list.getAdapter().getItemCount() == 2 && Backend.row(list, 2, 0).findViewById(R.id.consult) != null);
        View noDiscount = Backend.row(list, 2, 0);
        assertEquals("50.0", ((TextView) noDiscount.findViewById(R.id.price)).getText().toString());
        // A doctor with no discount shows one price and hides the second price.
        assertEquals(View.GONE, noDiscount.findViewById(R.id.discountprice).getVisibility());
        View discounted = Backend.row(list, 2, 1);
        assertEquals("60.0", ((TextView) discounted.findViewById(R.id.price)).getText().toString());
        // A discounted doctor shows 60.0 as the price and ¥80.0 in the second price view.
        assertEquals("¥80.0", ((TextView) discounted.findViewById(R.id.discountprice)).getText().toString());
        discounted.findViewById(R.id.consult).performClick();
        Intent consult = shadowOf(details).getNextStartedActivity();
        assertEquals(ConsultActivity.class.getName(), consult.getComponent().getClassName());
        assertEquals("d2", consult.getStringExtra("id"));
        // The consultation screen receives the doctor's id and the discounted price.
        assertEquals("60.0", consult.getStringExtra("discountPrice"));
    }
}
