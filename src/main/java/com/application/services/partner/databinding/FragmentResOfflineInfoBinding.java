package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View binding of fragment_res_offline_info (why the outlet is offline): toolbar, back and close buttons, the status title and message, the call-to-action, the was-this-helpful options and thanks text, and the helpline row.
 */
public final class FragmentResOfflineInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SushiTextView tvTitle;

  @NonNull
  public final SushiTextView messageText;

  @NonNull
  public final SushiTextView tvCTA;

  @NonNull
  public final LinearLayout thanksLayout;

  @NonNull
  public final SushiTextView tvOption1;

  @NonNull
  public final ImageView iv1Arrow;

  @NonNull
  public final ImageView ivOp1;

  @NonNull
  public final SushiTextView tvOption2;

  @NonNull
  public final ImageView iv2Arrow;

  @NonNull
  public final ImageView ivOp2;

  @NonNull
  public final SushiTextView tvThanksText;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final ImageView helplineIcon;

  @NonNull
  public final SushiTextView helplineText;

  private FragmentResOfflineInfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView backButton, @NonNull ImageView closeButton, @NonNull SushiTextView tvTitle, @NonNull SushiTextView messageText, @NonNull SushiTextView tvCTA, @NonNull LinearLayout thanksLayout, @NonNull SushiTextView tvOption1, @NonNull ImageView iv1Arrow, @NonNull ImageView ivOp1, @NonNull SushiTextView tvOption2, @NonNull ImageView iv2Arrow, @NonNull ImageView ivOp2, @NonNull SushiTextView tvThanksText, @NonNull LinearLayout contactLayout, @NonNull LinearLayout callLayout, @NonNull ImageView helplineIcon, @NonNull SushiTextView helplineText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.tvTitle = tvTitle;
    this.messageText = messageText;
    this.tvCTA = tvCTA;
    this.thanksLayout = thanksLayout;
    this.tvOption1 = tvOption1;
    this.iv1Arrow = iv1Arrow;
    this.ivOp1 = ivOp1;
    this.tvOption2 = tvOption2;
    this.iv2Arrow = iv2Arrow;
    this.ivOp2 = ivOp2;
    this.tvThanksText = tvThanksText;
    this.contactLayout = contactLayout;
    this.callLayout = callLayout;
    this.helplineIcon = helplineIcon;
    this.helplineText = helplineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResOfflineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResOfflineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_res_offline_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResOfflineInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) l0.N(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = (ImageView) l0.N(R.id.backButton, rootView);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) l0.N(R.id.closeButton, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SushiTextView tvTitle = (SushiTextView) l0.N(R.id.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.messageText;
      SushiTextView messageText = (SushiTextView) l0.N(R.id.messageText, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvCTA;
      SushiTextView tvCTA = (SushiTextView) l0.N(R.id.tvCTA, rootView);
      if (tvCTA == null) {
        break missingId;
      }

      id = R.id.thanksLayout;
      LinearLayout thanksLayout = (LinearLayout) l0.N(R.id.thanksLayout, rootView);
      if (thanksLayout == null) {
        break missingId;
      }

      id = R.id.tvOption1;
      SushiTextView tvOption1 = (SushiTextView) l0.N(R.id.tvOption1, rootView);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.iv1Arrow;
      ImageView iv1Arrow = (ImageView) l0.N(R.id.iv1Arrow, rootView);
      if (iv1Arrow == null) {
        break missingId;
      }

      id = R.id.ivOp1;
      ImageView ivOp1 = (ImageView) l0.N(R.id.ivOp1, rootView);
      if (ivOp1 == null) {
        break missingId;
      }

      id = R.id.tvOption2;
      SushiTextView tvOption2 = (SushiTextView) l0.N(R.id.tvOption2, rootView);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.iv2Arrow;
      ImageView iv2Arrow = (ImageView) l0.N(R.id.iv2Arrow, rootView);
      if (iv2Arrow == null) {
        break missingId;
      }

      id = R.id.ivOp2;
      ImageView ivOp2 = (ImageView) l0.N(R.id.ivOp2, rootView);
      if (ivOp2 == null) {
        break missingId;
      }

      id = R.id.tvThanksText;
      SushiTextView tvThanksText = (SushiTextView) l0.N(R.id.tvThanksText, rootView);
      if (tvThanksText == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      LinearLayout contactLayout = (LinearLayout) l0.N(R.id.contactLayout, rootView);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.callLayout;
      LinearLayout callLayout = (LinearLayout) l0.N(R.id.callLayout, rootView);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.helplineIcon;
      ImageView helplineIcon = (ImageView) l0.N(R.id.helplineIcon, rootView);
      if (helplineIcon == null) {
        break missingId;
      }

      id = R.id.helplineText;
      SushiTextView helplineText = (SushiTextView) l0.N(R.id.helplineText, rootView);
      if (helplineText == null) {
        break missingId;
      }

      return new FragmentResOfflineInfoBinding((LinearLayout) rootView, toolbar, backButton, closeButton, tvTitle, messageText, tvCTA, thanksLayout, tvOption1, iv1Arrow, ivOp1, tvOption2, iv2Arrow, ivOp2, tvThanksText, contactLayout, callLayout, helplineIcon, helplineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
