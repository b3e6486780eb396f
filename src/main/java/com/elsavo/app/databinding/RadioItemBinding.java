/*
 * Abstract holder for a selectable row: a radio button, two icon-text views, an overlay view and
 * the row's ConstraintLayout, each stored in a final field by the constructor.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class RadioItemBinding extends ViewDataBinding {

  public static final int DEFAULT;

  @NonNull public final View selectionOverlay;

  @NonNull public final ConstraintLayout row;

  @NonNull public final HPIconTextView labelIcon;

  @NonNull public final MaterialRadioButton radio;

  @NonNull public final HPIconTextView subtitleIcon;

  static {
    DEFAULT = 0;
  }

  public RadioItemBinding(Object _bindingComponent, View _root,
      View selectionOverlay, ConstraintLayout row, HPIconTextView labelIcon,
      MaterialRadioButton radio, HPIconTextView subtitleIcon) {
    // Passes 0 observable fields; the radio's checked state lives on the view, since nothing here
    // tracks it.
    super(_bindingComponent, _root, 0);
    this.selectionOverlay = selectionOverlay;
    this.row = row;
    this.labelIcon = labelIcon;
    this.radio = radio;
    this.subtitleIcon = subtitleIcon;
  }
}
