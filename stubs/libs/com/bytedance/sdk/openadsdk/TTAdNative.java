// Stand-in for the Pangle ad SDK's TTAdNative: serves no ad. Every load reports "no ad" through
// the listener's onError, so the screen that waits for the ad goes on.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    /** The error code a load reports: there is no ad to serve. */
    private static final int NO_AD = -1;

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        listener.onError(NO_AD, "no ad");
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
