/*
 * Holds the views of a dialog layout and offers inflate to build one from the
 * view_hp_ask_permission layout. The views are a header, a title, an icon, a close icon, and
 * cancel and ok texts under a ConstraintLayout. DialogBindingImpl supplies the views mapped from
 * the inflated tree, and the fields stay fixed after construction.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class AbstractDialogBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;
  @NonNull
  public final HPTextView cancelText;
  @NonNull
  public final HPImageView closeButton;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final HPTextView headerText;
  @NonNull
  public final HPImageView iconImage;
  @NonNull
  public final HPTextView okText;
  @NonNull
  public final HPTextView titleText;

  public AbstractDialogBinding(final Object _bindingComponent, final View _root,
      final HPTextView cancelText, final HPImageView closeButton, final ConstraintLayout rootLayout,
      final HPTextView headerText, final HPImageView iconImage, final HPTextView okText,
      final HPTextView titleText) {
    // Zero observable local fields, so the binding watches no data objects.
    super(_bindingComponent, _root, 0);
    this.cancelText = cancelText;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.okText = okText;
    this.titleText = titleText;
  }

    /**
     * Inflates view_hp_ask_permission and binds it with the default binding component.
     */
    public static AbstractDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the return type, so the binding built for this layout
        // must be an AbstractDialogBinding or a ClassCastException follows; with a null root the
        // view is inflated without parent layout params and is not attached.
        return ViewDataBinding.inflateInternal(inflater, com.application.services.partner.R.layout.view_hp_ask_permission, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
