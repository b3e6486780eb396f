package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the view_rider_pre_assignment layout; a view whose id the inflated layout lacks stays null.
 */
public final class RiderPreAssignmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final View extraRiderView;

    public final SushiTextView tvPreRiderTitle;

    public final SushiTextView tvPreRiderSubtitle;

    public final SushiTextView icRider;

    public RiderPreAssignmentBinding(@NonNull FrameLayout rootView, View extraRiderView, SushiTextView tvPreRiderTitle, SushiTextView tvPreRiderSubtitle, SushiTextView icRider) {
        this.rootView = rootView;
        this.extraRiderView = extraRiderView;
        this.tvPreRiderTitle = tvPreRiderTitle;
        this.tvPreRiderSubtitle = tvPreRiderSubtitle;
        this.icRider = icRider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RiderPreAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RiderPreAssignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_rider_pre_assignment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RiderPreAssignmentBinding bind(@NonNull View rootView) {
        View extraRiderView = rootView.findViewById(R.id.extraRiderView);
        SushiTextView tvPreRiderTitle = rootView.findViewById(R.id.tvPreRiderTitle);
        SushiTextView tvPreRiderSubtitle = rootView.findViewById(R.id.tvPreRiderSubtitle);
        SushiTextView icRider = rootView.findViewById(R.id.icRider);
        return new RiderPreAssignmentBinding((FrameLayout) rootView, extraRiderView, tvPreRiderTitle, tvPreRiderSubtitle, icRider);
    }
}
