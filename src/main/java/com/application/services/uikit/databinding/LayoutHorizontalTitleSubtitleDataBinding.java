package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_horizontal_title_subtitle_data layout.
 */
public final class LayoutHorizontalTitleSubtitleDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView tvSubtitle;

  @NonNull
  public final SushiTextView tvAction;

  @NonNull
  public final SushiTextView tvInfoTitle1;

  @NonNull
  public final SushiTextView tvInfoSubtitle1;

  @NonNull
  public final SushiTextView tvInfoTitle2;

  @NonNull
  public final SushiTextView tvInfoSubtitle2;

  @NonNull
  public final SushiTextView tvInfoTitle3;

  @NonNull
  public final SushiTextView tvInfoSubtitle3;

  @NonNull
  public final SushiTextView tvInfoTitle4;

  @NonNull
  public final SushiTextView tvInfoSubtitle4;

  public LayoutHorizontalTitleSubtitleDataBinding(@NonNull LinearLayout rootView, @NonNull SushiTextView tvTitle, @NonNull SushiTextView tvSubtitle, @NonNull SushiTextView tvAction, @NonNull SushiTextView tvInfoTitle1, @NonNull SushiTextView tvInfoSubtitle1, @NonNull SushiTextView tvInfoTitle2, @NonNull SushiTextView tvInfoSubtitle2, @NonNull SushiTextView tvInfoTitle3, @NonNull SushiTextView tvInfoSubtitle3, @NonNull SushiTextView tvInfoTitle4, @NonNull SushiTextView tvInfoSubtitle4) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvAction = tvAction;
    this.tvInfoTitle1 = tvInfoTitle1;
    this.tvInfoSubtitle1 = tvInfoSubtitle1;
    this.tvInfoTitle2 = tvInfoTitle2;
    this.tvInfoSubtitle2 = tvInfoSubtitle2;
    this.tvInfoTitle3 = tvInfoTitle3;
    this.tvInfoSubtitle3 = tvInfoSubtitle3;
    this.tvInfoTitle4 = tvInfoTitle4;
    this.tvInfoSubtitle4 = tvInfoSubtitle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalTitleSubtitleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalTitleSubtitleDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_horizontal_title_subtitle_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalTitleSubtitleDataBinding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.tvTitle;
      SushiTextView tvTitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle == null) {
        break missingId;
      }

      id_ = R.id.tvSubtitle;
      SushiTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id_);
      if (tvSubtitle == null) {
        break missingId;
      }

      id_ = R.id.tvAction;
      SushiTextView tvAction = ViewBindings.findChildViewById(rootView, id_);
      if (tvAction == null) {
        break missingId;
      }

      id_ = R.id.tvInfoTitle1;
      SushiTextView tvInfoTitle1 = ViewBindings.findChildViewById(rootView, id_);
      if (tvInfoTitle1 == null) {
        break missingId;
      }

      id_ = R.id.tvInfoSubtitle1;
      SushiTextView tvInfoSubtitle1 = ViewBindings.findChildViewById(rootView, id_);
      if (tvInfoSubtitle1 == null) {
        break missingId;
      }

      id_ = R.id.tvInfoTitle2;
      SushiTextView tvInfoTitle2 = ViewBindings.findChildViewById(rootView, id_);
      if (tvInfoTitle2 == null) {
        break missingId;
      }

      id_ = R.id.tvInfoSubtitle2;
      SushiTextView tvInfoSubtitle2 = ViewBindings.findChildViewById(rootView, id_);
      if (tvInfoSubtitle2 == null) {
        break missingId;
      }

      id_ = R.id.tvInfoTitle3;
      SushiTextView tvInfoTitle3 = ViewBindings.findChildViewById(rootView, id_);
      if (tvInfoTitle3 == null) {
        break missingId;
      }

      id_ = R.id.tvInfoSubtitle3;
      SushiTextView tvInfoSubtitle3 = ViewBindings.findChildViewById(rootView, id_);
      if (tvInfoSubtitle3 == null) {
        break missingId;
      }

      id_ = R.id.tvInfoTitle4;
      SushiTextView tvInfoTitle4 = ViewBindings.findChildViewById(rootView, id_);
      if (tvInfoTitle4 == null) {
        break missingId;
      }

      id_ = R.id.tvInfoSubtitle4;
      SushiTextView tvInfoSubtitle4 = ViewBindings.findChildViewById(rootView, id_);
      if (tvInfoSubtitle4 == null) {
        break missingId;
      }

      return new LayoutHorizontalTitleSubtitleDataBinding((LinearLayout) rootView, tvTitle, tvSubtitle, tvAction, tvInfoTitle1, tvInfoSubtitle1, tvInfoTitle2, tvInfoSubtitle2, tvInfoTitle3, tvInfoSubtitle3, tvInfoTitle4, tvInfoSubtitle4);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
