// Stand-in for OkGo's StringCallback: receives the body of a successful answer as a string, on the
// main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public abstract void onSuccess(String s, Call call, Response response);
}
