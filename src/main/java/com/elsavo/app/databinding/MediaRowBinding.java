/*
 * Abstract binding for adapter_item_tab that holds a divider, a ConstraintLayout container, an
 * image and an icon text view. The constructor stores the four views with no observed fields, and
 * inflate builds an instance with the default binding component.
 */
package com.elsavo.app.databinding;

public abstract class MediaRowBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  public final android.view.View divider;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView icon;
  public final com.elsavo.app.hpuikit.atom.HPImageView image;

  static {
    // The value is set in a static block, so it is not treated as a compile-time constant.
    DEFAULT_VALUE = 0;
  }

  public MediaRowBinding(Object rootBindable, android.view.View rootRoot, android.view.View divider,
      androidx.constraintlayout.widget.ConstraintLayout container,
      com.elsavo.app.hpuikit.atom.HPImageView image, com.elsavo.app.hpuikit.atom.HPIconTextView icon) {
    // The zero means this binding tracks no observable fields.
    super(rootBindable, rootRoot, 0);
    this.divider = divider;
    this.container = container;
    this.image = image;
    this.icon = icon;
  }

    /**
     * Inflates adapter_item_tab and binds it with the default binding component.
     */
    public static MediaRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result is cast to MediaRowBinding, so the layout must be bound by this class or a
        // subclass. With attachToRoot false, root only lends layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_tab, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
