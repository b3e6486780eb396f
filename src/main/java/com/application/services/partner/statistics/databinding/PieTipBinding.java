package com.application.services.partner.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * A statistics tip card: photo, title, subtitle, the list of tips and its button.
 */
public final class PieTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoTip;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final SushiTextView tvTipTitle;

  @NonNull
  public final SushiTextView tvTipSubtitle;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final ConstraintLayout tipLayout;

  @NonNull
  public final LinearLayout llTextList;

  @NonNull
  public final SushiButton btnTip;

  public PieTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView photoTip, @NonNull LinearLayout titleLayout, @NonNull SushiTextView tvTipTitle, @NonNull SushiTextView tvTipSubtitle, @NonNull RecyclerView rvTips, @NonNull ConstraintLayout tipLayout, @NonNull LinearLayout llTextList, @NonNull SushiButton btnTip) {
    this.rootView = rootView;
    this.photoTip = photoTip;
    this.titleLayout = titleLayout;
    this.tvTipTitle = tvTipTitle;
    this.tvTipSubtitle = tvTipSubtitle;
    this.rvTips = rvTips;
    this.tipLayout = tipLayout;
    this.llTextList = llTextList;
    this.btnTip = btnTip;
  }

  /** The tip views under the names the mealtime row uses. */
  @NonNull
  public SushiTextView getTitle() {
    return tvTipTitle;
  }

  @NonNull
  public SushiTextView getSubtitle() {
    return tvTipSubtitle;
  }

  @NonNull
  public SushiButton getButton() {
    return btnTip;
  }

  @NonNull
  public LinearLayout getTipsContainer() {
    return llTextList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieTipBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.photoTip;
      ImageView photoTip = (ImageView) l0.N(id, rootView);
      if (photoTip == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = (LinearLayout) l0.N(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      SushiTextView tvTipTitle = (SushiTextView) l0.N(id, rootView);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tvTipSubtitle;
      SushiTextView tvTipSubtitle = (SushiTextView) l0.N(id, rootView);
      if (tvTipSubtitle == null) {
        break missingId;
      }

      id = R.id.rvTips;
      RecyclerView rvTips = (RecyclerView) l0.N(id, rootView);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      ConstraintLayout tipLayout = (ConstraintLayout) l0.N(id, rootView);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.llTextList;
      LinearLayout llTextList = (LinearLayout) l0.N(id, rootView);
      if (llTextList == null) {
        break missingId;
      }

      id = R.id.btnTip;
      SushiButton btnTip = (SushiButton) l0.N(id, rootView);
      if (btnTip == null) {
        break missingId;
      }

      return new PieTipBinding((LinearLayout) rootView, photoTip, titleLayout, tvTipTitle, tvTipSubtitle, rvTips, tipLayout, llTextList, btnTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
