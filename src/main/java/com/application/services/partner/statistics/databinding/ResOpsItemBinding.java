package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;

/**
 * The restaurant operations row: two metric boxes and the food order accuracy box.
 */
public final class ResOpsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ResOpsBoxBinding box1;

  @NonNull
  public final ResOpsBoxBinding box2;

  @NonNull
  public final ResOpsRectangleBinding rectangleBox;

  public ResOpsItemBinding(@NonNull LinearLayout rootView, @NonNull ResOpsBoxBinding box1, @NonNull ResOpsBoxBinding box2, @NonNull ResOpsRectangleBinding rectangleBox) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.rectangleBox = rectangleBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResOpsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResOpsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.res_ops_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResOpsItemBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.box1;
      View box1View = l0.N(id, rootView);
      if (box1View == null) {
        break missingId;
      }
      ResOpsBoxBinding box1 = ResOpsBoxBinding.bind(box1View);

      id = R.id.box2;
      View box2View = l0.N(id, rootView);
      if (box2View == null) {
        break missingId;
      }
      ResOpsBoxBinding box2 = ResOpsBoxBinding.bind(box2View);

      id = R.id.rectangleBox;
      View rectangleBoxView = l0.N(id, rootView);
      if (rectangleBoxView == null) {
        break missingId;
      }
      ResOpsRectangleBinding rectangleBox = ResOpsRectangleBinding.bind(rectangleBoxView);

      return new ResOpsItemBinding((LinearLayout) rootView, box1, box2, rectangleBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
