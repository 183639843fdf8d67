package com.valnedor.nutrition;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.login.module.LoginModelImpl;
import com.valnedor.nutrition.mHome.been.DetectUserADDBeen;
import com.valnedor.nutrition.mHome.been.PostoreListBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.DataHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The app against the stand-in backend: its own login model and Retrofit calls. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * The answers are shared by all calls in a test. Each one begins with "ok <type>" or "failed
     * <type> <code>", followed by the response text.
     */
    private final List<String> answers = new ArrayList<>();
    private final OnHomeFinishedListener listener = new OnHomeFinishedListener() {
        @Override
        public void onSuccess(int type, int code, String response) {
            answers.add("ok " + type + " " + response);
        }

        @Override
        public void onFailed(int type, int code, String response) {
            answers.add("failed " + type + " " + code + " " + response);
        }

        @Override
        public void getSuccess(String response) {
        }
    };

    @Before
    public void setUp() {
        // Starts the backend and points the app at it before any request is built.
        Backend.server();
    }

    private String next() {
        Backend.await(() -> !answers.isEmpty());
        return answers.remove(0);
    }

    @Test
    public void codeLoginThenTesterAddedAndListed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String phone = Backend.newPhone();
        LoginModelImpl model = new LoginModelImpl();
        model.loginSendRegisterCode(activity, false, phone, listener);
        // Only the first four characters are compared, because the rest is the backend's response
        // text.
        assertEquals("ok 1", next().substring(0, 4));
        model.loginUserRegister(activity, false, phone, Backend.server().accounts.smsCodes.get(phone), listener);
        next();

        model.loginSendRegisterCode(activity, false, phone, listener);
        next();
        String issued = Backend.server().accounts.smsCodes.get(phone);
        // Sends a code that surely differs from the issued one: "0001" if the issued code is
        // "0000", otherwise "0000".
        model.loginRegisterCodeLogin(activity, false, phone, issued.equals("0000") ? "0001" : "0000", listener);
        assertEquals("failed 2 1 验证码错误", next());
        model.loginRegisterCodeLogin(activity, false, phone, issued, listener);
        String answer = next();
        assertEquals("ok 2", answer.substring(0, 4));
        // Drops the 5-character "ok 2 " prefix and stores the returned login through
        // DataHelper.saveUserInfo before the requests that follow.
        DataHelper.saveUserInfo(new JSONObject(answer.substring(5)));

        List<Object> got = new ArrayList<>();
        RetrofitRequest.detectionUserAdd("小明", 1, "2015-06-01", "120", "24", "无", callback(got));
        Backend.await(() -> got.size() == 1);
        assertEquals(0, ((DetectUserADDBeen) got.get(0)).getCode());
        RetrofitRequest.getdetectionUserList(callback(got));
        Backend.await(() -> got.size() == 2);
        // got holds both answers in arrival order, so index 1 is the list response. The one tester
        // added is expected first and marked as the default.
        PostoreListBeen.DataBean tester = ((PostoreListBeen) got.get(1)).getData().get(0);
        assertEquals("小明", tester.getMemberName());
        assertEquals(1, tester.getIsDefault());
    }

    private static <T> ApiDataCallBack<T> callback(List<Object> into) {
        return new ApiDataCallBack<T>() {
            @Override
            public void onSuccess(T response) {
                into.add(response);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                into.add(errorCode + errorMessage);
            }
        };
    }
}
