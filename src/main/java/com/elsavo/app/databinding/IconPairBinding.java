package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

/**
 * Base for an image flanked by left and right icon texts.
 */
public abstract class IconPairBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public final HPImageView image ;
    public final HPIconTextView leftIcon ;
    public final HPIconTextView rightIcon ;

    static {
        DEFAULT_FLAGS = 0;
    }

    public IconPairBinding (Object _bindingComponent, View _root
            , HPIconTextView leftIcon, HPIconTextView rightIcon, HPImageView image
    ) {
        // No local fields observed.
        super(_bindingComponent, _root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.image = image;
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The ctaHitv view. */
    public HPIconTextView getCtaHitv() {
        return leftIcon;
    }

  /**
   * Inflates adapter_item_credit_tpt and binds it with the default binding component.
   */
  public static IconPairBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.application.services.partner.R.layout.adapter_item_credit_tpt, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
