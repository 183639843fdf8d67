/*
 * Each public method builds a Request.Builder with its verb and body and hands it to send. send
 * adds the activity tag and the token header, may show a LoadingDialog, enqueues the call and
 * decodes the reply. deliver moves each outcome onto the main looper. It closes the dialog first
 * and then skips the callback when the call has been cancelled, which is what cancelRequest does
 * by matching tags.
 */
package com.valnedor.nutrition.http;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.dialog.LoadingDialog;
import com.valnedor.nutrition.net.ApiHostInterceptor;
import com.valnedor.nutrition.util.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HttpRequest, handed to HttpRequestPresenter.init by MyApplication. Requests go out on
 * OkHttp with the stored token; a reply is the envelope {code, msg, data}: code 0 hands data on
 * (an upload's data is the stored file's URL), any other code or a failed call goes to failed.
 * Callbacks run on the main thread; calls tagged with an activity are dropped by cancelRequest.
 */
public class HttpRequestImpl implements HttpRequest {
    /**
     * Used only for requestJsonPost bodies.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * OkHttp runs its callbacks on worker threads, so every result is posted through this handler
     * to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single client serves every request. cancelRequest scans this client's dispatcher, and
     * ApiHostInterceptor runs on every call.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new ApiHostInterceptor())
            .build();

    @Override
    public void requestDelete(BaseActivity baseActivity, boolean isLoading, String url, IRequestCallBack iRequestCallBack) {
        send(baseActivity, isLoading, new Request.Builder().url(url).delete(), false, iRequestCallBack);
    }

    @Override
    public void requestPut(BaseActivity baseActivity, boolean isLoading, String url, HashMap<String, String> paramMap, IRequestCallBack iRequestCallBack) {
        send(baseActivity, isLoading, new Request.Builder().url(url).put(form(paramMap)), false, iRequestCallBack);
    }

    @Override
    public void requestGet(int type, BaseActivity baseActivity, boolean isLoading, String url, HashMap<String, String> paramMap, IRequestCallBack iRequestCallBack) {
        // type is not used here. The string built by YiSplicing.httpParams is appended to url
        // unchanged.
        requestGet(baseActivity, isLoading, url + YiSplicing.httpParams(paramMap), iRequestCallBack);
    }

    @Override
    public void requestGet(BaseActivity baseActivity, boolean isLoading, String url, IRequestCallBack iRequestCallBack) {
        send(baseActivity, isLoading, new Request.Builder().url(url).get(), false, iRequestCallBack);
    }

    @Override
    public void requestJsonPost(BaseActivity baseActivity, boolean isLoading, ViewGroup viewGroup, String url, HashMap<String, String> paramMap, IRequestCallBack iRequestCallBack) {
        // Gson writes the map as one flat JSON object, for example {"page":"1"}.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(paramMap));
        send(baseActivity, isLoading, new Request.Builder().url(url).post(body), false, iRequestCallBack);
    }

    @Override
    public void requestFormPost(BaseActivity baseActivity, boolean isLoading, ViewGroup viewGroup, String url, HashMap<String, String> paramMap, IRequestCallBack iRequestCallBack) {
        // Goes through form, so a null value is sent as an empty field.
        send(baseActivity, isLoading, new Request.Builder().url(url).post(form(paramMap)), false, iRequestCallBack);
    }

    @Override
    public void upload(BaseActivity baseActivity, String url, boolean isLoading, HashMap<String, String> paramMap, File file, IRequestCallBack iRequestCallBack) {
        // Each parameter becomes a text part. The file follows under the part name "file" with its
        // own file name, and isUpload turns on the file-URL fallback in send.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (paramMap != null) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        send(baseActivity, isLoading, new Request.Builder().url(url).post(body.build()), true, iRequestCallBack);
    }

    @Override
    public void uploadPosturePhoto(String path, File file, IRequestCallBack iRequestCallBack) {
        // Passes no activity, so no loading dialog is shown and the call carries no activity tag.
        upload(null, path, false, null, file, iRequestCallBack);
    }

    @Override
    public void cancelRequest(BaseActivity tag) {
        // Both lists are checked because a call may be waiting or already running. The tag is
        // compared by identity with the activity.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag() == tag) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag() == tag) call.cancel();
        }
    }

    /**
     * A null map gives an empty form, and a null value becomes "".
     */
    private static RequestBody form(HashMap<String, String> paramMap) {
        FormBody.Builder form = new FormBody.Builder();
        if (paramMap != null) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return form.build();
    }

    private void send(BaseActivity activity, boolean isLoading, Request.Builder builder, final boolean isUpload,
                      final IRequestCallBack callBack) {
        // The dialog is shown only when isLoading is true and an activity exists to host it.
        final LoadingDialog loading = isLoading && activity != null ? new LoadingDialog(activity) : null;
        if (loading != null) loading.show();
        // If no session token is stored, the token header is sent as an empty string.
        final Request request = builder.tag(activity)
                .header("token", SPUtils.getInstance().getString("sso_tk", "")).build();
        // Captured before enqueue so that both callbacks can report the full URL.
        final String url = request.url().toString();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                deliver(call, loading, new Runnable() {
                    @Override
                    public void run() {
                        callBack.failed(-1, "网络请求失败", url, String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // The body can be read only once. A read error is sent down the
                    // network-failure path, which reports code -1.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // These defaults hold whenever the body cannot be parsed. For example, an HTML
                // error page leaves code -1 and the generic message.
                int code = -1;
                String msg = "网络请求失败";
                String data = null;
                try {
                    // A malformed or non-object body throws a RuntimeException. It is caught below
                    // and sets code to -1.
                    JsonObject envelope = new JsonParser().parse(body).getAsJsonObject();
                    code = envelope.has("code") ? envelope.get("code").getAsInt() : -1;
                    // A reply that has no msg, or whose msg is null, yields "", not the default
                    // message.
                    msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : "";
                    JsonElement element = envelope.get("data");
                    // For uploads, when data is absent or is an object or array, the URL is taken
                    // from "filename" or else from "url". For example,
                    // {"code":0,"filename":"a.jpg"} gives "a.jpg".
                    if (isUpload && (element == null || !element.isJsonPrimitive())) {
                        element = envelope.has("filename") ? envelope.get("filename") : envelope.get("url");
                    }
                    if (element != null && !element.isJsonNull()) {
                        // Primitives are passed unquoted. Objects and arrays are passed as JSON
                        // text, so {"data":{"id":1}} yields the string {"id":1}.
                        data = element.isJsonPrimitive() ? element.getAsString() : element.toString();
                    }
                } catch (RuntimeException e) {
                    code = -1;
                }
                final int resultCode = code;
                final String resultMsg = msg;
                final String resultData = data;
                // Both conditions are needed. An HTTP 500 reply whose body says code 0 still
                // fails, with resultCode 0.
                final boolean ok = response.isSuccessful() && code == 0;
                deliver(call, loading, new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callBack.success(resultData, resultMsg);
                        } else {
                            // failed receives the raw body, so callers can inspect replies that
                            // could not be parsed.
                            callBack.failed(resultCode, resultMsg, url, body);
                        }
                    }
                });
            }
        });
    }

    /**
     * The dialog is closed even for a cancelled call, so it never stays on screen. Only the
     * caller's callback is skipped after cancellation.
     */
    private void deliver(final Call call, final LoadingDialog loading, final Runnable result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loading != null) loading.cancel();
                if (!call.isCanceled()) result.run();
            }
        });
    }
}
