/*
 * Gives typed access to the views of the rail layout adapter_item_hp_home_rail_sampling: a
 * container, two icon text views, two media views, a progress indicator and a list. inflate builds
 * the layout through the data-binding library with the default component, and the constructor
 * stores each view handed to it. The getters expose four of those fields under the layout's id
 * names, so code written against either naming reaches the same view objects.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class LoaderBinding extends androidx.databinding.ViewDataBinding {
  public static final int defaultFlags = 0;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HPIconTextView icon;

  @NonNull
  public final HPMediaView mediaView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final HPIconTextView closeIcon;

  @NonNull
  public final HPMediaView footerMedia;

  @NonNull
  public final RecyclerView list;

  /**
   * The parameter order differs from the field order, and callers must pass views in this
   * sequence, since the two HPIconTextView and two HPMediaView slots could be swapped without a
   * compile error.
   */
  public LoaderBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull ConstraintLayout container, @NonNull HPIconTextView icon, @NonNull HPMediaView mediaView,
      @NonNull RecyclerView list, @NonNull CircularProgressIndicator progress, @NonNull HPIconTextView closeIcon,
      @NonNull HPMediaView footerMedia) {
    super(bindingComponent, root, 0);
    this.container = container;
    this.icon = icon;
    this.mediaView = mediaView;
    this.list = list;
    this.progress = progress;
    this.closeIcon = closeIcon;
    this.footerMedia = footerMedia;
  }

    /**
     * Inflates adapter_item_hp_home_rail_sampling and binds it with the default binding component.
     */
    public static LoaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; the returned binding
        // wraps the layout's own root either way.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.adapter_item_hp_home_rail_sampling, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The mediaHpmv view. */
    public HPMediaView getMediaHpmv() {
        return mediaView;
    }

    /** The productsRv view. */
    public RecyclerView getProductsRv() {
        return list;
    }

    /** The progressCl view. */
    public CircularProgressIndicator getProgressCl() {
        return progress;
    }

    /** The successLottieHpmv view. */
    public HPMediaView getSuccessLottieHpmv() {
        return footerMedia;
    }
}
