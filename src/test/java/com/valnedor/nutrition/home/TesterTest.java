package com.valnedor.nutrition.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.activity.HeightActivity;
import com.valnedor.nutrition.mHome.activity.NewTesterActivity;
import com.valnedor.nutrition.mHome.activity.TesterListActivity;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.SPUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valnedor.nutrition.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add, edit and delete a tester; list them, set the default, pick one for a test. */
@RunWith(RobolectricTestRunner.class)
public class TesterTest {
    /**
     * Sign-in token for every Backend call in these tests.
     */
    private String token;

    @Before
    public void setUp() {
        Backend.server();
        // Each test starts signed in with no testers.
        token = Backend.signIn().optString("token");
    }

    /**
     * All of the user's testers, read from the top-level data array in the order they were
     * created.
     */
    private JSONArray testers() {
        return Backend.call("GET", "app/detectionUser/v1.0/getByUserId", token).optJSONArray("data");
    }


    /**
     * Depth-first search of a view tree for the first DatePicker, or null if there is none.
     */
    private static DatePicker datePicker(View v) {
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DatePicker p = datePicker(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Presses confirm and checks that the latest toast names the field that is missing.
     */
    private static void confirmExpecting(NewTesterActivity a, String toast) {
        a.findViewById(R.id.confiy).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addEditAndDeleteATester() {
        NewTesterActivity add = Robolectric.buildActivity(NewTesterActivity.class).setup().get();
        // With no id extra the screen is in add mode, and newadd is visible.
        assertEquals(View.VISIBLE, add.findViewById(R.id.newadd).getVisibility());
        // Each step below fills one field and checks that the toast moves on to the next, so the
        // fields are checked in order: name, birthday, height, weight.
        confirmExpecting(add, "请输入姓名");
        ((TextView) add.findViewById(R.id.name)).setText("小明");
        confirmExpecting(add, "请选择出生日期");
        add.findViewById(R.id.data).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 4 is May, and the field shows 2014-05-06.
        datePicker(picker.getWindow().getDecorView()).updateDate(2014, 4, 6);
        picker.findViewById(R.id.time_picker_tv_finish).performClick();
        assertEquals("2014-05-06", text(add, R.id.data));
        confirmExpecting(add, "请输入身高");
        ((TextView) add.findViewById(R.id.height)).setText("130");
        confirmExpecting(add, "请输入体重");
        ((TextView) add.findViewById(R.id.weight)).setText("28");
        // Choosing the nv radio button is stored as memberSex 2.
        add.findViewById(R.id.nv).performClick();
        add.findViewById(R.id.confiy).performClick();
        // Saving runs asynchronously and then finishes the screen.
        Backend.await(add::isFinishing);
        JSONObject t = testers().optJSONObject(0);
        assertEquals("小明", t.optString("memberName"));
        assertEquals("2014-05-06", t.optString("birthday"));
        assertEquals(130, t.optInt("height"));
        assertEquals(2, t.optInt("memberSex"));

        // Passing the tester's id opens the same screen in edit mode.
        Intent edit = new Intent().putExtra("id", t.optString("id"));
        NewTesterActivity e = Robolectric.buildActivity(NewTesterActivity.class, edit).setup().get();
        // Edit mode hides newadd and loads the tester, so the test waits for the name to fill in.
        assertEquals(View.GONE, e.findViewById(R.id.newadd).getVisibility());
        Backend.await(() -> "小明".equals(text(e, R.id.name)));
        assertTrue(((android.widget.RadioButton) e.findViewById(R.id.nv)).isChecked());
        ((TextView) e.findViewById(R.id.weight)).setText("30");
        e.findViewById(R.id.confiy).performClick();
        Backend.await(e::isFinishing);
        assertEquals(30, testers().optJSONObject(0).optInt("weight"));
        // Still one tester after saving, so editing changed the record instead of adding a new
        // one.
        assertEquals(1, testers().length());

        // A fresh edit screen for the same id, used only to press delete.
        NewTesterActivity d = Robolectric.buildActivity(NewTesterActivity.class, edit).setup().get();
        d.findViewById(R.id.delete).performClick();
        Backend.await(d::isFinishing);
        assertEquals(0, testers().length());
    }

    @Test
    public void listSetDefaultAndPickTheTesterTheTestScreenUses() {
        // Ann is created first, so she is index 0 and the default.
        Backend.call("POST", "app/detectionUser/v1.0?memberName=Ann&birthday=2012-01-01&height=140&weight=35&memberSex=2", token);
        Backend.call("POST", "app/detectionUser/v1.0?memberName=Bob&birthday=2010-01-01&height=150&weight=40&memberSex=1", token);
        String ann = testers().optJSONObject(0).optString("id");

        ActivityController<HeightActivity> hc = Robolectric.buildActivity(HeightActivity.class).setup();
        HeightActivity height = hc.get();
        Backend.await(() -> "Ann".equals(text(height, R.id.textname)));
        // The same start-for-result steps as pickBob, written out here because the test keeps
        // using the list.
        height.findViewById(R.id.modify).performClick();
        Intent toList = shadowOf(height).getNextStartedActivityForResult().intent;
        shadowOf(height).getNextStartedActivity();
        TesterListActivity list = Robolectric.buildActivity(TesterListActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        Backend.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        assertEquals("Bob", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // The defa marker is visible on Ann's row, the default tester.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.defa).getVisibility());

        // The switch on Bob's row makes him the default on the server.
        rows.getChildAt(1).findViewById(R.id.switchs).performClick();
        Backend.await(() -> testers().optJSONObject(1).optInt("isDefault") == 1);
        // The server keeps one default at a time, so Ann's isDefault drops to 0.
        assertEquals(0, testers().optJSONObject(0).optInt("isDefault"));
        // On resume the card reloads the default tester, who is now Bob.
        hc.pause().resume();
        Backend.await(() -> "Bob".equals(text(height, R.id.textname)));

        // Tapping a row picks that tester, finishes the list and stores his id under
        // detectionUserId.
        rows.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        assertEquals(ann, SPUtils.getInstance().getString("detectionUserId"));
        // The result is delivered between pause and resume, as in pickBob.
        hc.pause();
        shadowOf(height).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        hc.resume();
        // The picked Ann replaces the default Bob on the card, down to her sex and weight lines.
        Backend.await(() -> "Ann".equals(text(height, R.id.textname)) && "性别：女".equals(text(height, R.id.textsex))
                && "体重35KG".equals(text(height, R.id.textweight)));
        height.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(height).peekNextStartedActivity() != null);
        assertEquals(PayActivity.class.getName(), shadowOf(height).getNextStartedActivity().getComponent().getClassName());
        JSONObject record = Backend.call("GET", "app/heightdetection/v1.0/healthRecords", token).optJSONObject("data").optJSONArray("list").optJSONObject(0);
        // The saved height record belongs to the picked tester, not the default one.
        assertEquals("Ann", record.optString("name"));
    }
}
