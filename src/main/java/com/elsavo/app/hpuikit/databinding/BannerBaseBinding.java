/*
 * Abstract base binding for a banner layout that keeps four final view references: the outer root,
 * an inner banner container, an icon image and a close image. Subclasses supply these views
 * through the constructor, and inflate creates the layout and returns it typed as this class.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

public abstract class BannerBaseBinding extends ViewDataBinding {

    public BannerBaseBinding(Object _bindingComponent, View _root
        , ConstraintLayout bannerContainer, HPImageView closeImage, HPRoundedImageView iconImage
        , ConstraintLayout rootLayout) {
        // Zero observable fields are registered with ViewDataBinding, so only explicit
        // invalidation can make the binding dirty.
        super(_bindingComponent, _root, 0);
            this.bannerContainer = bannerContainer;
            this.closeImage = closeImage;
            this.iconImage = iconImage;
            this.rootLayout = rootLayout;
        }

        public final ConstraintLayout bannerContainer;
        public final HPImageView closeImage;
        public final HPRoundedImageView iconImage;
        public final ConstraintLayout rootLayout;

        public static final int NO_BINDING = 0;

    /**
     * Inflates view_hp_full_screen_pop_up and binds it with the default binding component.
     */
    public static BannerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned binding is cast to this type, so the layout must produce a binding that
        // extends it.
        return ViewDataBinding.inflateInternal(inflater, com.application.services.partner.R.layout.view_hp_full_screen_pop_up, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
