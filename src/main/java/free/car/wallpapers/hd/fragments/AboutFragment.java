/*
 * Shows the about screen. It inflates its layout and, once the activity exists, attaches click
 * listeners to six image buttons and three plain buttons, each listener built with this fragment.
 * The buttons are found by id in the fragment's own view, so each id must exist in the layout with
 * the widget type it is cast to, or the cast fails.
 */
package free.car.wallpapers.hd.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import free.car.wallpapers.hd.R;

public final class AboutFragment extends Fragment {

    public AboutFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false for attachToRoot lets the fragment manager add the returned view to the
        // container itself, so it is not attached twice.
        return inflater.inflate(R.layout.fragment_about, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Listeners are attached here, after onCreateView has returned a view, so getView() is
        // non-null for every lookup below.
        super.onActivityCreated(savedInstanceState);

        ((ImageButton) getView().findViewById(R.id.rate_us_button)).setOnClickListener(new RateUsClickListener(this));
        ((ImageButton) getView().findViewById(R.id.imageButtonWebsite)).setOnClickListener(new WebsiteClickListener(this));
        ((ImageButton) getView().findViewById(R.id.imageButtonFacebook)).setOnClickListener(new FacebookClickListener(this));
        ((ImageButton) getView().findViewById(R.id.imageButtonGooglePlus)).setOnClickListener(new GooglePlusClickListener(this));
        ((ImageButton) getView().findViewById(R.id.imageButtonGooglePlay)).setOnClickListener(new GooglePlayClickListener(this));
        ((ImageButton) getView().findViewById(R.id.imageButtonVkontake)).setOnClickListener(new VkontakteClickListener(this));
        ((Button) getView().findViewById(R.id.termsButton1)).setOnClickListener(new FirstTermsClickListener(this));
        ((Button) getView().findViewById(R.id.termsButton2)).setOnClickListener(new SecondTermsClickListener(this));
        ((Button) getView().findViewById(R.id.termsButton3)).setOnClickListener(new ThirdTermsClickListener(this));
    }

}
