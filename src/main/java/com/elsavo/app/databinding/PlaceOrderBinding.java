/*
 * Holds final references to a place-order layout's views, each set once by a subclass through the
 * constructor: a container, two constraint layouts, a header image, a RecyclerView for items, an
 * HPPlaceOrderView and a plain View. It has no inflate method or binding logic, so the fields are
 * the only way in.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView;

public abstract class PlaceOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final HPPlaceOrderView placeOrderView;

  @NonNull
  public final HPImageView headerImage;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  public PlaceOrderBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat containerLayout, ConstraintLayout bottomLayout, HPImageView headerImage,
      RecyclerView itemsRecycler, HPPlaceOrderView placeOrderView, ConstraintLayout footerLayout,
      View emptyView) {
    // Zero tells the base class that no observable fields are watched, so nothing triggers a
    // rebind on its own.
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
    this.bottomLayout = bottomLayout;
    this.headerImage = headerImage;
    this.itemsRecycler = itemsRecycler;
    this.placeOrderView = placeOrderView;
    this.footerLayout = footerLayout;
    this.emptyView = emptyView;
  }
}
