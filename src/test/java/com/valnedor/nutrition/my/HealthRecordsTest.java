/*
 * Drives the health-records screen under Robolectric against the Backend test server. The test
 * first seeds records through the app's own RetrofitRequest calls: a paid height check, two
 * running posture records, an unpaid nutrition report, a sport-plan questionnaire and a paid
 * fitness test. It then opens the screen with an intent extra and checks tab icons, list rows,
 * sorting, date filtering and which screen a tapped row starts. Clicks that wait on the backend
 * are followed by Backend.await or Backend.idle before the outcome is read.
 */
package com.valnedor.nutrition.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonPrimitive;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.MovenmentBeen;
import com.valnedor.nutrition.mHome.been.SporttextViewBeen;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.web.WebViewActivity;
import com.valnedor.nutrition.web.been.ObtainBeen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import static com.valnedor.nutrition.my.MyTabTest.pickDate;
import static com.valnedor.nutrition.my.MyTabTest.post;
import static com.valnedor.nutrition.Backend.row;
import static com.valnedor.nutrition.my.MyTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Health records (HealthRecorActivity), as the test screens open it with their module. */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordsTest {
    @Before
    public void setUp() {
        // Backend.server() is reached before any request or activity in each test; the test body
        // later uses the same call to reach the server's order store.
        Backend.server();
    }

    /**
     * Posts one posture record with type 3 and amount 5 and blocks in post until the backend
     * answers. Calls with "A" and then "B" give the running tab its two rows, A first in the
     * default order.
     */
    private static void running(String name) {
        MovenmentBeen been = new MovenmentBeen();
        been.setName(name);
        been.setPostureType(3);
        been.setTotalAmount(5);
        post(cb -> RetrofitRequest.posturemovement(been, cb));
    }

    /**
     * Reads the resource id that the ImageView's drawable was created from, so tab state is
     * checked by which mipmap is showing rather than by view flags.
     */
    private static int icon(HealthRecorActivity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void kindsTabsSortDateFilterReportPagesAndPayment() {
        Backend.signIn();
        // Marking the height order paid makes this record a finished one. The nutrition report
        // created at the next steps stays unpaid.
        DoctorPayBeen.DataBean height = post(cb -> RetrofitRequest.heightdetection("小红", "女", "2015-01-01", "120", cb));
        Backend.server().orders.markPaid(height.getOrderNum());
        running("A");
        running("B");
        DoctorPayBeen.DataBean nutrition = MyTabTest.nutritionReport();
        ObtainBeen.DataBean plan = new ObtainBeen.DataBean();
        // The questionnaire body is a JSON map, so sourceType 2 goes in as a JsonPrimitive.
        plan.put("sourceType", new JsonPrimitive(2));
        post(cb -> RetrofitRequest.healthquestionnaire(plan, cb));
        SporttextViewBeen fitness = new SporttextViewBeen();
        fitness.setSource("体能");
        fitness.setListMap("[]");
        // The fitness test is sent with an empty list map, and its order is marked paid from the
        // answer, so it counts as finished too.
        Backend.server().orders.markPaid(post(cb -> RetrofitRequest.updateTestModelData(fitness, cb)).getOrderNum());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), HealthRecorActivity.class).putExtra("module ", 6);
        // setup() takes the activity through create, start and resume, which starts the screen's
        // first load from the backend.
        HealthRecorActivity a = Robolectric.buildActivity(HealthRecorActivity.class, open).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview);

        // the kinds the backend has records of; the incoming module's tab is selected
        Backend.await(() -> a.findViewById(R.id.heightview).getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.heightred, icon(a, R.id.heightimg));
        assertEquals(R.mipmap.runningblue, icon(a, R.id.runningimg));
        assertEquals(R.mipmap.nutritionblue, icon(a, R.id.nutritionimg));
        // No vision record was seeded, and the check only requires that the vision icon is not the
        // blue image.
        assertNotEquals(R.mipmap.visionblue, icon(a, R.id.visionimg));
        // The incoming module's tab holds only the single height record, so the list is expected
        // to settle at one row.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("评估项目：身高检测", text(row(list, 1, 0), R.id.name));

        // all records; a finished one opens its report page
        a.findViewById(R.id.alllin).performClick();
        // The all tab holds six rows: height, A, B, nutrition, questionnaire and fitness. Height
        // is at position 0 and the nutrition report at position 3, in the order they were created.
        assertEquals("评估项目：身高检测", text(row(list, 6, 0), R.id.name));
        row(list, 6, 0).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // the address carries the session token, so it goes over https
        assertTrue(page.getStringExtra("url").startsWith("https://"));
        assertTrue(page.getStringExtra("url").contains("body-test/HeightReport?id=" + page.getStringExtra("id")));
        assertTrue(page.getStringExtra("url").contains("&active=6"));

        // an unpaid record goes to payment with its own order
        assertEquals("评估项目：营养评估", text(row(list, 6, 3), R.id.name));
        row(list, 6, 3).performClick();
        // An unpaid row first asks for confirmation; payment starts only after the positive button
        // is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // PayActivity starts only after a backend answer, so the test waits for it instead of
        // reading it at once.
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(nutrition.getOrderNum(), pay.getStringExtra("ordernum"));

        // one kind's tab: selected, its records, sorted again, filtered by date
        a.findViewById(R.id.running).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.runningview).getVisibility());
        assertEquals(R.mipmap.themiticblue, icon(a, R.id.allimg));
        // With two running rows, A is first by default. Pressing the sort control reverses the
        // order, and the wait ends when B is on top.
        assertEquals("姓名：A", text(row(list, 2, 0), R.id.username));
        a.findViewById(R.id.timesequ).performClick();
        Backend.await(() -> text(row(list, 2, 0), R.id.username).equals("姓名：B"));

        // a finished fitness report still opens after the list is sorted again
        a.findViewById(R.id.physical).performClick();
        // Sorting again replaces the adapter. Keeping the old adapter lets the wait detect the
        // reload before row 0 is clicked.
        RecyclerView.Adapter<?> tab = list.getAdapter();
        a.findViewById(R.id.timesequ).performClick();
        Backend.await(() -> list.getAdapter() != tab);
        row(list, 1, 0).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.data).performClick();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // No record is dated yesterday, so the filtered list is expected to have zero rows
        // (row(list, 0, 0)).
        pickDate(yesterday);
        row(list, 0, 0);

        // leaving the sport plan tab gives its icon back
        a.findViewById(R.id.phylin).performClick();
        assertEquals(R.mipmap.physicalred, icon(a, R.id.physicalimgs));
        // Lets the sport-plan tab's load settle before switching away, so the icon check reads the
        // final state.
        Backend.idle();
        a.findViewById(R.id.alllin).performClick();
        assertEquals(R.mipmap.physicalblue, icon(a, R.id.physicalimgs));
    }
}
