package com.application.services.partner.zmfeaturetour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the home_tour layout; a view whose id the inflated layout lacks stays null.
 */
public final class HomeTourBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiButton btnGetStarted;

    public final ProgressBar pbLoading;

    public final NoContentView ncv;

    /** The intro header of the tour: its picture, title, subtitle and bottom message. */
    public final ImageView image;

    public final SushiTextView tvTitle;

    public final SushiTextView tvSubtitle;

    public final SushiTextView tvBottomMsg;

    public HomeTourBinding(@NonNull FrameLayout rootView, SushiButton btnGetStarted, ProgressBar pbLoading, NoContentView ncv) {
        this(rootView, btnGetStarted, pbLoading, ncv, null, null, null, null);
    }

    public HomeTourBinding(@NonNull FrameLayout rootView, SushiButton btnGetStarted, ProgressBar pbLoading, NoContentView ncv,
            ImageView image, SushiTextView tvTitle, SushiTextView tvSubtitle, SushiTextView tvBottomMsg) {
        this.rootView = rootView;
        this.btnGetStarted = btnGetStarted;
        this.pbLoading = pbLoading;
        this.ncv = ncv;
        this.image = image;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvBottomMsg = tvBottomMsg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_tour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTourBinding bind(@NonNull View rootView) {
        SushiButton btnGetStarted = rootView.findViewById(R.id.btnGetStarted);
        ProgressBar pbLoading = rootView.findViewById(R.id.pbLoading);
        NoContentView ncv = rootView.findViewById(R.id.ncv);
        ImageView image = rootView.findViewById(R.id.image);
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        SushiTextView tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        SushiTextView tvBottomMsg = rootView.findViewById(R.id.tvBottomMsg);
        return new HomeTourBinding((FrameLayout) rootView, btnGetStarted, pbLoading, ncv, image, tvTitle, tvSubtitle, tvBottomMsg);
    }
}
