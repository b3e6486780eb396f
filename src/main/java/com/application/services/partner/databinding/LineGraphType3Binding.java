package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.uikit.customviews.rating.ResRatingView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Line graph type 3: left image, title and subtitle, the line chart with a right tag and rating, and the top and bottom lines.
 */
public final class LineGraphType3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topLine;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final SushiTextView title;

  @NonNull
  public final SushiTextView subtitle;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final SushiTextView rightTagText;

  @NonNull
  public final ResRatingView viewRating;

  @NonNull
  public final View bottomLine;

  private LineGraphType3Binding(@NonNull ConstraintLayout rootView, @NonNull View topLine, @NonNull ImageView leftImage, @NonNull SushiTextView title, @NonNull SushiTextView subtitle, @NonNull LineChart lineChart, @NonNull Guideline rightGuideline, @NonNull SushiTextView rightTagText, @NonNull ResRatingView viewRating, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.leftImage = leftImage;
    this.title = title;
    this.subtitle = subtitle;
    this.lineChart = lineChart;
    this.rightGuideline = rightGuideline;
    this.rightTagText = rightTagText;
    this.viewRating = viewRating;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineGraphType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineGraphType3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_graph_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineGraphType3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topLine;
      View topLine = (View) l0.N(id, rootView);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = (ImageView) l0.N(id, rootView);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.title;
      SushiTextView title = (SushiTextView) l0.N(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SushiTextView subtitle = (SushiTextView) l0.N(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = (LineChart) l0.N(id, rootView);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = (Guideline) l0.N(id, rootView);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.rightTagText;
      SushiTextView rightTagText = (SushiTextView) l0.N(id, rootView);
      if (rightTagText == null) {
        break missingId;
      }

      id = R.id.viewRating;
      ResRatingView viewRating = (ResRatingView) l0.N(id, rootView);
      if (viewRating == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = (View) l0.N(id, rootView);
      if (bottomLine == null) {
        break missingId;
      }

      return new LineGraphType3Binding((ConstraintLayout) rootView, topLine, leftImage, title, subtitle, lineChart, rightGuideline, rightTagText, viewRating, bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
