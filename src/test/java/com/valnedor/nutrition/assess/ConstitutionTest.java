/*
 * Drives the constitution assessment screens end to end under Robolectric against the Backend test
 * server. A test signs in, adds a tester through the backend's HTTP API, builds the menu or
 * details activity, and follows each started Intent into the next screen until the pay screen.
 * Assertions check both what the screens show and the record the backend stored for the order,
 * read back through lastRecord. The static helpers here are imported by the other assessment tests
 * in this package. Each test calls someoneTested first so the details screen's list of recent
 * results has a row to show.
 */
package com.valnedor.nutrition.assess;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.activity.ConstitionActivity;
import com.valnedor.nutrition.mHome.activity.ConstitionDetailsActivity;
import com.valnedor.nutrition.mHome.activity.ConstitionTemplateActivity;
import com.valnedor.nutrition.mHome.been.SporeTestBeen;
import com.valnedor.nutrition.pay.PayActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.valnedor.nutrition.Backend.text;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The constitution test, from the population menu to the order. */
@RunWith(RobolectricTestRunner.class)
public class ConstitutionTest {
    @Before
    public void setUp() {
        // Called before every test; later helpers read this same server object's url(), records
        // and orders.
        Backend.server();
    }

    /** Adds a tester of this age for the signed-in user (the first one becomes the default); answers its id. */
    static String tester(String token, String name, int age) throws Exception {
        // The birthday is January 1 of the current year minus age, so a count of completed years
        // gives back exactly age; for 35, the birthday is January 1 of the year 35 years back.
        int year = Calendar.getInstance().get(Calendar.YEAR) - age;
        // The name is URL-encoded because it is Chinese text in a query string. Every tester is
        // sex 1, 175 tall and 70 heavy; the adult test relies on the 175 being pre-filled and the
        // 70 being sent.
        return Backend.call("POST", "app/detectionUser/v1.0?memberName=" + URLEncoder.encode(name, "UTF-8")
                + "&birthday=" + year + "-01-01&memberSex=1&height=175&weight=70", token).getJSONObject("data").getString("id");
    }

    /**
     * Another user's constitution result, so the ticker of recent results has something to show, as on a
     * backend where tests were done.
     */
    static void someoneTested() throws Exception {
        // Signs in and adds a 30-year-old tester, so the posted result has a member to show in the
        // list of recent results.
        String token = Backend.signIn().getString("token");
        tester(token, "别人", 30);
        // The result goes as a JSON body over a plain HttpURLConnection, with the token in a
        // request header.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.server().url() + "app/sporttestview/v2.0/updateTestModelData").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json");
        // listMap is itself a string holding a JSON array, so the items are serialized once on
        // their own and again inside the outer object.
        JSONArray items = new JSONArray().put(new JSONObject().put("id", "i4").put("assessvalue", "2500"));
        c.getOutputStream().write(new JSONObject().put("source", "体质").put("listMap", items.toString()).toString().getBytes("UTF-8"));
        // getResponseCode sends the request and waits for the answer. A failed post therefore
        // stops the test here, not later as an empty list.
        assertEquals(200, c.getResponseCode());
    }

    /** The activity the given one started last, started the way the app started it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the Intent, so a second call returns the one started
        // after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the app's own Intent hands the new screen the extras the previous one put
        // there; setup runs it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row of a list that shows this text somewhere. */
    static View row(RecyclerView list, String text) {
        // Idles first so pending main-looper work, such as adapter updates, is drawn before the
        // scan. Only attached children are searched, so a row not laid out is not found and null
        // is returned.
        Backend.idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text contains the given text. EditText is a
     * TextView, so typed values match too.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }


