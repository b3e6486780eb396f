/*
 * Inflates view_horizontal_list and binds its auto-scrolling list and circle indicator in one
 * step, with no separate bind method. After optional attachment to the parent, each id goes to
 * l0.N with the root in order. The first null result ends the labeled block, and the id it holds
 * becomes the NullPointerException message.
 */
package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.services.partner.R;
import com.application.services.uikit.customviews.AutoScrollableRecyclerView;
import com.application.services.uikit.customviews.indicator.CircleIndicator;
import com.google.android.play.core.splitinstall.l0;

import androidx.viewbinding.ViewBinding;

public final class HorizontalListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoScrollableRecyclerView recyclerView;

  @NonNull
  public final CircleIndicator indicator;

  public HorizontalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollableRecyclerView recyclerView, @NonNull CircleIndicator indicator) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ConstraintLayout root itself. When attachToParent is true,
    // the manual addView needs a non-null parent, and it runs before the children are checked.
    View rootView = inflater.inflate(R.layout.view_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    missingId: {
      id = R.id.recyclerView;
      AutoScrollableRecyclerView recyclerView = (AutoScrollableRecyclerView) l0.N(R.id.recyclerView,
          rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout id rvIndicator feeds the field named indicator, so a missing one is reported as
      // rvIndicator.
      id = R.id.rvIndicator;
      CircleIndicator indicator = (CircleIndicator) l0.N(R.id.rvIndicator, rootView);
      if (indicator == null) {
        break missingId;
      }

      return new HorizontalListBinding((ConstraintLayout) rootView, recyclerView, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
