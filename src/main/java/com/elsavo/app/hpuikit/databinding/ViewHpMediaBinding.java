package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of view_hp_media, as HPMediaView reads them: the background image and the Lottie
 * animation drawn over the same area.
 */
public abstract class ViewHpMediaBinding extends ViewDataBinding {
    @NonNull
    public final com.elsavo.app.hpuikit.atom.HPImageView imgMediaBackground;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieAnimation;

    public ViewHpMediaBinding(Object _bindingComponent, View _root,
            com.elsavo.app.hpuikit.atom.HPImageView imgMediaBackground,
            com.airbnb.lottie.LottieAnimationView lottieAnimation) {
        super(_bindingComponent, _root, 0);
        this.imgMediaBackground = imgMediaBackground;
        this.lottieAnimation = lottieAnimation;
    }

    /**
     * Inflates view_hp_media and binds it with the default binding component.
     */
    public static ViewHpMediaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.application.services.partner.R.layout.view_hp_media, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
