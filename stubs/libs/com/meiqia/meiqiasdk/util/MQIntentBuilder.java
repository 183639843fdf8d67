// Stand-in for the Meiqia customer-service SDK's MQIntentBuilder: a plain stand-in. No chat
// service runs here; build() gives a plain intent that names the chat and opens no screen of a
// library.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

public class MQIntentBuilder {
    private static final String ACTION_CHAT = "com.meiqia.meiqiasdk.stub.CHAT";
    private final Context context;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        return new Intent(ACTION_CHAT).setPackage(context.getPackageName());
    }
}
