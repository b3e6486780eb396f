package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of bottom_sheet_hp_switch_outlet: the header (title, close, credit meta), the outlet search bar, the outlet list and the invalid state. header_cl is read both as the header and as the layout that rises over the scrolled list.
 */
public final class BottomSheetHpSwitchOutletBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /** header_cl. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    /** header_cl. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout paymentLayout;

    /** title_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView secondaryButton;

    /** cross_hpiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView dismissImage;

    /** media_hpmv. */
    @NonNull
    public final com.elsavo.app.hpuikit.organism.HPMediaView mediaHpmv;

    /** header_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView headerHitv;

    /** sub_header_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView subHeaderHitv;

    /** credit_meta_group. */
    @NonNull
    public final android.view.View creditMetaGroup;

    /** search_bar_mcv. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /** search_outlet_et. */
    @NonNull
    public final android.widget.EditText searchOutletEt;

    /** clear_text_hpiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView backImage;

    /** outlets_rv. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView outletsRv;

    /** invalid_state_llc. */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat separator;

    /** invalid_state_hpiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView headerIcon;

    /** invalid_state_header_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView invalidStateHeaderHitv;

    /** invalid_state_sub_header_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView invalidStateSubHeaderHitv;

    private BottomSheetHpSwitchOutletBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout headerLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout paymentLayout, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView secondaryButton, @NonNull com.elsavo.app.hpuikit.atom.HPImageView dismissImage, @NonNull com.elsavo.app.hpuikit.organism.HPMediaView mediaHpmv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView headerHitv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView subHeaderHitv, @NonNull android.view.View creditMetaGroup, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull android.widget.EditText searchOutletEt, @NonNull com.elsavo.app.hpuikit.atom.HPImageView backImage, @NonNull androidx.recyclerview.widget.RecyclerView outletsRv, @NonNull androidx.appcompat.widget.LinearLayoutCompat separator, @NonNull com.elsavo.app.hpuikit.atom.HPImageView headerIcon, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView invalidStateHeaderHitv, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView invalidStateSubHeaderHitv) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.paymentLayout = paymentLayout;
        this.secondaryButton = secondaryButton;
        this.dismissImage = dismissImage;
        this.mediaHpmv = mediaHpmv;
        this.headerHitv = headerHitv;
        this.subHeaderHitv = subHeaderHitv;
        this.creditMetaGroup = creditMetaGroup;
        this.contentLayout = contentLayout;
        this.searchOutletEt = searchOutletEt;
        this.backImage = backImage;
        this.outletsRv = outletsRv;
        this.separator = separator;
        this.headerIcon = headerIcon;
        this.invalidStateHeaderHitv = invalidStateHeaderHitv;
        this.invalidStateSubHeaderHitv = invalidStateSubHeaderHitv;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetHpSwitchOutletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates bottom_sheet_hp_switch_outlet into parent, attaching it when attachToParent. */
    @NonNull
    public static BottomSheetHpSwitchOutletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_hp_switch_outlet, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated bottom_sheet_hp_switch_outlet. */
    @NonNull
    public static BottomSheetHpSwitchOutletBinding bind(@NonNull View rootView) {
        androidx.constraintlayout.widget.ConstraintLayout headerLayout = rootView.findViewById(R.id.header_cl);
        androidx.constraintlayout.widget.ConstraintLayout paymentLayout = rootView.findViewById(R.id.header_cl);
        com.elsavo.app.hpuikit.atom.HPIconTextView secondaryButton = rootView.findViewById(R.id.title_hitv);
        com.elsavo.app.hpuikit.atom.HPImageView dismissImage = rootView.findViewById(R.id.cross_hpiv);
        com.elsavo.app.hpuikit.organism.HPMediaView mediaHpmv = rootView.findViewById(R.id.media_hpmv);
        com.elsavo.app.hpuikit.atom.HPIconTextView headerHitv = rootView.findViewById(R.id.header_hitv);
        com.elsavo.app.hpuikit.atom.HPIconTextView subHeaderHitv = rootView.findViewById(R.id.sub_header_hitv);
        android.view.View creditMetaGroup = rootView.findViewById(R.id.credit_meta_group);
        androidx.constraintlayout.widget.ConstraintLayout contentLayout = rootView.findViewById(R.id.search_bar_mcv);
        android.widget.EditText searchOutletEt = rootView.findViewById(R.id.search_outlet_et);
        com.elsavo.app.hpuikit.atom.HPImageView backImage = rootView.findViewById(R.id.clear_text_hpiv);
        androidx.recyclerview.widget.RecyclerView outletsRv = rootView.findViewById(R.id.outlets_rv);
        androidx.appcompat.widget.LinearLayoutCompat separator = rootView.findViewById(R.id.invalid_state_llc);
        com.elsavo.app.hpuikit.atom.HPImageView headerIcon = rootView.findViewById(R.id.invalid_state_hpiv);
        com.elsavo.app.hpuikit.atom.HPIconTextView invalidStateHeaderHitv = rootView.findViewById(R.id.invalid_state_header_hitv);
        com.elsavo.app.hpuikit.atom.HPIconTextView invalidStateSubHeaderHitv = rootView.findViewById(R.id.invalid_state_sub_header_hitv);
        return new BottomSheetHpSwitchOutletBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, headerLayout, paymentLayout, secondaryButton, dismissImage, mediaHpmv, headerHitv, subHeaderHitv, creditMetaGroup, contentLayout, searchOutletEt, backImage, outletsRv, separator, headerIcon, invalidStateHeaderHitv, invalidStateSubHeaderHitv);
    }
}
