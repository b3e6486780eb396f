package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of adapter_item_checkout_delivery_package: the delivery package card with its tag, title, plus container and item list.
 */
public final class AdapterItemCheckoutDeliveryPackageBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /** express_llc. */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat listLayout;

    /** express_hiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView iconImage;

    /** express_hitv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPIconTextView iconText;

    /** delivery_mc. */
    @NonNull
    public final android.view.View deliveryMc;

    /** bg_hiv. */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat bgHiv;

    /** icon_hiv. */
    @NonNull
    public final com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView avatarImage;

    /** header_hitv. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.ZTextView titleText;

    /** divider_view. */
    @NonNull
    public final android.view.View separatorView;

    /** plus_icon. */
    @NonNull
    public final com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView plusIconImage;

    /** plus_heading. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subtitleText;

    /** plus_sub_heading. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView secondSubtitle;

    /** group_plus. */
    @NonNull
    public final androidx.constraintlayout.widget.Group group;

    /** package_rv. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    private AdapterItemCheckoutDeliveryPackageBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.LinearLayoutCompat listLayout, @NonNull com.elsavo.app.hpuikit.atom.HPImageView iconImage, @NonNull com.elsavo.app.hpuikit.atom.HPIconTextView iconText, @NonNull android.view.View deliveryMc, @NonNull androidx.appcompat.widget.LinearLayoutCompat bgHiv, @NonNull com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView avatarImage, @NonNull com.zomato.ui.atomiclib.atom.ZTextView titleText, @NonNull android.view.View separatorView, @NonNull com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView plusIconImage, @NonNull com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subtitleText, @NonNull com.zomato.ui.atomiclib.atom.staticviews.StaticTextView secondSubtitle, @NonNull androidx.constraintlayout.widget.Group group, @NonNull androidx.recyclerview.widget.RecyclerView itemList) {
        this.rootView = rootView;
        this.listLayout = listLayout;
        this.iconImage = iconImage;
        this.iconText = iconText;
        this.deliveryMc = deliveryMc;
        this.bgHiv = bgHiv;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.separatorView = separatorView;
        this.plusIconImage = plusIconImage;
        this.subtitleText = subtitleText;
        this.secondSubtitle = secondSubtitle;
        this.group = group;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemCheckoutDeliveryPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates adapter_item_checkout_delivery_package into parent, attaching it when attachToParent. */
    @NonNull
    public static AdapterItemCheckoutDeliveryPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_item_checkout_delivery_package, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views of an inflated adapter_item_checkout_delivery_package. */
    @NonNull
    public static AdapterItemCheckoutDeliveryPackageBinding bind(@NonNull View rootView) {
        androidx.appcompat.widget.LinearLayoutCompat listLayout = rootView.findViewById(R.id.express_llc);
        com.elsavo.app.hpuikit.atom.HPImageView iconImage = rootView.findViewById(R.id.express_hiv);
        com.elsavo.app.hpuikit.atom.HPIconTextView iconText = rootView.findViewById(R.id.express_hitv);
        android.view.View deliveryMc = rootView.findViewById(R.id.delivery_mc);
        androidx.appcompat.widget.LinearLayoutCompat bgHiv = rootView.findViewById(R.id.bg_hiv);
        com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView avatarImage = rootView.findViewById(R.id.icon_hiv);
        com.zomato.ui.atomiclib.atom.ZTextView titleText = rootView.findViewById(R.id.header_hitv);
        android.view.View separatorView = rootView.findViewById(R.id.divider_view);
        com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView plusIconImage = rootView.findViewById(R.id.plus_icon);
        com.zomato.ui.atomiclib.atom.staticviews.StaticTextView subtitleText = rootView.findViewById(R.id.plus_heading);
        com.zomato.ui.atomiclib.atom.staticviews.StaticTextView secondSubtitle = rootView.findViewById(R.id.plus_sub_heading);
        androidx.constraintlayout.widget.Group group = rootView.findViewById(R.id.group_plus);
        androidx.recyclerview.widget.RecyclerView itemList = rootView.findViewById(R.id.package_rv);
        return new AdapterItemCheckoutDeliveryPackageBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, listLayout, iconImage, iconText, deliveryMc, bgHiv, avatarImage, titleText, separatorView, plusIconImage, subtitleText, secondSubtitle, group, itemList);
    }
}
