package com.elsavo.app.hpuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Views of the modal pop-up (view_hp_modal_pop_up): header, close icon, icon and description in
 * the middle, and the cancel and ok calls to action. ConfirmationDialogBindingImpl passes them in
 * the constructor's order.
 */
public abstract class ConfirmationDialogBinding extends ViewDataBinding {
    @NonNull
    public final HPTextView cancelCta;
    @NonNull
    public final HPImageView dismissView;
    @NonNull
    public final HPTextView descriptionHtv;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final HPTextView headerHtv;
    @NonNull
    public final HPImageView iconHiv;
    @NonNull
    public final ConstraintLayout middleContainerCl;
    @NonNull
    public final HPTextView okCta;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConfirmationDialogBinding(Object _bindingComponent, View _root, HPTextView cancelCta,
            HPImageView dismissView, HPTextView descriptionHtv, ConstraintLayout headerContainer,
            HPTextView headerHtv, HPImageView iconHiv, ConstraintLayout middleContainerCl, HPTextView okCta,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.cancelCta = cancelCta;
        this.dismissView = dismissView;
        this.descriptionHtv = descriptionHtv;
        this.headerContainer = headerContainer;
        this.headerHtv = headerHtv;
        this.iconHiv = iconHiv;
        this.middleContainerCl = middleContainerCl;
        this.okCta = okCta;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates view_hp_modal_pop_up and binds it with the default binding component.
     */
    public static ConfirmationDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.view_hp_modal_pop_up, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
