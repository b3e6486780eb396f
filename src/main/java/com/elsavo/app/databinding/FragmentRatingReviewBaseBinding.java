package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of activity_rating_v2: the rating screen's back and help icons, its widget list and the submit bar.
 */
public abstract class FragmentRatingReviewBaseBinding extends androidx.databinding.ViewDataBinding {

    /** back_hiv. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView ivBack;

    /** cross_hiv: the top-right icon, which opens help. */
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView ivHelp;

    /** rating_rv. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWidgetList;

    /** submit_review. */
    @NonNull
    public final com.elsavo.app.hpuikit.molecule.HPSubmitReviewView csdSubmit;

    public FragmentRatingReviewBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.elsavo.app.hpuikit.atom.HPImageView ivBack
        , @NonNull final com.elsavo.app.hpuikit.atom.HPImageView ivHelp
        , @NonNull final androidx.recyclerview.widget.RecyclerView rvWidgetList
        , @NonNull final com.elsavo.app.hpuikit.molecule.HPSubmitReviewView csdSubmit
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.ivHelp = ivHelp;
        this.rvWidgetList = rvWidgetList;
        this.csdSubmit = csdSubmit;
    }

    /**
     * Inflates activity_rating_v2 and binds it with the default binding component.
     */
    public static FragmentRatingReviewBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.activity_rating_v2, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
