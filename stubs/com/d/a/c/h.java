// Stand-in for the obfuscated Universal Image Loader storage check: is WRITE_EXTERNAL_STORAGE held.
package com.d.a.c;

import android.content.Context;
import android.content.pm.PackageManager;

public final class h {
    public static boolean a(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
    }
}
