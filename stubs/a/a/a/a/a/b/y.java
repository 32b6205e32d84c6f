// Stand-in for the crash-report kit's id manager (the kit is a service not rebuilt here).
package a.a.a.a.a.b;

import android.content.Context;

import java.util.Collection;

public class y {
    public y(Context context, String appId, String packageName, Collection<?> kits) {
    }
}
