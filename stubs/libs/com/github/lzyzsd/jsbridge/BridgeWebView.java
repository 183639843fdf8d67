// Stand-in for JsBridge's BridgeWebView: a WebView whose page calls Java handlers by name.
// The page calls window.JavaBridge.callHandler(name, data, callback): the handler registered under
// that name runs on the main thread with data, and its answer is passed to the page's global
// function named callback (if one is named) as a string. Links open inside this view.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new JavaBridge(), "JavaBridge");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** The object the page sees as window.JavaBridge. */
    public class JavaBridge {
        @JavascriptInterface
        public void callHandler(final String name, final String data, final String callback) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(name);
                    if (handler != null) {
                        handler.handler(data, new CallBackFunction() {
                            @Override
                            public void onCallBack(String answer) {
                                if (!TextUtils.isEmpty(callback)) {
                                    evaluateJavascript(callback + "(" + JSONObject.quote(answer) + ")", null);
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
