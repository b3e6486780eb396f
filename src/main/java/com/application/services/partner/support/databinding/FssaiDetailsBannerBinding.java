package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fssai_details_banner layout; a view whose id the inflated layout lacks stays null.
 */
public final class FssaiDetailsBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView tvFssaiDetails;

    public final SushiTextView tvTitle;

    public final SushiTextView tvSubTitle;

    public final ConstraintLayout layout;

    public final SushiTextView subTitleView;

    public final SushiTextView titleView;

    public FssaiDetailsBannerBinding(@NonNull FrameLayout rootView, SushiTextView tvFssaiDetails, SushiTextView tvTitle, SushiTextView tvSubTitle, ConstraintLayout layout, SushiTextView subTitleView, SushiTextView titleView) {
        this.rootView = rootView;
        this.tvFssaiDetails = tvFssaiDetails;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.layout = layout;
        this.subTitleView = subTitleView;
        this.titleView = titleView;
    }

    /** Takes the views the screen looked up itself, in this order; the others stay null. */
    public FssaiDetailsBannerBinding(@NonNull FrameLayout rootView, ConstraintLayout layout, SushiTextView subTitleView, SushiTextView titleView) {
        this.rootView = rootView;
        this.tvFssaiDetails = null;
        this.tvTitle = null;
        this.tvSubTitle = null;
        this.layout = layout;
        this.subTitleView = subTitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FssaiDetailsBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FssaiDetailsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fssai_details_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FssaiDetailsBannerBinding bind(@NonNull View rootView) {
        SushiTextView tvFssaiDetails = rootView.findViewById(R.id.tvFssaiDetails);
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        SushiTextView tvSubTitle = rootView.findViewById(R.id.tvSubTitle);
        ConstraintLayout layout = rootView.findViewById(R.id.layout);
        SushiTextView subTitleView = rootView.findViewById(R.id.subTitleView);
        SushiTextView titleView = rootView.findViewById(R.id.titleView);
        return new FssaiDetailsBannerBinding((FrameLayout) rootView, tvFssaiDetails, tvTitle, tvSubTitle, layout, subTitleView, titleView);
    }
}
