package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The crop screen's header: back and close icons, the title and the action text, over a divider line.
 */
public final class FragmentPhotoCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SushiTextView ivClose;

  @NonNull
  public final SushiTextView tvAction;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final View viewLine;

  public FragmentPhotoCropBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull SushiTextView ivClose, @NonNull SushiTextView tvAction, @NonNull SushiTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoCropBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) l0.N(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      SushiTextView ivClose = (SushiTextView) l0.N(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAction;
      SushiTextView tvAction = (SushiTextView) l0.N(id, rootView);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = l0.N(id, rootView);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentPhotoCropBinding((FrameLayout) rootView, ivBack, ivClose, tvAction, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
