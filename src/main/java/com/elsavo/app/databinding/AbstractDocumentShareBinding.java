package com.elsavo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

/**
 * Base binding of activity_hp_upload_details (the document upload screen: header with back, title
 * and share icon, heading and sub heading, the documents list, the bottom nudge and the complete
 * button); {@link DocumentShareBinding} passes the views in this order.
 */
public abstract class AbstractDocumentShareBinding extends ViewDataBinding {

  /** back_hiv */
  @NonNull
  public final HPImageView backHiv;

  /** bottom_nudge */
  @NonNull
  public final LinearLayoutCompat containerGroup;

  /** complete_button */
  @NonNull
  public final MaterialButton button;

  /** doc_rv, the documents */
  @NonNull
  public final RecyclerView recyclerView;

  /** header_text_hptv */
  @NonNull
  public final HPTextView headerText;

  /** nudge_hitv */
  @NonNull
  public final HPIconTextView textTitle;

  /** nudge_hiv */
  @NonNull
  public final HPImageView imageView;

  /** share_cart_htv */
  @NonNull
  public final HPImageView shareIcon;

  /** sub_title_hitv */
  @NonNull
  public final HPIconTextView subTitleHitv;

  /** title_hitv */
  @NonNull
  public final HPIconTextView titleHitv;

  protected AbstractDocumentShareBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      HPImageView backHiv, LinearLayoutCompat containerGroup, MaterialButton button,
      RecyclerView recyclerView, HPTextView headerText, HPIconTextView textTitle,
      HPImageView imageView, HPImageView shareIcon, HPIconTextView subTitleHitv,
      HPIconTextView titleHitv) {
    super(_bindingComponent, _root, 0);
    this.backHiv = backHiv;
    this.containerGroup = containerGroup;
    this.button = button;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.textTitle = textTitle;
    this.imageView = imageView;
    this.shareIcon = shareIcon;
    this.subTitleHitv = subTitleHitv;
    this.titleHitv = titleHitv;
  }

  /** bottom_nudge, as the details binder names it. */
  @NonNull
  public LinearLayoutCompat getNudgeContainer() {
    return containerGroup;
  }

  /** nudge_hitv, as the details binder names it. */
  @NonNull
  public HPIconTextView getNudgeTitle() {
    return textTitle;
  }

  /** nudge_hiv, as the details binder names it. */
  @NonNull
  public HPImageView getNudgeImage() {
    return imageView;
  }

  /** complete_button, as the details binder and the button enabler name it. */
  @NonNull
  public MaterialButton getPrimaryButton() {
    return button;
  }

  /** header_text_hptv, as the details binder names it. */
  @NonNull
  public HPTextView getTitleView() {
    return headerText;
  }

  /** share_cart_htv, the header's image, as the details binder names it. */
  @NonNull
  public HPImageView getTitleImageView() {
    return shareIcon;
  }
}
