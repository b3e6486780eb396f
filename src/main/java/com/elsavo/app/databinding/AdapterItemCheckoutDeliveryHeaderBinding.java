package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of adapter_item_checkout_delivery_header: the delivery header (heading in header_title_htv, read as subtitleText; sub-heading in header_subtitle_htv, read as titleText), its option rows and the tooltip nudge.
 */
public final class AdapterItemCheckoutDeliveryHeaderBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /** The root view. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /** header_title_htv. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView subtitleText;

    /** header_subtitle_htv. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView titleText;

    /** header_options_llc. */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;

    /** nudge_container_cl. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    /** nudge_tag_triangle_hpiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView nudgeTagTriangleHpiv;

    /** nudge_cl. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /** nudge_tag_hitv. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView ctaText;

    private AdapterItemCheckoutDeliveryHeaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.zomato.ui.atomiclib.atom.ZTextView subtitleText, @NonNull com.zomato.ui.atomiclib.atom.ZTextView titleText, @NonNull androidx.appcompat.widget.LinearLayoutCompat linearLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout footerLayout, @NonNull com.elsavo.app.hpuikit.atom.HPImageView nudgeTagTriangleHpiv, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull com.zomato.ui.atomiclib.atom.ZTextView ctaText) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.linearLayout = linearLayout;
        this.footerLayout = footerLayout;
        this.nudgeTagTriangleHpiv = nudgeTagTriangleHpiv;
        this.contentLayout = contentLayout;
        this.ctaText = ctaText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemCheckoutDeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates adapter_item_checkout_delivery_header into parent, attaching it when attachToParent. */
    @NonNull
    public static AdapterItemCheckoutDeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_checkout_delivery_header, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated adapter_item_checkout_delivery_header. */
    @NonNull
    public static AdapterItemCheckoutDeliveryHeaderBinding bind(@NonNull View rootView) {
        com.zomato.ui.atomiclib.atom.ZTextView subtitleText = rootView.findViewById(R.id.header_title_htv);
        com.zomato.ui.atomiclib.atom.ZTextView titleText = rootView.findViewById(R.id.header_subtitle_htv);
        androidx.appcompat.widget.LinearLayoutCompat linearLayout = rootView.findViewById(R.id.header_options_llc);
        androidx.constraintlayout.widget.ConstraintLayout footerLayout = rootView.findViewById(R.id.nudge_container_cl);
        com.elsavo.app.hpuikit.atom.HPImageView nudgeTagTriangleHpiv = rootView.findViewById(R.id.nudge_tag_triangle_hpiv);
        androidx.constraintlayout.widget.ConstraintLayout contentLayout = rootView.findViewById(R.id.nudge_cl);
        com.zomato.ui.atomiclib.atom.ZTextView ctaText = rootView.findViewById(R.id.nudge_tag_hitv);
        return new AdapterItemCheckoutDeliveryHeaderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, subtitleText, titleText, linearLayout, footerLayout, nudgeTagTriangleHpiv, contentLayout, ctaText);
    }
}
