/*
 * Holds four views of a list layout, an image, a button, a RecyclerView and a ZTextView, set once
 * by a subclass constructor with no observed fields.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ListWithButtonBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Every argument has a distinct type, so a subclass passing them out of order fails to compile
   * rather than binding the wrong view.
   */
  public ListWithButtonBinding(Object _bindingComponent,
      View _root, HPImageView imageView9,
      MaterialButton actionButton, RecyclerView storeRecyclerView, ZTextView iconHeading8) {
    super(_bindingComponent, _root, 0);
    this.imageView9 = imageView9;
    this.actionButton = actionButton;
    this.storeRecyclerView = storeRecyclerView;
    this.iconHeading8 = iconHeading8;
  }

  public final HPImageView imageView9;

  public final MaterialButton actionButton;

  public final RecyclerView storeRecyclerView;

  public final ZTextView iconHeading8;
}
