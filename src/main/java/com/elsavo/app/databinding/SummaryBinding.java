package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding of layout_hp_cart_v2_summary: the cart summary's saving tag (background image, text
 * and media) and its info tag (title, subtitle and icon).
 */
public final class SummaryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /** saving_cl. */
    @NonNull
    public final ConstraintLayout savingCl;

    /** bg_hiv. */
    @NonNull
    public final HPImageView bgHiv;

    /** saving_hitv. */
    @NonNull
    public final HPIconTextView savingHitv;

    /** saving_hpmv. */
    @NonNull
    public final HPMediaView savingHpmv;

    /** info_tag_cl. */
    @NonNull
    public final ConstraintLayout infoTagCl;

    /** title_ztv. */
    @NonNull
    public final ZTextView titleZtv;

    /** sub_title_ztv. */
    @NonNull
    public final ZTextView subTitleZtv;

    /** icon_iv. */
    @NonNull
    public final AppCompatImageView iconIv;

    private SummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout savingCl, @NonNull HPImageView bgHiv, @NonNull HPIconTextView savingHitv, @NonNull HPMediaView savingHpmv, @NonNull ConstraintLayout infoTagCl, @NonNull ZTextView titleZtv, @NonNull ZTextView subTitleZtv, @NonNull AppCompatImageView iconIv) {
        this.rootView = rootView;
        this.savingCl = savingCl;
        this.bgHiv = bgHiv;
        this.savingHitv = savingHitv;
        this.savingHpmv = savingHpmv;
        this.infoTagCl = infoTagCl;
        this.titleZtv = titleZtv;
        this.subTitleZtv = subTitleZtv;
        this.iconIv = iconIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates layout_hp_cart_v2_summary into parent, attaching it when attachToParent. */
    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_hp_cart_v2_summary, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated layout_hp_cart_v2_summary. */
    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {
        ConstraintLayout savingCl = rootView.findViewById(R.id.saving_cl);
        HPImageView bgHiv = rootView.findViewById(R.id.bg_hiv);
        HPIconTextView savingHitv = rootView.findViewById(R.id.saving_hitv);
        HPMediaView savingHpmv = rootView.findViewById(R.id.saving_hpmv);
        ConstraintLayout infoTagCl = rootView.findViewById(R.id.info_tag_cl);
        ZTextView titleZtv = rootView.findViewById(R.id.title_ztv);
        ZTextView subTitleZtv = rootView.findViewById(R.id.sub_title_ztv);
        AppCompatImageView iconIv = rootView.findViewById(R.id.icon_iv);
        return new SummaryBinding((ConstraintLayout) rootView, savingCl, bgHiv, savingHitv, savingHpmv, infoTagCl, titleZtv, subTitleZtv, iconIv);
    }
}
