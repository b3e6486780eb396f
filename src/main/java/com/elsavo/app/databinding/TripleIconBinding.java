package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Abstract base holding a root ConstraintLayout and three icon views.
 */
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
    // The 0 means no observable local fields, so there is no listener registration for this
    // layout.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }
}
