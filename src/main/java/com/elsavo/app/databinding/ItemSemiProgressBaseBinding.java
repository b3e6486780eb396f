package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of adapter_hp_item_progess_1: the semicircle progress bar with its title and progress text.
 */
public abstract class ItemSemiProgressBaseBinding extends androidx.databinding.ViewDataBinding {

    /** progress_semi. */
    @NonNull
    public final com.elsavo.app.hpuikit.molecule.SemiCircleProgressBar progressBar;

    /** progress_sub_text. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView title;

    /** progress_text. */
    @NonNull
    public final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView progressText;

    /** the root. */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemSemiProgressBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.molecule.SemiCircleProgressBar progressBar
        , @NonNull final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView title
        , @NonNull final com.zomato.ui.atomiclib.atom.staticviews.StaticTextView progressText
        , @NonNull final androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.title = title;
        this.progressText = progressText;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates adapter_hp_item_progess_1 and binds it with the default binding component.
     */
    public static ItemSemiProgressBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_progess_1, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
