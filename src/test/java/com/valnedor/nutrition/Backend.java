package com.valnedor.nutrition;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnedor.nutrition.util.DataHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test support: the stand-in backend (one per test run, the app pointed at it), waiting for answers, a signed-in user. */
public final class Backend {
    private static StubServer server;
    private static Application application;
    private static final AtomicInteger phones = new AtomicInteger(10000);

    private Backend() {
    }

    /**
     * Starts the stand-in backend once and points the app at it. The first call in each test (each test has a new
     * application; one process runs many tests here) also drops what earlier tests' screens left behind: their
     * EventBus subscribers, and ButterKnife's click lock when a test ended before the lock was lifted.
     */
    public static synchronized StubServer server() {
        if (RuntimeEnvironment.getApplication() != application) {
            application = RuntimeEnvironment.getApplication();
            try {
                Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
                Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
                clicks.setAccessible(true);
                clicks.set(null, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (server == null) {
            try {
                server = new StubServer().start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("nutrition.api", server.url());
        }
        return server;
    }

    /** Runs what is queued on the main looper (fragment transactions, posted work). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive on it), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The text a screen shows in the TextView with this id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Row `position` of a list once it holds n rows (null when n is 0), laid out as on a phone screen. */
    public static View row(RecyclerView list, int n, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return n == 0 ? null : list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A new phone number no test has used. */
    public static String newPhone() {
        return "139000" + phones.incrementAndGet();
    }

    /** Calls the backend directly (as another client would), answering its JSON. */
    public static JSONObject call(String method, String pathAndQuery, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + pathAndQuery).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return new JSONObject(s.useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a new user with the code the backend issued and stores the login the way the app does. */
    public static JSONObject signIn() {
        String phone = newPhone();
        call("POST", "app/user/v1.0/sendCode?mobile=" + phone, null);
        JSONObject answer = call("POST", "app/user/v1.0/register?mobile=" + phone + "&code=" + server().accounts.smsCodes.get(phone), null);
        DataHelper.saveUserInfo(answer);
        return answer.optJSONObject("data");
    }
}
