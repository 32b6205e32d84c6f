/*
 * Error screen with a retry button for the main wallpaper load. It shows a message that its
 * arguments can replace. A click hides its own controls, shows the activity's shared spinner and
 * MainActivity's progress bar, and queues the loader MainActivity creates. The shared spinner is
 * hidden again when the view is destroyed.
 */
package free.car.wallpapers.hd.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.analytics.p;

import free.car.wallpapers.hd.AnalyticsTarget;
import free.car.wallpapers.hd.AnalyticsTrackers;
import free.car.wallpapers.hd.MainActivity;
import free.car.wallpapers.hd.R;
import free.car.wallpapers.hd.ThemeApp;

public final class RetryFragment extends Fragment implements View.OnClickListener {
    Button retryButton;
    ProgressBar progressBar;
    TextView messageView;

    public RetryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper_retry, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = super.getArguments();
        messageView = (TextView)view.findViewById(R.id.text_retry);
        retryButton = (Button)view.findViewById(R.id.button_retry);
        // The spinner is taken from the activity layout, the same id LoadingFragment toggles.
        progressBar = (ProgressBar)getActivity().findViewById(R.id.base_progressSpinner);
        retryButton.setOnClickListener(this);
        // Without arguments the message from the layout is left as it is.
        if(bundle == null)
            return;
        if(bundle.get("") != null)
            messageView.setText(bundle.getString(""));
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTarget.APP)
                .a((new p("UI", "Open")).a("retry").a());
    }

    /**
     * Hiding the button after a click keeps a second tap from queuing another request while the
     * first is pending.
     */
    public void onClick(View v) {
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.INVISIBLE);
        messageView.setVisibility(View.INVISIBLE);
        // The cast requires MainActivity as the host activity; any other host throws
        // ClassCastException.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.progressBar.setVisibility(View.VISIBLE);
        ThemeApp.getInstance().requestQueue.add(mainActivity.createWallpaperLoader());
    }

    public void onDestroyView() {
        super.onDestroyView();
        // GONE also gives up the spinner's space in the activity layout.
        progressBar.setVisibility(View.GONE);
    }
}
