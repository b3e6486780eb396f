package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton;

/**
 * View references of the item_view_assign_rider layout; a view whose id the inflated layout lacks stays null.
 */
public final class ItemViewAssignRiderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final SushiRadioButton radioRiderName;

    public final SushiTextView tvDescription;

    public final SushiIconTextView tvRiderStatus;

    public ItemViewAssignRiderBinding(@NonNull ConstraintLayout rootView, SushiRadioButton radioRiderName, SushiTextView tvDescription, SushiIconTextView tvRiderStatus) {
        this.rootView = rootView;
        this.radioRiderName = radioRiderName;
        this.tvDescription = tvDescription;
        this.tvRiderStatus = tvRiderStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewAssignRiderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewAssignRiderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_assign_rider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewAssignRiderBinding bind(@NonNull View rootView) {
        SushiRadioButton radioRiderName = rootView.findViewById(R.id.radioRiderName);
        SushiTextView tvDescription = rootView.findViewById(R.id.tvDescription);
        SushiIconTextView tvRiderStatus = rootView.findViewById(R.id.tvRiderStatus);
        return new ItemViewAssignRiderBinding((ConstraintLayout) rootView, radioRiderName, tvDescription, tvRiderStatus);
    }
}
