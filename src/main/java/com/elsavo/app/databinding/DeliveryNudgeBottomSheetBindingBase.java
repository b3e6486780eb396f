package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the layout bound by DeliveryNudgeBottomSheetBinding (bottom_sheet_change_delivery_slot),
 * one field per view with an id, in the order that DeliveryNudgeBottomSheetBinding passes them.
 */
public abstract class DeliveryNudgeBottomSheetBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ConstraintLayout rootLayout;
    public final HPImageView crossHpiv;
    public final MaterialButton ctaMb;
    public final HPMediaView deliveryNudgeImageHpmv;
    public final LinearLayoutCompat deliveryNudgeLlc;
    public final HPIconTextView deliveryNudgeTextHitv;
    public final View emptyTopSpace;
    public final RecyclerView slotsRv;
    public final HPIconTextView titleHitv;

    public DeliveryNudgeBottomSheetBindingBase(Object _bindingComponent, View _root, AppBarLayout appBar,
            ConstraintLayout rootLayout, HPImageView crossHpiv, MaterialButton ctaMb, HPMediaView deliveryNudgeImageHpmv,
            LinearLayoutCompat deliveryNudgeLlc, HPIconTextView deliveryNudgeTextHitv, View emptyTopSpace,
            RecyclerView slotsRv, HPIconTextView titleHitv) {
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.crossHpiv = crossHpiv;
        this.ctaMb = ctaMb;
        this.deliveryNudgeImageHpmv = deliveryNudgeImageHpmv;
        this.deliveryNudgeLlc = deliveryNudgeLlc;
        this.deliveryNudgeTextHitv = deliveryNudgeTextHitv;
        this.emptyTopSpace = emptyTopSpace;
        this.slotsRv = slotsRv;
        this.titleHitv = titleHitv;
    }
}
