/*
 * Abstract holder for a text-entry bar: an edit field, a hint text, a clear image, an icon and a
 * submit button inside two rows and a ConstraintLayout. Callers get an instance from inflate,
 * which loads adapter_hp_item_comment_box through the default binding component. They then read
 * and write the views through the final fields or through getInputEt.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class InputBarBinding extends ViewDataBinding {

  public static final int DEFAULT;

  @NonNull public final LinearLayoutCompat rootRow;

  @NonNull public final AppCompatImageView clearImage;

  @NonNull public final HPIconTextView searchIcon;

  /**
   * No variable or two-way binding is declared here, so the typed text is read and set on this
   * view directly.
   */
  @NonNull public final AppCompatEditText searchInput;

  @NonNull public final ZTextView hintText;

  @NonNull public final LinearLayoutCompat searchRow;

  /**
   * Click handling for the button has to be attached to this view by the caller; the binding wires
   * no listeners.
   */
  @NonNull public final MaterialButton submitButton;

  @NonNull public final ConstraintLayout container;

  static {
    DEFAULT = 0;
  }

  public InputBarBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat rootRow, AppCompatImageView clearImage, HPIconTextView searchIcon,
      AppCompatEditText searchInput, ZTextView hintText, LinearLayoutCompat searchRow,
      MaterialButton submitButton, ConstraintLayout container) {
    // Passes 0 observable fields, so nothing in the bar updates from observed data.
    super(_bindingComponent, _root, 0);
    this.rootRow = rootRow;
    this.clearImage = clearImage;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.hintText = hintText;
    this.searchRow = searchRow;
    this.submitButton = submitButton;
    this.container = container;
  }

    /**
     * Inflates adapter_hp_item_comment_box and binds it with the default binding component.
     */
    public static InputBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // Each call inflates a new view tree; keep the returned binding rather than calling
        // inflate again for the same item.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_hp_item_comment_box, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The inputEt view. */
    public AppCompatEditText getInputEt() {
        // Callers that name the view inputEt receive searchInput; both names reach the same edit
        // text.
        return searchInput;
    }
}
