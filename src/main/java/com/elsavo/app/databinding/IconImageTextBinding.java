/*
 * Abstract binding for fragment_hp_payment_failed_popup. It holds left and right icon text views,
 * an image, an HPTextView and an ActionBarBinding2 named priceView. The constructor stores them
 * and reserves one observed-field slot, and inflate builds an instance with the default binding
 * component. getChooseAnotherPaymentMethodHitv returns iconLeft under a name taken from a layout
 * id.
 */
package com.elsavo.app.databinding;

public abstract class IconImageTextBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconLeft;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView iconRight;
  public final com.elsavo.app.hpuikit.atom.HPImageView image;
  public final com.elsavo.app.hpuikit.atom.HPTextView text;
  /**
   * priceView is a binding object, not a view, so its views are reached through its own fields.
   */
  public final com.elsavo.app.databinding.ActionBarBinding2  priceView;

  static {
    // Assigned at class initialisation, so the value is read at run time rather than inlined as a
    // constant.
    DEFAULT_VALUE = 0;
  }

  public IconImageTextBinding(Object rootBindable, android.view.View rootRoot, com.elsavo.app.hpuikit.atom.HPIconTextView iconLeft,
      com.elsavo.app.hpuikit.atom.HPImageView image,
      com.elsavo.app.hpuikit.atom.HPTextView text,
      com.elsavo.app.databinding.ActionBarBinding2 priceView,
      com.elsavo.app.hpuikit.atom.HPIconTextView iconRight) {
    // Reserves one observed-field slot where most sibling bindings reserve none. The parameter
    // order differs from the field order, so callers must follow the constructor.
    super(rootBindable, rootRoot, 1);
    this.iconLeft = iconLeft;
    this.image = image;
    this.text = text;
    this.priceView = priceView;
    this.iconRight = iconRight;
  }

    /**
     * Inflates fragment_hp_payment_failed_popup and binds it with the default binding component.
     */
    public static IconImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The result is cast to IconImageTextBinding, so the layout's generated binding has to
        // extend this class.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.fragment_hp_payment_failed_popup, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The chooseAnotherPaymentMethodHitv view. */
    public com.elsavo.app.hpuikit.atom.HPIconTextView getChooseAnotherPaymentMethodHitv() {
        // Returns the same reference as iconLeft; nothing is copied.
        return iconLeft;
    }
}
