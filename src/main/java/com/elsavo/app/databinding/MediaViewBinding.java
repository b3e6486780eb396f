/*
 * Holds final references to the views of one layout, set once by a subclass through the
 * constructor: a constraint root, a title icon text, an HPMediaView, two plain divider views, a
 * close icon and an items container. It defines no inflate method and no binding logic, so callers
 * get the views through these fields after a subclass maps them.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class MediaViewBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final HPIconTextView closeIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat itemsContainer;

  @NonNull
  public final HPIconTextView titleIcon;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final HPMediaView mediaView;

  public MediaViewBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, HPIconTextView titleIcon, HPMediaView mediaView, View dividerTop,
      View dividerBottom, HPIconTextView closeIcon, LinearLayoutCompat itemsContainer) {
    // No observed fields are tracked.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleIcon = titleIcon;
    this.mediaView = mediaView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.closeIcon = closeIcon;
    this.itemsContainer = itemsContainer;
  }
}
