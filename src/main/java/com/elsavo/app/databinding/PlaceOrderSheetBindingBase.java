package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of activity_hp_payment: the dimmed background, the sheet with its header and close button, the list of payment widgets and the place-order bar.
 */
public abstract class PlaceOrderSheetBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View backButton;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView closeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentCl;
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPTextView headerHtv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.elsavo.app.hpuikit.molecule.HPPlaceOrderView placeOrderView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlaceOrderSheetBindingBase(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final View backButton
        , @NonNull final com.elsavo.app.hpuikit.atom.HPImageView closeButton
        , @NonNull final androidx.constraintlayout.widget.ConstraintLayout contentCl
        , @NonNull final com.elsavo.app.hpuikit.atom.HPTextView headerHtv
        , @NonNull final androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull final com.elsavo.app.hpuikit.molecule.HPPlaceOrderView placeOrderView
        , @NonNull final androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.contentCl = contentCl;
        this.headerHtv = headerHtv;
        this.recyclerView = recyclerView;
        this.placeOrderView = placeOrderView;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates activity_hp_payment and binds it with the default binding component.
     */
    public static PlaceOrderSheetBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.activity_hp_payment, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
