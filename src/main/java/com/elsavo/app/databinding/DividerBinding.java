/*
 * Abstract binding for a header row: a ZTextView inside a ConstraintLayout container, with plain
 * dividers above and below. The constructor stores the four views without observing any fields,
 * and inflate builds an instance from adapter_hp_item_header_text_1.
 */
package com.elsavo.app.databinding;

public abstract class DividerBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  public final android.view.View dividerBottom;
  public final android.view.View dividerTop;
  public final com.zomato.ui.atomiclib.atom.ZTextView text;

  static {
    // Set in the static block, so DEFAULT_VALUE is read from the class at run time rather than
    // inlined into callers.
    DEFAULT_VALUE = 0;
  }

  public DividerBinding(Object rootBindable, android.view.View rootRoot, android.view.View dividerTop,
      android.view.View dividerBottom, androidx.constraintlayout.widget.ConstraintLayout container,
      com.zomato.ui.atomiclib.atom.ZTextView text) {
    // dividerTop and dividerBottom are typed as plain View, so any view class fits those two
    // slots.
    super(rootBindable, rootRoot, 0);
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.container = container;
    this.text = text;
  }

    /**
     * Inflates adapter_hp_item_header_text_1 and binds it with the default binding component.
     */
    public static DividerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // The returned object is cast to DividerBinding, so the binding generated for this layout
        // must extend it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_header_text_1, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
