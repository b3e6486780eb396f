/*
 * Holds the views of one cart item layout as final fields, filled once by the constructor that a
 * concrete subclass calls with views already found in the inflated tree. It declares no layout
 * variables and passes zero observable fields to ViewDataBinding, so nothing here rebinds when
 * data changes; callers set the views directly.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView;
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView;

public abstract class CartItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Arguments are stored by position, and several share a type (two HPImageView, two
   * HPIconTextView), so a subclass call that swaps two of them still compiles but wires the wrong
   * view to each field.
   */
  public CartItemBinding(Object _bindingComponent,
      View _root, HPCartAcceptItemView acceptItemView,
      CardView cartItemCard, RecyclerView contentRecycler, HPImageView imageView,
      ConstraintLayout linearLayout, HPImageView imageViewSmall, HPIconTextView numberPickerView,
      HPCartRemoveItemView removeItemView, View titleTextView, Space containerLayout,
      HPIconTextView amountTextView) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.acceptItemView = acceptItemView;
    this.cartItemCard = cartItemCard;
    this.contentRecycler = contentRecycler;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.imageViewSmall = imageViewSmall;
    this.numberPickerView = numberPickerView;
    this.removeItemView = removeItemView;
    this.titleTextView = titleTextView;
    this.containerLayout = containerLayout;
    this.amountTextView = amountTextView;
  }

  public final HPCartAcceptItemView acceptItemView;

  public final CardView cartItemCard;

  public final RecyclerView contentRecycler;

  public final HPImageView imageView;

  public final ConstraintLayout linearLayout;

  public final HPImageView imageViewSmall;

  public final HPIconTextView numberPickerView;

  public final HPCartRemoveItemView removeItemView;

  public final View titleTextView;

  public final Space containerLayout;

  public final HPIconTextView amountTextView;
}
