package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding of fragment_hp_ql_detail: the collapsing app bar (expanded overlay, collapsed cart bar toolbar), the list of sections, the bottom CTA and the loader.
 */
public abstract class CollapsibleSectionsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat ctaContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton ctaButton;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.elsavo.app.databinding.CartBarBinding cartBar;
    @NonNull
    public final com.elsavo.app.databinding.ImageOverlayBinding imageOverlay;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;

    public CollapsibleSectionsBinding(@Nullable final Object bindingComponent, @NonNull final View root
        , @NonNull final com.google.android.material.appbar.AppBarLayout appBar
        , @NonNull final androidx.appcompat.widget.LinearLayoutCompat ctaContainer
        , @NonNull final com.google.android.material.button.MaterialButton ctaButton
        , @NonNull final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , @NonNull final androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull final com.airbnb.lottie.LottieAnimationView loadingView
        , @NonNull final androidx.appcompat.widget.Toolbar toolbar
        , @NonNull final com.elsavo.app.databinding.CartBarBinding cartBar
        , @NonNull final com.elsavo.app.databinding.ImageOverlayBinding imageOverlay
        , @NonNull final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout
    ) {
        // No observable fields are tracked.
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.ctaContainer = ctaContainer;
        this.ctaButton = ctaButton;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.cartBar = cartBar;
        this.imageOverlay = imageOverlay;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
    }

    /**
     * Inflates fragment_hp_ql_detail and binds it with the default binding component.
     */
    public static CollapsibleSectionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_ql_detail, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /** The collapsing toolbar, shown once the toolbar data arrives. */
    public com.google.android.material.appbar.CollapsingToolbarLayout getToolbarView() {
        return collapsingToolbarLayout;
    }

    /** The expanded toolbar's overlay (view_hp_ql_expanded_toolbar). */
    public com.elsavo.app.databinding.ImageOverlayBinding getOverlay() {
        return imageOverlay;
    }
}
