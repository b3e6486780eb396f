package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Abstract base holding a single icon view.
 */
public abstract class SingleIconBinding2 extends ViewDataBinding {

  /**
   * Always 0. It is assigned in the static block.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final HPIconTextView iconView;

  static {
    DEFAULT_VALUE = 0;
  }

  public SingleIconBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
      HPIconTextView iconView) {
    // The 0 means no observable local fields for this layout.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The labelTv view. */
    public HPIconTextView getLabelTv() {
        return iconView;
    }
}
