package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of the layout bound by ActivityOrderSchedulingBinding2, one field per view with an id (named after the id), in the
 * order that ActivityOrderSchedulingBinding2 passes them.
 */
public abstract class ActivityOrderSchedulingBinding extends ViewDataBinding {
    @NonNull
    public final HPImageView backHiv;
    @NonNull
    public final FragmentContainerView mainContainer;
    @NonNull
    public final HPImageView productHiv;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ZTextView subtitleHitv;
    @NonNull
    public final AppCompatTextView suffixIcon;
    @NonNull
    public final ZTextView titleHitv;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final ZTextView tvTitle;

    public ActivityOrderSchedulingBinding(Object _bindingComponent, View _root, HPImageView backHiv, FragmentContainerView mainContainer, HPImageView productHiv, ConstraintLayout rootLayout, ZTextView subtitleHitv, AppCompatTextView suffixIcon, ZTextView titleHitv, ConstraintLayout toolbar, ConstraintLayout topContainer, ZTextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.backHiv = backHiv;
        this.mainContainer = mainContainer;
        this.productHiv = productHiv;
        this.rootLayout = rootLayout;
        this.subtitleHitv = subtitleHitv;
        this.suffixIcon = suffixIcon;
        this.titleHitv = titleHitv;
        this.toolbar = toolbar;
        this.topContainer = topContainer;
        this.tvTitle = tvTitle;
    }

    // Readers name these views by their role; each getter returns the field of that view.

    /** The toolbarButton view (back_hiv, the toolbar's back button). */
    @NonNull
    public HPImageView getToolbarButton() {
        return backHiv;
    }

    /** The toolbarContainer view (toolbar). */
    @NonNull
    public ConstraintLayout getToolbarContainer() {
        return toolbar;
    }

    /** The toolbarTitle view (tv_title). */
    @NonNull
    public ZTextView getToolbarTitle() {
        return tvTitle;
    }

    /** The fragmentContainer view (main_container, the screen's fragment container). */
    @NonNull
    public FragmentContainerView getFragmentContainer() {
        return mainContainer;
    }

    /** The topContainerImage view (product_hiv, the top container's image). */
    @NonNull
    public HPImageView getTopContainerImage() {
        return productHiv;
    }

    /** The topContainerTitle view (title_hitv, the top container's title). */
    @NonNull
    public ZTextView getTopContainerTitle() {
        return titleHitv;
    }

    /** The topContainerSubtitle view (subtitle_hitv, the top container's subtitle). */
    @NonNull
    public ZTextView getTopContainerSubtitle() {
        return subtitleHitv;
    }
}
