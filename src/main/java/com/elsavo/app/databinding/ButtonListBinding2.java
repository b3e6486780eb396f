/*
 * Keeps final references to a button container, an action button and a recycler view, all set once
 * by the constructor. It also offers a static inflate that builds the layout through the data
 * binding library and returns its binding.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBinding2 extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ButtonListBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
      LinearLayoutCompat buttonContainer, MaterialButton actionButton,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.buttonContainer = buttonContainer;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates fragment_hp_item_schedule and binds it with the default binding component.
   */
  public static ButtonListBinding2 inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal is generic, so the binding the library maps to this layout must be a
    // ButtonListBinding2, or the implicit cast throws ClassCastException. getDefaultComponent
    // yields null unless a default component has been set.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.application.services.partner.R.layout.fragment_hp_item_schedule, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
