package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of adapter_item_hp_dynamic_banner: the banner background image, the heading, sub-heading and subtext with their start guidelines, and the dismiss image.
 */
public final class AdapterItemHpDynamicBannerBinding implements ViewBinding {

    @NonNull
    private final android.widget.FrameLayout rootView;

    /** root_cl. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootCl;

    /** background_hpiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView leftImage;

    /** heading_guideline_start. */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topGuideline;

    /** heading_hitv. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView titleText;

    /** sub_heading_guideline_start. */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;

    /** sub_heading_hitv. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView subtitleText;

    /** sub_heading_2_guideline_start. */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;

    /** subtext_hitv. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subHeading2Text;

    /** dismissHpiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView rightImage;

    private AdapterItemHpDynamicBannerBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootCl, @NonNull com.elsavo.app.hpuikit.atom.HPImageView leftImage, @NonNull androidx.constraintlayout.widget.Guideline topGuideline, @NonNull com.zomato.ui.atomiclib.atom.ZTextView titleText, @NonNull androidx.constraintlayout.widget.Guideline endGuideline, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitleText, @NonNull androidx.constraintlayout.widget.Guideline startGuideline, @NonNull com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subHeading2Text, @NonNull com.elsavo.app.hpuikit.atom.HPImageView rightImage) {
        this.rootView = rootView;
        this.rootCl = rootCl;
        this.leftImage = leftImage;
        this.topGuideline = topGuideline;
        this.titleText = titleText;
        this.endGuideline = endGuideline;
        this.subtitleText = subtitleText;
        this.startGuideline = startGuideline;
        this.subHeading2Text = subHeading2Text;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemHpDynamicBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates adapter_item_hp_dynamic_banner into parent, attaching it when attachToParent. */
    @NonNull
    public static AdapterItemHpDynamicBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_hp_dynamic_banner, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated adapter_item_hp_dynamic_banner. */
    @NonNull
    public static AdapterItemHpDynamicBannerBinding bind(@NonNull View rootView) {
        androidx.constraintlayout.widget.ConstraintLayout rootCl = rootView.findViewById(R.id.root_cl);
        com.elsavo.app.hpuikit.atom.HPImageView leftImage = rootView.findViewById(R.id.background_hpiv);
        androidx.constraintlayout.widget.Guideline topGuideline = rootView.findViewById(R.id.heading_guideline_start);
        com.zomato.ui.atomiclib.atom.ZTextView titleText = rootView.findViewById(R.id.heading_hitv);
        androidx.constraintlayout.widget.Guideline endGuideline = rootView.findViewById(R.id.sub_heading_guideline_start);
        com.zomato.ui.atomiclib.atom.ZTextView subtitleText = rootView.findViewById(R.id.sub_heading_hitv);
        androidx.constraintlayout.widget.Guideline startGuideline = rootView.findViewById(R.id.sub_heading_2_guideline_start);
        com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subHeading2Text = rootView.findViewById(R.id.subtext_hitv);
        com.elsavo.app.hpuikit.atom.HPImageView rightImage = rootView.findViewById(R.id.dismissHpiv);
        return new AdapterItemHpDynamicBannerBinding((android.widget.FrameLayout) rootView, rootCl, leftImage, topGuideline, titleText, endGuideline, subtitleText, startGuideline, subHeading2Text, rightImage);
    }
}
