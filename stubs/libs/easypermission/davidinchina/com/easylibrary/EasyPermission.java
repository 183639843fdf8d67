// Stand-in for the EasyPermission library: asks for runtime permissions through
// ActivityCompat.requestPermissions. The permissions asked are the dangerous ones the app's
// manifest declares and that are not granted yet. When none is left to ask, it calls the
// activity's onRequestPermissionsResult at once, with empty arrays.
package easypermission.davidinchina.com.easylibrary;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermission {
    private final Activity activity;
    private int code;

    private EasyPermission(Activity activity) {
        this.activity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission code(int code) {
        this.code = code;
        return this;
    }

    public void request() {
        String[] asked = missingPermissions();
        if (asked.length > 0) {
            ActivityCompat.requestPermissions(activity, asked, code);
        } else {
            activity.onRequestPermissionsResult(code, new String[0], new int[0]);
        }
    }

    /** The dangerous permissions of the manifest that are not granted. */
    private String[] missingPermissions() {
        List<String> missing = new ArrayList<>();
        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    if (isDangerous(pm, p)
                            && ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(p);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always there.
        }
        return missing.toArray(new String[0]);
    }

    /** The platform's dangerous permissions, for a package manager that does not describe them. */
    private static final List<String> PLATFORM_DANGEROUS = Arrays.asList(
            "READ_CALENDAR", "WRITE_CALENDAR", "CAMERA", "READ_CONTACTS", "WRITE_CONTACTS", "GET_ACCOUNTS",
            "ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "ACCESS_BACKGROUND_LOCATION", "RECORD_AUDIO",
            "READ_PHONE_STATE", "READ_PHONE_NUMBERS", "CALL_PHONE", "ANSWER_PHONE_CALLS", "READ_CALL_LOG",
            "WRITE_CALL_LOG", "ADD_VOICEMAIL", "USE_SIP", "PROCESS_OUTGOING_CALLS", "BODY_SENSORS",
            "SEND_SMS", "RECEIVE_SMS", "READ_SMS", "RECEIVE_WAP_PUSH", "RECEIVE_MMS",
            "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE", "ACTIVITY_RECOGNITION");

    private static boolean isDangerous(PackageManager pm, String permission) {
        try {
            PermissionInfo info = pm.getPermissionInfo(permission, 0);
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return permission.startsWith("android.permission.")
                    && PLATFORM_DANGEROUS.contains(permission.substring("android.permission.".length()));
        }
    }

    /** The answer goes to no one else: the app has no methods that wait for it besides its own onRequestPermissionsResult. */
    public static void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
