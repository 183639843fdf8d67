// Stand-in for JsBridge's BridgeHandler: a named Java handler that a page of a BridgeWebView calls.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
