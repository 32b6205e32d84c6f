// Stands in for support-fragment's FragmentManager: one container, synchronous transactions, a back stack.
package android.support.v4.app;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final Activity activity;
    final int containerId;
    final ArrayList<Fragment> added = new ArrayList<>(); // attached (view != null) or detached
    final ArrayList<as> backStack = new ArrayList<>();

    public FragmentManager(Activity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public Fragment a(String tag) {
        for (Fragment f : added)
            if (tag.equals(f.tag))
                return f;
        return null;
    }

    public as a() {
        return new as(this);
    }

    public boolean b() {
        if (backStack.isEmpty())
            return false;
        backStack.remove(backStack.size() - 1).undo();
        return true;
    }

    /**
     * Runs only the view callbacks, at once and with a null saved state; the support library also
     * calls onAttach, onCreate and onResume, and restores saved state.
     */
    void attach(Fragment f) {
        f.activity = activity;
        f.manager = this;
        ViewGroup container = (ViewGroup) activity.findViewById(containerId);
        f.view = f.onCreateView(activity.getLayoutInflater(), container, null);
        container.addView(f.view);
        f.onViewCreated(f.view, null);
        f.onActivityCreated(null);
        f.onStart();
    }

    void detach(Fragment f) {
        f.onDestroyView();
        ((ViewGroup) f.view.getParent()).removeView(f.view);
        f.view = null;
    }
}
