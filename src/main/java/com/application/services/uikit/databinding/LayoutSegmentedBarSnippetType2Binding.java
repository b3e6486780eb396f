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
import com.application.services.uikit.customviews.SegmentedBarView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_segmented_bar_snippet_type_2 layout: a segmented bar with up to
 * five titles under it.
 */
public final class LayoutSegmentedBarSnippetType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final SegmentedBarView bar1;

  @NonNull
  public final SushiTextView tvTitle1;

  @NonNull
  public final SushiTextView tvTitle2;

  @NonNull
  public final SushiTextView tvTitle3;

  @NonNull
  public final SushiTextView tvTitle4;

  @NonNull
  public final SushiTextView tvTitle5;

  public LayoutSegmentedBarSnippetType2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container1, @NonNull SegmentedBarView bar1, @NonNull SushiTextView tvTitle1, @NonNull SushiTextView tvTitle2, @NonNull SushiTextView tvTitle3, @NonNull SushiTextView tvTitle4, @NonNull SushiTextView tvTitle5) {
    this.rootView = rootView;
    this.container1 = container1;
    this.bar1 = bar1;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSegmentedBarSnippetType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSegmentedBarSnippetType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_segmented_bar_snippet_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSegmentedBarSnippetType2Binding bind(@NonNull View rootView) {
    int id_;
    missingId: {
      id_ = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id_);
      if (container1 == null) {
        break missingId;
      }

      id_ = R.id.bar1;
      SegmentedBarView bar1 = ViewBindings.findChildViewById(rootView, id_);
      if (bar1 == null) {
        break missingId;
      }

      id_ = R.id.tvTitle1;
      SushiTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle1 == null) {
        break missingId;
      }

      id_ = R.id.tvTitle2;
      SushiTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle2 == null) {
        break missingId;
      }

      id_ = R.id.tvTitle3;
      SushiTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle3 == null) {
        break missingId;
      }

      id_ = R.id.tvTitle4;
      SushiTextView tvTitle4 = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle4 == null) {
        break missingId;
      }

      id_ = R.id.tvTitle5;
      SushiTextView tvTitle5 = ViewBindings.findChildViewById(rootView, id_);
      if (tvTitle5 == null) {
        break missingId;
      }

      return new LayoutSegmentedBarSnippetType2Binding((LinearLayout) rootView, container1, bar1, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5);
    }
    String missingId = rootView.getResources().getResourceName(id_);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
