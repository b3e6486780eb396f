/*
 * Holds a constraint layout and three icon text views as final fields, set once by the
 * constructor. It also offers a static inflate that creates the layout through the data binding
 * library and returns this binding.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class TripleIconBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HPIconTextView iconOne;

  @NonNull
  public final HPIconTextView iconTwo;

  @NonNull
  public final HPIconTextView iconThree;

  public TripleIconBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      ConstraintLayout rootLayout, HPIconTextView iconOne,
      HPIconTextView iconTwo, HPIconTextView iconThree) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }

    /**
     * Inflates adapter_item_tpt_list_popup_item and binds it with the default binding component.
     */
    public static TripleIconBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // A layout mapped to another binding class makes the implicit cast of inflateInternal's
        // generic result throw ClassCastException. The component argument is null unless
        // DataBindingUtil has a default set.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_tpt_list_popup_item, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
