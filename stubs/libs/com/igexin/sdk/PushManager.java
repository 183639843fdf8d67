// Stand-in for the Getui push SDK's PushManager: a plain stand-in. No push service runs here; the
// client id is one made up for this process.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final String clientId = UUID.randomUUID().toString().replace("-", "");

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return clientId;
    }
}
