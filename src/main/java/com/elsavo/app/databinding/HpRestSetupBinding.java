package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the layout bound by StepItemBindingImpl, one field per view with an id (named after the id), in the
 * order that StepItemBindingImpl passes them.
 */
public abstract class HpRestSetupBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton addBtn;
    @NonNull
    public final HPImageView bottomDashHiv;
    @NonNull
    public final ConstraintLayout contentCl;
    @NonNull
    public final HPIconTextView stepHitv;
    @NonNull
    public final HPImageView stepIv;
    @NonNull
    public final HPImageView topDashHiv;
    @NonNull
    public final HPImageView verifyHiv;

    public HpRestSetupBinding(Object _bindingComponent, View _root, MaterialButton addBtn, HPImageView bottomDashHiv, ConstraintLayout contentCl, HPIconTextView stepHitv, HPImageView stepIv, HPImageView topDashHiv, HPImageView verifyHiv) {
        super(_bindingComponent, _root, 0);
        this.addBtn = addBtn;
        this.bottomDashHiv = bottomDashHiv;
        this.contentCl = contentCl;
        this.stepHitv = stepHitv;
        this.stepIv = stepIv;
        this.topDashHiv = topDashHiv;
        this.verifyHiv = verifyHiv;
    }
}