    /** Types a value into a test item's row and lets the screen's 800 ms pause pass. */
    static void enter(RecyclerView items, String item, String value) {
        ((EditText) row(items, item).findViewById(R.id.titleedit)).setText(value);
        // Advancing the main looper's clock by 900 ms clears the 800 ms pause with 100 ms to
        // spare.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    /** The newest record of this kind the user posted, as the backend stored it. */
    public static JsonObject lastRecord(String uid, String kind) {
        // The loop keeps overwriting found, so the last matching entry in the list wins.
        JsonObject found = null;
        for (JsonObject rec : Backend.server().records.records) {
            if (rec.get("userId").getAsString().equals(uid) && rec.get("kind").getAsString().equals(kind)) {
                found = rec;
            }
        }
        // Fails the test when the user posted nothing of this kind.
        assertNotNull(found);
        return found;
    }

    /** "item value" of each test item of the user's newest sport test. */
    static List<String> sentItems(String uid) {
        List<String> items = new ArrayList<>();
        // Reads body.items of the user's last sporttestview record, in the order the backend
        // stored them.
        for (JsonElement e : lastRecord(uid, "sporttestview").getAsJsonObject("body").getAsJsonArray("items")) {
            items.add(e.getAsJsonObject().get("assessitem").getAsString() + " " + e.getAsJsonObject().get("assessvalue").getAsString());
        }
        return items;
    }

    @Test
    public void adultTestGoesFromTheMenuToTheOrderAndShowsInTheTicker() throws Exception {
        // Ticker data first, then this test's own user with a 35-year-old tester.
        someoneTested();
        JSONObject user = Backend.signIn();
        tester(user.getString("token"), "体质甲", 35);
        // Starting the menu and clicking the adult button must start the details screen, which
        // next() checks and builds.
        ConstitionActivity menu = Robolectric.buildActivity(ConstitionActivity.class).setup().get();
        menu.findViewById(R.id.adult).performClick();
        ConstitionDetailsActivity details = next(menu, ConstitionDetailsActivity.class);
        // The group field fills only once the backend has answered, so the test waits instead of
        // asserting at once.
        Backend.await(() -> "青年组".equals(text(details, R.id.edit)));
        assertEquals("年龄：35岁", text(details, R.id.textage));
        assertTrue(details.findViewById(R.id.pay).isEnabled());
        assertEquals("开始测评  ¥19.9", text(details, R.id.pay));

        details.findViewById(R.id.pay).performClick();
        // peek leaves the Intent queued so next() can still consume and build it below.
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent toTemplate = shadowOf(details).peekNextStartedActivity();
        // The screen passes 39 here, not the tester's age of 35, and the test pins that value.
        assertEquals(39, toTemplate.getIntExtra("adultages", 0));
        // The item list travels as a Serializable extra and needs an unchecked cast.
        List<SporeTestBeen.DataBean> items = (List<SporeTestBeen.DataBean>) toTemplate.getSerializableExtra("data");
        assertEquals("青年组", items.get(0).getAssessgroup());

        ConstitionTemplateActivity template = next(details, ConstitionTemplateActivity.class);
        RecyclerView list = template.findViewById(R.id.recycler);
        // The 体重指数 row is not offered among the items to fill in.
        assertNull(row(list, "体重指数"));
        // Height comes pre-filled from the tester's 175.
        assertEquals("175", ((EditText) row(list, "身高").findViewById(R.id.titleedit)).getText().toString());
        enter(list, "身高", "176");
        // Status flips from 未测评 to 已测评 only once a value is entered and the pause has passed.
        assertTrue(shows(row(list, "肺活量"), "未测评"));
        enter(list, "肺活量", "3000");
        assertTrue(shows(row(list, "肺活量"), "已测评"));
        template.findViewById(R.id.putquest).performClick();
        Backend.await(() -> shadowOf(template).peekNextStartedActivity() != null);
        // Consumes the pay Intent rather than building PayActivity.
        Intent pay = shadowOf(template).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("19.9", pay.getStringExtra("totalamout"));
        assertEquals("体质评估", pay.getStringExtra("body"));
        // The template screen finishes itself after starting payment.
        assertTrue(template.isFinishing());
        // the entered items, and the pre-filled weight shown as tested, once each
        assertEquals(Arrays.asList("身高 176", "肺活量 3000", "体重 70"), sentItems(user.getString("uid")));

        // Reopens the details screen directly with the adult name and type 6 to see the ticker
        // after the order.
        ConstitionDetailsActivity again = Robolectric.buildActivity(ConstitionDetailsActivity.class,
                new Intent().putExtra("name", "成人体质").putExtra("type", 6)).setup().get();
        RecyclerView ticker = again.findViewById(R.id.recyclerview);
        // Waits until the ticker has an adapter and a row for this tester, name followed by 男 for
        // sex 1.
        Backend.await(() -> ticker.getAdapter() != null && row(ticker, "体质甲 男") != null);
        assertTrue(shows(row(ticker, "体质甲 男"), "体质评估"));
    }

    @Test
    public void adultTestStaysClosedToASeventyYearOld() throws Exception {
        someoneTested();
        // A 70-year-old is outside the 20 to 69 range the tip names.
        tester(Backend.signIn().getString("token"), "七十岁", 70);
        ConstitionDetailsActivity details = Robolectric.buildActivity(ConstitionDetailsActivity.class,
                new Intent().putExtra("name", "成人体质").putExtra("type", 6)).setup().get();
        // The tip appears only after the backend's answer has arrived.
        Backend.await(() -> details.findViewById(R.id.tips).getVisibility() == View.VISIBLE);
        // For 500 ms, idling every 20 ms, pay must stay disabled on each pass, so a late answer
        // that enabled it would fail here.
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Backend.idle();
            assertFalse(details.findViewById(R.id.pay).isEnabled());
        }
        assertEquals("年龄应该是20岁至69岁，请修改年龄后重试", text(details, R.id.tips));
    }

    @Test
    public void middleSchoolTestTakesItsItemsFromThePickedCityAndKeepsTheAgeOfSeventeen() throws Exception {
        someoneTested();
        // Middle-school screen is type 3, with a 17-year-old tester.
        tester(Backend.signIn().getString("token"), "中考生", 17);
        ConstitionDetailsActivity details = Robolectric.buildActivity(ConstitionDetailsActivity.class,
                new Intent().putExtra("name", "中考体育").putExtra("type", 3)).setup().get();
        Backend.await(() -> text(details, R.id.textage).equals("年龄：17岁"));
        // Clicking the field opens a dialog listing cities.
        details.findViewById(R.id.edit).performClick();
        Backend.idle();
        // The dialog's content view holds the ListView as its first child.
        ListView cities = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Clicks the first city as the user would: its row view, position 0, id 0.
        cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
        assertEquals("北京", text(details, R.id.edit));
        details.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent toTemplate = shadowOf(details).getNextStartedActivity();
        // Unlike the adult test, the age passes through unchanged.
        assertEquals(17, toTemplate.getIntExtra("adultages", 0));
        List<SporeTestBeen.DataBean> items = (List<SporeTestBeen.DataBean>) toTemplate.getSerializableExtra("data");
        // The picked city yields exactly one item.
        assertEquals(1, items.size());
        assertEquals("1000米跑", items.get(0).getItemname());
    }
}
