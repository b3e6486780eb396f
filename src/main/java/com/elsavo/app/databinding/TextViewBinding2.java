/*
 * Wraps the single text view of the adapter_hp_item_text layout; inflate builds that layout
 * through the data-binding library with the default component and returns this binding, whose
 * constructor only stores the view.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class TextViewBinding2 extends androidx.databinding.ViewDataBinding {
  public static final int defaultFlags = 0;

  @NonNull
  public final ZTextView textView;

  public TextViewBinding2(@Nullable Object bindingComponent,
      @NonNull View root, @NonNull ZTextView textView) {
    super(bindingComponent, root, 0);
    this.textView = textView;
  }

    /**
     * Inflates adapter_hp_item_text and binds it with the default binding component.
     */
    public static TextViewBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Adds the inflated view to root only when attachToRoot is true; the binding is returned
        // either way.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_text, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
