package com.application.services.partner.support.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * The views of the share-map-location help sheet (bottomsheet_share_map_location_help): the list
 * of help lines and the action button under it; the header views are bound by HeaderToolbarBinding.
 */
public final class BottomsheetShareMapLocationHelpBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView rv;
    public final SushiButton actionButton;

    public BottomsheetShareMapLocationHelpBinding(View rootView, RecyclerView rv, SushiButton actionButton) {
        this.rootView = rootView;
        this.rv = rv;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetShareMapLocationHelpBinding bind(@NonNull View rootView) {
        RecyclerView rv = rootView.findViewById(R.id.rv);
        SushiButton actionButton = rootView.findViewById(R.id.actionButton);
        return new BottomsheetShareMapLocationHelpBinding(rootView, rv, actionButton);
    }
}
