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
}
