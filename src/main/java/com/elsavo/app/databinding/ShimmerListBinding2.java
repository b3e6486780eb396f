/*
 * Holds final references to a list, an empty-state layout, an icon and a shimmer container, all
 * set once by the constructor. A getter exposes the icon under the id name readers use.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

public abstract class ShimmerListBinding2 extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final HPIconTextView retryIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public ShimmerListBinding2(@Nullable Object _bindingComponent, @NonNull View _root,
      RecyclerView listView, ConstraintLayout emptyLayout,
      HPIconTextView retryIcon, ShimmerFrameLayout shimmerLayout) {
    // No observed local fields: the count passed to ViewDataBinding is zero.
    super(_bindingComponent, _root, 0);
    this.listView = listView;
    this.emptyLayout = emptyLayout;
    this.retryIcon = retryIcon;
    this.shimmerLayout = shimmerLayout;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The headerHitv view. */
    public HPIconTextView getHeaderHitv() {
        // Returns the retryIcon field itself; it is final, so the getter and the field always
        // reach the same view.
        return retryIcon;
    }
}
