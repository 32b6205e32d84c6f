/*
 * Placeholder screen shown while content loads. It shows the activity's shared progress spinner
 * when its view is created and hides it again when the view is destroyed. On start it passes a
 * value built from "UI", "open" and "loading" to the APP tracker.
 */
package free.car.wallpapers.hd.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.p;

import free.car.wallpapers.hd.AnalyticsTarget;
import free.car.wallpapers.hd.AnalyticsTrackers;
import free.car.wallpapers.hd.R;

public final class LoadingFragment extends Fragment {
    ProgressBar progressBar;

    public LoadingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The spinner is part of the activity layout, not this fragment's view, so it is found
        // through getActivity(); the field keeps it for onDestroyView.
        progressBar = (ProgressBar) getActivity().findViewById(R.id.base_progressSpinner);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP)
                .a(new p("UI", "open")
                .a("loading")
                .a());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // INVISIBLE keeps the spinner's space in the activity layout.
        progressBar.setVisibility(View.INVISIBLE);
    }
}
