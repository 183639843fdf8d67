/*
 * Tests the order list and order details screens against the Backend test server. The test seeds
 * three orders through the app's requests: a paid height check, an unpaid nutrition report and an
 * unpaid weight check. It then checks how the orders spread over the list's tabs, opens a finished
 * order's details, and sends an unpaid one to payment. Finally it cancels one order and deletes
 * another, checking both the list and the server's order page after each step.
 */
package com.valnedor.nutrition.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mMy.activity.MyOrderActivity;
import com.valnedor.nutrition.mMy.activity.MyOrderDetailsActivity;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.valnedor.nutrition.my.MyTabTest.post;
import static com.valnedor.nutrition.Backend.row;
import static com.valnedor.nutrition.my.MyTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Orders (MyOrderActivity, MyOrderDetailsActivity), each screen started by its own intent. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void tabsDetailsPayCancelDelete() {
        String token = Backend.signIn().optString("token");
        DoctorPayBeen.DataBean height = post(cb -> RetrofitRequest.heightdetection("小红", "女", "2015-01-01", "120", cb));
        Backend.server().orders.markPaid(height.getOrderNum());
        DoctorPayBeen.DataBean nutrition = MyTabTest.nutritionReport();
        // The weight check is created last and is never paid, so it is at position 0 of the first
        // tab.
        post(cb -> RetrofitRequest.weightdetection("小红", "女", "2015-01-01", "120", "", 30, cb));

        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        TabLayout tabs = a.findViewById(R.id.tab);
        // The first tab lists all three orders. Tab 1 has two rows, with nutrition at position 1,
        // and tab 2 has only the paid height check.
        assertEquals("类型：体重检测", text(row(list, 3, 0), R.id.type));
        tabs.getTabAt(1).select();
        assertEquals("类型：膳食营养综合测评", text(row(list, 2, 1), R.id.type));
        tabs.getTabAt(2).select();
        assertEquals("身高检测", text(row(list, 1, 0), R.id.name));

        // a done order's details
        row(list, 1, 0).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        // The details screen is built by hand from the captured intent, since Robolectric does not
        // start it.
        MyOrderDetailsActivity d = Robolectric.buildActivity(MyOrderDetailsActivity.class, details).setup().get();
        assertEquals("身高检测", text(d.getWindow().getDecorView(), R.id.type));
        assertEquals("-¥8.0", text(d.getWindow().getDecorView(), R.id.price));

        // an unpaid one goes to payment; one is cancelled, one deleted
        tabs.getTabAt(0).select();
        // Position 1 of the first tab is the unpaid nutrition order; its green button leads to
        // payment with that order's number.
        row(list, 3, 1).findViewById(R.id.greenbut).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(nutrition.getOrderNum(), pay.getStringExtra("ordernum"));
        assertEquals("膳食营养综合测评", pay.getStringExtra("body"));

        row(list, 3, 0).findViewById(R.id.redbut).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the cancel is confirmed, the wait ends when the row's pay button is hidden. The
        // server then reports the order with payState 4.
        Backend.await(() -> row(list, 3, 0).findViewById(R.id.greenbut).getVisibility() == View.GONE);
        JSONArray orders = Backend.call("GET", "app/userorder/v1.0/page", token).optJSONObject("data").optJSONArray("list");
        assertEquals(4, orders.optJSONObject(0).optInt("payState"));

        // Lets the cancel finish before the same row is deleted.
        Backend.idle();
        row(list, 3, 0).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals("类型：膳食营养综合测评", text(row(list, 2, 0), R.id.type));
        // After the deletion the list and the server both hold two orders, with nutrition now at
        // the top.
        assertEquals(2, Backend.call("GET", "app/userorder/v1.0/page", token).optJSONObject("data").optJSONArray("list").length());
    }
}
