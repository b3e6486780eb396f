package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;

/**
 * View references of the item_mac_reason_info_view layout; a view whose id the inflated layout lacks stays null.
 */
public final class ReasonInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public ReasonInfoBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** The cancellation title line (txtOrderTitle), found in the inflated layout. */
    public com.zomato.sushilib.atoms.textviews.SushiTextView getTxtOrderTitle() {
        return rootView.findViewById(R.id.txtOrderTitle);
    }

    /** The cancellation reason line (txtOrderTitleReason), found in the inflated layout. */
    public com.zomato.sushilib.atoms.textviews.SushiTextView getTxtOrderTitleReason() {
        return rootView.findViewById(R.id.txtOrderTitleReason);
    }

    @NonNull
    public static ReasonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReasonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mac_reason_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReasonInfoBinding bind(@NonNull View rootView) {
        return new ReasonInfoBinding((FrameLayout) rootView);
    }
}
