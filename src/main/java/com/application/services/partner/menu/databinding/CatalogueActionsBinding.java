package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the catalogue_actions layout; a view whose id the inflated layout lacks stays null.
 */
public final class CatalogueActionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public CatalogueActionsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CatalogueActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CatalogueActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.catalogue_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CatalogueActionsBinding bind(@NonNull View rootView) {
        return new CatalogueActionsBinding((FrameLayout) rootView);
    }

    /** The in-stock switch. */
    public CompoundButton getToggle() {
        return rootView.findViewById(R.id.toggle);
    }

    /** "In stock" label, shown while the switch is on. */
    public TextView getOutOfStockText() {
        return rootView.findViewById(R.id.outOfStockText);
    }

    /** When the item is back in stock, shown while the switch is off. */
    public TextView getOutOfStockTextMsg() {
        return rootView.findViewById(R.id.outOfStockTextMsg);
    }

    /** "Recommended" label. */
    public TextView getRecommendedText() {
        return rootView.findViewById(R.id.recommendedText);
    }

    /** Recommended icon (an icon-font glyph). */
    public TextView getRecommendedIcon() {
        return rootView.findViewById(R.id.recommendedIcon);
    }
}
