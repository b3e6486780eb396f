/*
 * Abstract data binding for a status view with a Lottie animation, an icon and three text views.
 * Its constructor stores the views passed in, and inflate builds the binding through the data
 * binding library. Three getters expose text fields under layout-id names, and those names differ
 * from the field names.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class AnimatedStatusBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final LottieAnimationView animation ;
    public final HPTextView caption ;
    public final ImageView icon ;
    public final HPTextView subtitle ;
    public final HPTextView title ;

    static {
        DEFAULT_FLAGS = 0;
    }

    public AnimatedStatusBinding (Object _bindingComponent, View _root
            , HPTextView title, ImageView icon, LottieAnimationView animation, HPTextView subtitle
            , HPTextView caption
    ) {
        // 0 local fields: nothing is observed for changes.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.icon = icon;
        this.animation = animation;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    /**
     * Inflates adapter_item_hp_loyalty and binds it with the default binding component.
     */
    public static AnimatedStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root at once; otherwise root only
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_loyalty, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The descriptionHtv view. */
    public HPTextView getDescriptionHtv() {
        // descriptionHtv is the title field, not a separate view.
        return title;
    }

    /** The subtitleHtv view. */
    public HPTextView getSubtitleHtv() {
        return subtitle;
    }

    /** The titleHtv view. */
    public HPTextView getTitleHtv() {
        // titleHtv maps to caption, while the title field is exposed as descriptionHtv.
        return caption;
    }
}
