package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of the layout bound by BannerHeadingBinding, one field per view with an id (named after the id), in the
 * order that BannerHeadingBinding passes them.
 */
public abstract class BannerHeadingBindingBase extends ViewDataBinding {
    @NonNull
    public final HPRoundedImageView bannerIv;
    @NonNull
    public final ZTextView headingHitv;
    @NonNull
    public final ZTextView subHeadingHitv;

    public BannerHeadingBindingBase(Object _bindingComponent, View _root, HPRoundedImageView bannerIv, ZTextView headingHitv, ZTextView subHeadingHitv) {
        super(_bindingComponent, _root, 0);
        this.bannerIv = bannerIv;
        this.headingHitv = headingHitv;
        this.subHeadingHitv = subHeadingHitv;
    }
}
