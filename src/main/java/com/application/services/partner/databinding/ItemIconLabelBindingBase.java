package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * A row with a left image, heading and subheading, two right image actions and a primary action text.
 * Two layouts carry it: item_icon_label (bind/inflate below, a plain view binding) and the data-binding
 * layout layout_hp_text_image_type_2, whose generated ItemIconLabelBinding extends this class through the
 * protected constructor.
 */
public class ItemIconLabelBindingBase extends ViewDataBinding {
  /** The item_icon_label row; null for layout_hp_text_image_type_2, whose root the data binding holds. */
  @Nullable
  private final LinearLayout rootView;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final LinearLayoutCompat textContainer;

  @NonNull
  public final ZTextView headingTv;

  @NonNull
  public final ZTextView subHeadingTv;

  @NonNull
  public final ImageView rightCta1Iv;

  @NonNull
  public final ImageView rightCta2Iv;

  @NonNull
  public final TextView primaryCtaTv;

  /** layout_hp_text_image_type_2 only (null for item_icon_label): its root row, bottom row and bottom space. */
  @Nullable
  public final LinearLayoutCompat llContainer;

  @Nullable
  public final LinearLayoutCompat bottomLlc;

  @Nullable
  public final Space spaceBottom;

  public ItemIconLabelBindingBase(@NonNull LinearLayout rootView, @NonNull ZRoundedImageView leftImage, @NonNull LinearLayoutCompat textContainer, @NonNull ZTextView headingTv, @NonNull ZTextView subHeadingTv, @NonNull ImageView rightCta1Iv, @NonNull ImageView rightCta2Iv, @NonNull ZTextView primaryCtaTv) {
    super((DataBindingComponent) null, rootView, 0);
    this.llContainer = null;
    this.bottomLlc = null;
    this.spaceBottom = null;
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.textContainer = textContainer;
    this.headingTv = headingTv;
    this.subHeadingTv = subHeadingTv;
    this.rightCta1Iv = rightCta1Iv;
    this.rightCta2Iv = rightCta2Iv;
    this.primaryCtaTv = primaryCtaTv;
  }

  /**
   * The views of layout_hp_text_image_type_2 in the generated order: icon_image is the left image,
   * root_llc the text container, label_1_tv / label_2_tv the heading and subheading, icon_hiv1 /
   * icon_hiv2 the right actions and primary_cta_tv the primary action.
   */
  protected ItemIconLabelBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root, LinearLayoutCompat bottomLlc, LinearLayoutCompat llContainer, HPImageView iconHiv1, HPImageView iconHiv2, ZRoundedImageView iconImage, ZTextView label1Tv, ZTextView label2Tv, HPIconTextView primaryCtaTv, LinearLayoutCompat rootLlc, Space spaceBottom) {
    super(bindingComponent, root, 0);
    this.rootView = null;
    this.leftImage = iconImage;
    this.textContainer = rootLlc;
    this.headingTv = label1Tv;
    this.subHeadingTv = label2Tv;
    this.rightCta1Iv = iconHiv1;
    this.rightCta2Iv = iconHiv2;
    this.primaryCtaTv = primaryCtaTv;
    this.llContainer = llContainer;
    this.bottomLlc = bottomLlc;
    this.spaceBottom = spaceBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView != null ? rootView : super.getRoot();
  }

  /** The row itself, which the HP text-image holder styles as a card. */
  @NonNull
  public View getCardContainer() {
    return getRoot();
  }

  /** The frame around the primary action text (item_icon_label). */
  public View getPrimaryCtaContainer() {
    return getRoot().findViewById(R.id.primaryCtaContainer);
  }

  /** The space before the primary action, shown and hidden with it (item_icon_label). */
  public View getPrimaryCtaSpacer() {
    return getRoot().findViewById(R.id.primaryCtaSpacer);
  }

  // item_icon_label binds no variables: nothing is pending and no variable is taken. The generated
  // subclass of layout_hp_text_image_type_2 overrides these.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @NonNull
  public static ItemIconLabelBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconLabelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icon_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconLabelBindingBase bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.leftImage;
      ZRoundedImageView leftImage = (ZRoundedImageView) l0.N(id, rootView);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayoutCompat textContainer = (LinearLayoutCompat) l0.N(id, rootView);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.headingTv;
      ZTextView headingTv = (ZTextView) l0.N(id, rootView);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.subHeadingTv;
      ZTextView subHeadingTv = (ZTextView) l0.N(id, rootView);
      if (subHeadingTv == null) {
        break missingId;
      }

      id = R.id.rightCta1Iv;
      ImageView rightCta1Iv = (ImageView) l0.N(id, rootView);
      if (rightCta1Iv == null) {
        break missingId;
      }

      id = R.id.rightCta2Iv;
      ImageView rightCta2Iv = (ImageView) l0.N(id, rootView);
      if (rightCta2Iv == null) {
        break missingId;
      }

      id = R.id.primaryCtaTv;
      ZTextView primaryCtaTv = (ZTextView) l0.N(id, rootView);
      if (primaryCtaTv == null) {
        break missingId;
      }

      return new ItemIconLabelBindingBase((LinearLayout) rootView, leftImage, textContainer, headingTv, subHeadingTv, rightCta1Iv, rightCta2Iv, primaryCtaTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
