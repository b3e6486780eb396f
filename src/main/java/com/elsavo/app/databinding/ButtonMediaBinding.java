/*
 * Abstract data binding base holding an action button, a media view and an icon view in public
 * final fields set by the constructor; inflate builds the layout through the data binding library
 * and returns it typed as this class.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class ButtonMediaBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG;
   public final MaterialButton actionButton;
   public final HPMediaView mediaView;
   public final HPIconTextView iconView;

   public ButtonMediaBinding(Object bindingComponent, View root, MaterialButton actionButton, HPMediaView mediaView, HPIconTextView iconView) {
      super(bindingComponent, root, 0);
      this.actionButton = actionButton;
      this.mediaView = mediaView;
      this.iconView = iconView;
   }

   static {
      // Set in the static block, so DEFAULT_FLAG is not a constant expression and callers read it
      // at run time.
      DEFAULT_FLAG = 0;
   }

    /**
     * Inflates adapter_item_credit_no_transactions and binds it with the default binding component.
     */
    public static ButtonMediaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Passes the default binding component so binding adapters resolve app-wide; the view
        // joins root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_credit_no_transactions, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
