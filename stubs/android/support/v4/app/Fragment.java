// Stands in for support-fragment's Fragment: state and hooks driven by the FragmentManager stand-in.
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Activity activity;
    FragmentManager manager;
    View view;
    String tag;
    private Bundle arguments;

    public Fragment() {
    }

    public Activity getActivity() { return activity; }
    public View getView() { return view; }
    public Bundle getArguments() { return arguments; }
    public void setArguments(Bundle args) { arguments = args; }
    /**
     * Before the first attach this throws a NullPointerException, where the support library throws
     * IllegalStateException.
     */
    public Resources getResources() { return activity.getResources(); }
    public String getString(int resId) { return activity.getString(resId); }
    public FragmentManager getFragmentManager() { return manager; }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onViewCreated(View view, Bundle savedInstanceState) {}
    public void onActivityCreated(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onDestroyView() {}
}
