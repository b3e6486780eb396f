/*
 * Abstract binding that holds four views as final fields: an image, a RecyclerView, an icon text
 * view and a Material button. The constructor stores them with no observed fields, and inflate
 * builds an instance from popup_hp_cod_info using the default binding component.
 */
package com.elsavo.app.databinding;

public abstract class ButtonListBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final com.google.android.material.button.MaterialButton button;
  public final com.elsavo.app.hpuikit.atom.HPIconTextView icon;
  public final com.elsavo.app.hpuikit.atom.HPImageView image;
  public final androidx.recyclerview.widget.RecyclerView recycler;

  static {
    // The value is assigned in a static block rather than in the declaration, so it is not a
    // compile-time constant and readers load it at run time.
    DEFAULT_VALUE = 0;
  }

  public ButtonListBinding(Object rootBindable, android.view.View rootRoot, com.elsavo.app.hpuikit.atom.HPImageView image,
      androidx.recyclerview.widget.RecyclerView recycler,
      com.elsavo.app.hpuikit.atom.HPIconTextView icon,
      com.google.android.material.button.MaterialButton button) {
    // The 0 asks ViewDataBinding to reserve no observed-field slots.
    super(rootBindable, rootRoot, 0);
    this.image = image;
    this.recycler = recycler;
    this.icon = icon;
    this.button = button;
  }

  /**
   * Inflates popup_hp_cod_info (bound by PopupHpCodInfoBinding) with the default binding
   * component.
   */
  public static ButtonListBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // The generic result of inflateInternal is cast to ButtonListBinding at this call, so the
    // layout's generated binding must be this type or a subclass of it.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.application.services.partner.R.layout.popup_hp_cod_info, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
