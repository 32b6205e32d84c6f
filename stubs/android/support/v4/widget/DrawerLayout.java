// Stands in for support-core-ui's DrawerLayout: first child is the content, second the drawer, shown or gone.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the second child outright, where the support library slides it in.
     */
    public void a() {
        getChildAt(1).setVisibility(View.VISIBLE);
    }

    public void b() {
        getChildAt(1).setVisibility(View.GONE);
    }
}
