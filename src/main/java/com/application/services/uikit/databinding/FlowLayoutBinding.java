/*
 * Inflates layout_flow_layout or wraps an existing root, then binds the FlowLayout inside the
 * LinearLayout root. The one-argument inflate forwards to the three-argument one, which inflates
 * detached, optionally adds the root to the parent and calls bind. bind throws a
 * NullPointerException naming flowLayout when it is absent.
 */
package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.services.uikit.customviews.FlowLayout;

import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

public final class FlowLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  public FlowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the layout root itself. The addView that follows needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutBinding bind(@NonNull View rootView) {
    FlowLayout flowLayout = rootView.findViewById(R.id.flowLayout);
    if (flowLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.flowLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting after the check means a missing flowLayout is reported first, even if the root is
    // not a LinearLayout.
    return new FlowLayoutBinding((LinearLayout) rootView, flowLayout);
  }
}
