/*
 * Tests the "my" tab of MainActivity under Robolectric against the Backend test server: the login
 * header and its switch to member details, the reports list, the date picker, chat, the contact
 * popup and related apps. It also provides shared helpers for the other test classes. post runs an
 * app request and blocks until it answers, and nutritionReport seeds an unpaid report through
 * post. text reads a label and pickDate confirms a date in the latest dialog. Before sign-in, the
 * order of steps is to create the activity, open the tab with myTab, then read the fragment's
 * view.
 */
package com.valnedor.nutrition.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.QuestionnairBeen;
import com.valnedor.nutrition.mMy.MyFragment;
import com.valnedor.nutrition.mHome.been.ConsultReportBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.AppContract;
import com.valnedor.nutrition.util.DataHelper;
import com.valnedor.nutrition.util.PickerUtils;
import com.valnedor.nutrition.web.WebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import static com.valnedor.nutrition.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my tab: its header, the nutrition and consultation reports, chat, contact and related apps. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    @Before
    public void setUp() {
        Backend.server();
    }

    /** Posts an assessment through the app's own call and answers the order the backend made for it. */
    static DoctorPayBeen.DataBean post(Consumer<ApiDataCallBack<DoctorPayBeen>> call) {
        // The anonymous callback can only set a value through an effectively final holder, which
        // is why AtomicReference is used. onError records nothing, so only a successful answer
        // ends the wait below.
        AtomicReference<DoctorPayBeen> answer = new AtomicReference<>();
        call.accept(new ApiDataCallBack<DoctorPayBeen>() {
            @Override
            public void onSuccess(DoctorPayBeen response) {
                answer.set(response);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        Backend.await(() -> answer.get() != null);
        // Callers get the response's data part, which holds the order number they mark paid or
        // compare with a PayActivity extra.
        return answer.get().getData();
    }

    /**
     * Posts a nutrition questionnaire report with order type 27 and amount 9.9, and leaves its
     * order unpaid. Other tests use it as the unpaid record that should lead to payment.
     */
    static DoctorPayBeen.DataBean nutritionReport() {
        QuestionnairBeen been = new QuestionnairBeen();
        been.setMemberName("小明");
        been.setTotalAmount("9.9");
        been.setOrderType(27);
        return post(cb -> RetrofitRequest.questionnaireitemreport(been, cb));
    }

    /** Waits until the list holds n rows, lays it out and answers the row at position. */

    static String text(View v, int id) {
        // The view with this id is assumed to be a TextView; any other type fails with a
        // ClassCastException.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks a date in the app's date picker dialog and confirms it. */
    static void pickDate(Calendar day) {
        // Takes whatever dialog opened most recently, so it must be called right after the click
        // that opens the picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker wheels = find(picker.getWindow().getDecorView(), DatePicker.class);
        // Calendar months are 0-based, the same as DatePicker.updateDate expects, so they pass
        // through unchanged.
        wheels.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Updating the wheels alone gives no answer; the answer comes only from the dialog's own
        // finish button.
        picker.findViewById(R.id.time_picker_tv_finish).performClick();
    }

    /**
     * Depth-first search from v that returns the first view of the given type, checking v itself
     * before its children. It returns null when nothing matches.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static MyFragment myTab(MainActivity main) {
        // Clicks the fifth bottom-bar entry, then idles so the fragment transaction commits before
        // the fragment list is scanned.
        main.findViewById(R.id.main_bottom_bar_tips5_linear_layout).performClick();
        Backend.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("no my tab");
    }

    @Test
    public void headerShowsLoginEntryThenNameAndMembershipFromBackend() {
        // No one has signed in yet, so the header must show the login entry.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View my = myTab(c.get()).getView();
        assertEquals("登录/注册", text(my, R.id.m_my_username));
        assertEquals("登录享受个性化服务", text(my, R.id.m_my_login));
        assertEquals(View.VISIBLE, my.findViewById(R.id.linear).getVisibility());
        my.findViewById(R.id.view_my_head).performClick();
        assertTrue(popup().isShowing());
        assertNotNull(popup().getContentView().findViewById(R.id.m_login_dl_btn));

        // a member: the package order is paid (the payment notice), then the user logs in again
        JSONObject user = Backend.signIn();
        String token = user.optString("token");
        String orderNum = Backend.call("POST", "app/combo/v1.0/buy?itemId=c3&itemName=x&totalAmount=298&orderType=6", token)
                .optJSONObject("data").optString("orderNum");
        // Marking the order paid on the server stands for the payment notice arriving.
        Backend.server().orders.markPaid(orderNum);
        String phone = user.optString("mobile");
        Backend.call("POST", "app/user/v1.0/sendCode?mobile=" + phone, null);
        // Logs in with the code the server stored for this phone and saves the answer the way the
        // app's login does, so the tab sees a new session.
        DataHelper.saveUserInfo(Backend.call("POST", "app/user/v1.0/codeLogin?mobile=" + phone + "&code="
                + Backend.server().accounts.smsCodes.get(phone), null));
        Intent auth = new Intent("authlogin");
        // The receiver count for "authlogin" is taken before pause and resume and compared after
        // them. Equality shows that resuming does not register a second receiver.
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(auth).size();
        c.pause().resume();
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(auth).size());
        // Package c3 (298) gives one year of membership, so the header must show today plus one
        // year.
        Backend.await(() -> text(my, R.id.m_my_login).equals("会员有效期至" + LocalDate.now().plusYears(1)));
        assertEquals(user.optString("username"), text(my, R.id.m_my_username));
        assertEquals(R.mipmap.icon_user_headpic, shadowOf(((android.widget.ImageView) my.findViewById(R.id.m_my_headpic)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, my.findViewById(R.id.linear).getVisibility());
        // Once signed in, the header no longer opens the login popup.
        assertFalse(my.findViewById(R.id.view_my_head).isEnabled());
    }

    @Test
    public void reportsListSortFilterOpenPayDelete() {
        String token = Backend.signIn().optString("token");
        // Marking this report paid makes it finished, while the consultation report posted below
        // stays unpaid.
        DoctorPayBeen.DataBean paid = nutritionReport();
        Backend.server().orders.markPaid(paid.getOrderNum());
        ConsultReportBeen consult = new ConsultReportBeen();
        consult.setModelType(1);
        consult.setAuthor("小明");
        consult.setTotalAmount(20);
        DoctorPayBeen.DataBean unpaid = post(cb -> RetrofitRequest.cmsconsultreport(consult, cb));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View my = myTab(main).getView();
        RecyclerView list = my.findViewById(R.id.recycler);
        // In the default order the finished nutrition report is at position 0 and the unpaid
        // consultation at position 1; the reverse sort swaps them.
        assertEquals("评估项目：营养评估", text(row(list, 2, 0), R.id.name));
        assertEquals("已完成", text(row(list, 2, 0), R.id.text));
        assertEquals("未支付", text(row(list, 2, 1), R.id.text));

        my.findViewById(R.id.timesequ).performClick();
        assertEquals("时间倒序", text(my, R.id.time));
        Backend.await(() -> text(row(list, 2, 0), R.id.text).equals("未支付"));

        // a finished report opens its page; an unpaid one goes to payment with its own order
        row(list, 2, 1).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The first record in ascending order is the nutrition report. Its backend id must appear
        // in the opened page's address.
        String id = Backend.call("GET", "app/healthRecords/v1.0/page?order=asc", token).optJSONObject("data")
                .optJSONArray("list").optJSONObject(0).optString("id");
        assertTrue(page.getStringExtra("url").contains("health-nutrition?id=" + id));
        row(list, 2, 0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.getOrderNum(), pay.getStringExtra("ordernum"));

        // delete the unpaid one: gone from the list and from the backend
        row(list, 2, 0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the deletion a single row is left, and it is the finished report.
        assertEquals("已完成", text(row(list, 1, 0), R.id.text));

        // filter by date: yesterday holds none of them
        my.findViewById(R.id.selecttime).performClick();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        pickDate(yesterday);
        // Nothing was recorded yesterday, so the filtered list is expected to reach zero rows.
        row(list, 0, 0);
        // %tF formats the Calendar as yyyy-MM-dd, which is the form the picker answers in.
        assertEquals(String.format("%tF", yesterday), text(my, R.id.timedata));
    }

    @Test
    public void datePickerAnswersOnceWithTheDayShown() {
        List<String> answers = new ArrayList<>();
        PickerUtils.IntegralDetailsTimePicker(Robolectric.buildActivity(Activity.class).setup().get(), new AppContract.TimePickerView() {
            @Override
            public void setFinishClick(String time) {
                answers.add(time);
            }

            @Override
            public void setDeleteClick(String time) {
            }
        });
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        pickDate(yesterday);
        // The singleton list checks both that the callback ran exactly once and that it carried
        // the picked day.
        assertEquals(Collections.singletonList(String.format("%tF", yesterday)), answers);
    }

    @Test
    public void chatContactAndRelatedApps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View my = myTab(main).getView();
        my.findViewById(R.id.cuseserver).performClick();
        // Tapping the customer-service entry starts a chat intent with this action string.
        assertEquals("com.meiqia.meiqiasdk.stub.CHAT", shadowOf(main).getNextStartedActivity().getAction());

        my.findViewById(R.id.call).performClick();
        PopupWindow contact = popup();
        assertTrue(contact.isShowing());
        // The close control in the contact popup must dismiss the popup.
        contact.getContentView().findViewById(R.id.buck).performClick();
        assertFalse(contact.isShowing());

        my.findViewById(R.id.relevant).performClick();
        // The related-apps popup appears after a backend load, so the test waits until the latest
        // popup is a different one from the contact popup.
        Backend.await(() -> popup() != contact);
        RecyclerView apps = popup().getContentView().findViewById(R.id.recyclerview);
        // A single related app is expected, and its get button opens that app's page in
        // WebViewActivity.
        View app = row(apps, 1, 0);
        assertEquals("体语运动-运动打卡", text(app, R.id.name));
        app.findViewById(R.id.obtain).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://apps.example/sport", page.getStringExtra("url"));
    }
}
