// Stand-in for JsBridge's CallBackFunction: how a handler answers the page that called it.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
