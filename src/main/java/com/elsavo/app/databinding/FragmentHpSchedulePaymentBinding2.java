package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.google.android.material.button.MaterialButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of the layout bound by FragmentHpSchedulePaymentBinding, one field per view with an id (named after the id), in the
 * order that FragmentHpSchedulePaymentBinding passes them.
 */
public abstract class FragmentHpSchedulePaymentBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat bottomContainer;
    @NonNull
    public final ConstraintLayout bottomInfoContainer;
    @NonNull
    public final MaterialButton bottomMb;
    @NonNull
    public final HPImageView ivInfo;
    @NonNull
    public final HPImageView ivLbInfo;
    @NonNull
    public final ConstraintLayout lbBottomInfoContainer;
    @NonNull
    public final RecyclerView paymentRv;
    @NonNull
    public final View separator;
    @NonNull
    public final ZTextView tvLbTitle;
    @NonNull
    public final ZTextView tvTitle;

    public FragmentHpSchedulePaymentBinding2(Object _bindingComponent, View _root, LinearLayoutCompat bottomContainer, ConstraintLayout bottomInfoContainer, MaterialButton bottomMb, HPImageView ivInfo, HPImageView ivLbInfo, ConstraintLayout lbBottomInfoContainer, RecyclerView paymentRv, View separator, ZTextView tvLbTitle, ZTextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.bottomContainer = bottomContainer;
        this.bottomInfoContainer = bottomInfoContainer;
        this.bottomMb = bottomMb;
        this.ivInfo = ivInfo;
        this.ivLbInfo = ivLbInfo;
        this.lbBottomInfoContainer = lbBottomInfoContainer;
        this.paymentRv = paymentRv;
        this.separator = separator;
        this.tvLbTitle = tvLbTitle;
        this.tvTitle = tvTitle;
    }
}
