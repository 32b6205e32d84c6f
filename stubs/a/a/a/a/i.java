// Stand-in for the crash-report kit's builder (the kit is a service not rebuilt here).
package a.a.a.a;

import android.content.Context;
import android.os.Handler;

import a.a.a.a.a.c.w;

public class i {
    public Context a;
    public p[] b;
    public w c;
    public Handler d;
    public e e;
    public boolean f;
    public String g;
    public String h;
    public l i;

    public i(Context context) {
        a = context;
    }
}
