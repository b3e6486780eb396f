package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The views of the location picker screen (fragment_location_select): the map with its centre pin,
 * the search bar, the picked place's name and address, and the current-location and confirm
 * buttons.
 */
public final class FragmentLocationSelectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final SushiTextView searchBar;
    public final View selectedIcon;
    public final ProgressBar progressBar;
    public final SushiButton currentLocationButton;
    public final SushiTextView nameText;
    public final View divider;
    public final SushiTextView addressText;
    public final SushiButton confirmButton;

    public FragmentLocationSelectBinding(LinearLayout rootView, Toolbar toolbar, SushiTextView searchBar, View selectedIcon,
            ProgressBar progressBar, SushiButton currentLocationButton, SushiTextView nameText, View divider,
            SushiTextView addressText, SushiButton confirmButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchBar = searchBar;
        this.selectedIcon = selectedIcon;
        this.progressBar = progressBar;
        this.currentLocationButton = currentLocationButton;
        this.nameText = nameText;
        this.divider = divider;
        this.addressText = addressText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocationSelectBinding bind(@NonNull View rootView) {
        return new FragmentLocationSelectBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.searchBar),
                rootView.findViewById(R.id.selectedIcon),
                rootView.findViewById(R.id.progressBar),
                rootView.findViewById(R.id.currentLocationButton),
                rootView.findViewById(R.id.nameText),
                rootView.findViewById(R.id.divider),
                rootView.findViewById(R.id.addressText),
                rootView.findViewById(R.id.confirmButton));
    }
}
