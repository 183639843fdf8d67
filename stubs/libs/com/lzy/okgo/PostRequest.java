// Stand-in for OkGo's PostRequest: a POST of form fields and files, sent with OkHttp. The answer's
// body reaches StringCallback.onSuccess on the main thread when the server answers 2xx; a failure
// is logged and reported to no one, as the app's callbacks handle success only.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private final String url;
    private Object tag;
    private boolean multipart;
    private final List<String[]> fields = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();

    PostRequest(String url) {
        this.url = url;
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest params(String key, String value) {
        fields.add(new String[]{key, value});
        return this;
    }

    public PostRequest params(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    public PostRequest isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public void execute(final StringCallback callback) {
        // The tag is only stored on the OkHttp request. Nothing in this stub cancels calls by it,
        // as OkGo's cancelTag does.
        Request request = new Request.Builder().url(url).tag(tag).post(body()).build();
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("OkGo", "POST " + url + " failed", e);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    Log.w("OkGo", "POST " + url + " answered " + response.code());
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body, call, response);
                    }
                });
            }
        });
    }

    private RequestBody body() {
        if (!multipart && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : fields) {
                form.add(field[0], field[1]);
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] field : fields) {
            parts.addFormDataPart(field[0], field[1]);
        }
        for (Object[] part : files) {
            File file = (File) part[1];
            parts.addFormDataPart((String) part[0], file.getName(), RequestBody.create(FILE_TYPE, file));
        }
        return parts.build();
    }
}
