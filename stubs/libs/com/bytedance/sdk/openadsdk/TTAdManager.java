// Stand-in for the Pangle ad SDK's ad manager: a plain stand-in of an ad service that serves no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
