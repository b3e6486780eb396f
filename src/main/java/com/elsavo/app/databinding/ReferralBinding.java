package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Base binding of activity_hp_referral_v2 (the referral screen: back, header image, heading and
 * sub heading, the primary CTA, and the secondary CTA that opens the referral code input with its
 * submit image and message, plus the success image); {@link ReferralBindingImpl} passes the views
 * in this order.
 */
public abstract class ReferralBinding extends ViewDataBinding {

  /** back_hpiv */
  @NonNull
  public final HPImageView backHpiv;

  /** heading_hitv */
  @NonNull
  public final HPIconTextView headingHitv;

  /** image_hpmv, the header image */
  @NonNull
  public final HPMediaView imageHpmv;

  /** message_hitv */
  @NonNull
  public final HPIconTextView messageHitv;

  /** primary_cta_mb */
  @NonNull
  public final MaterialButton primaryButton;

  /** referral_code_acet, the referral code input */
  @NonNull
  public final AppCompatEditText referralCodeInput;

  /** secondary_cta_hitv */
  @NonNull
  public final HPIconTextView secondaryCtaHitv;

  /** secondary_cta_image_hpmv, submits the typed code */
  @NonNull
  public final HPMediaView secondaryCtaImageHpmv;

  /** sub_heading_hitv */
  @NonNull
  public final HPIconTextView subHeadingHitv;

  /** success_image_hpmv */
  @NonNull
  public final HPMediaView successImageHpmv;

  /** success_fallback_view: shown in place of the success image when it has no URL. */
  @NonNull
  public final View successFallbackView;

  protected ReferralBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      HPImageView backHpiv, HPIconTextView headingHitv, HPMediaView imageHpmv,
      HPIconTextView messageHitv, MaterialButton primaryButton,
      AppCompatEditText referralCodeInput, HPIconTextView secondaryCtaHitv,
      HPMediaView secondaryCtaImageHpmv, HPIconTextView subHeadingHitv,
      HPMediaView successImageHpmv, View successFallbackView) {
    super(_bindingComponent, _root, 0);
    this.backHpiv = backHpiv;
    this.headingHitv = headingHitv;
    this.imageHpmv = imageHpmv;
    this.messageHitv = messageHitv;
    this.primaryButton = primaryButton;
    this.referralCodeInput = referralCodeInput;
    this.secondaryCtaHitv = secondaryCtaHitv;
    this.secondaryCtaImageHpmv = secondaryCtaImageHpmv;
    this.subHeadingHitv = subHeadingHitv;
    this.successImageHpmv = successImageHpmv;
    this.successFallbackView = successFallbackView;
  }
}
