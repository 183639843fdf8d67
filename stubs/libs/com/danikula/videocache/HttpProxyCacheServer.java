// Stand-in for AndroidVideoCache's HttpProxyCacheServer: a plain stand-in. No local caching proxy
// runs here; getProxyUrl hands the source URL on unchanged, so the player streams from it.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
