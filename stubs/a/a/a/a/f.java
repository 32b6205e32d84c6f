// Stand-in for the crash-report kit's entry point (the kit is a service not rebuilt here).
package a.a.a.a;

import android.content.Context;
import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import a.a.a.a.a.b.y;
import a.a.a.a.a.c.w;

public class f {
    public f(Context context, Map<?, ?> kits, w queue, Handler handler, e logger, boolean debug, l setting, y ids) {
    }

    /** The kits by class. */
    public static Map<Class<?>, p> a(List<p> kits) {
        Map<Class<?>, p> map = new LinkedHashMap<>();
        for (p kit : kits) {
            map.put(kit.getClass(), kit);
        }
        return map;
    }

    /** Starts the kits: nothing to start, the kits here only log. */
    public static void a(f fabric) {
    }
}
