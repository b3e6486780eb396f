package com.application.services.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * The upload attachment row: upload button, allowed formats, the picked file with its delete icon, the download container and preview text; the FSSAI and bank detail screens bind their upload views through it too.
 */
public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SushiButton btnAttachment;

  @NonNull
  public final SushiTextView tvAttachmentFormat;

  @NonNull
  public final ConstraintLayout clAttachmentContainer;

  @NonNull
  public final SushiTextView tvAttachmentName;

  @NonNull
  public final SushiIconTextView icDeleteAttachment;

  @NonNull
  public final ConstraintLayout clDownloadAttachmentContainer;

  @NonNull
  public final SushiTextView tvDownloadName;

  @NonNull
  public final SushiTextView tvDownloadDescription;

  @NonNull
  public final SushiTextView tvDownloadFormat;

  @NonNull
  public final SushiTextView tvPreviewAttachment;

  @NonNull
  public final SushiTextView tvUploadAttachment;

  @NonNull
  public final SushiIconTextView iconAttachment;

  @NonNull
  public final ConstraintLayout attachmentDetails;

  @NonNull
  public final SushiTextView tvUploadButton;

  @NonNull
  public final ImageView ivUploadIcon;

  public ActionBarBinding(@NonNull FrameLayout rootView, @NonNull SushiButton btnAttachment, @NonNull SushiTextView tvAttachmentFormat, @NonNull ConstraintLayout clAttachmentContainer, @NonNull SushiTextView tvAttachmentName, @NonNull SushiIconTextView icDeleteAttachment, @NonNull ConstraintLayout clDownloadAttachmentContainer, @NonNull SushiTextView tvDownloadName, @NonNull SushiTextView tvDownloadDescription, @NonNull SushiTextView tvDownloadFormat, @NonNull SushiTextView tvPreviewAttachment, @NonNull SushiTextView tvUploadAttachment, @NonNull SushiIconTextView iconAttachment, @NonNull ConstraintLayout attachmentDetails, @NonNull SushiTextView tvUploadButton, @NonNull ImageView ivUploadIcon) {
    this.rootView = rootView;
    this.btnAttachment = btnAttachment;
    this.tvAttachmentFormat = tvAttachmentFormat;
    this.clAttachmentContainer = clAttachmentContainer;
    this.tvAttachmentName = tvAttachmentName;
    this.icDeleteAttachment = icDeleteAttachment;
    this.clDownloadAttachmentContainer = clDownloadAttachmentContainer;
    this.tvDownloadName = tvDownloadName;
    this.tvDownloadDescription = tvDownloadDescription;
    this.tvDownloadFormat = tvDownloadFormat;
    this.tvPreviewAttachment = tvPreviewAttachment;
    this.tvUploadAttachment = tvUploadAttachment;
    this.iconAttachment = iconAttachment;
    this.attachmentDetails = attachmentDetails;
    this.tvUploadButton = tvUploadButton;
    this.ivUploadIcon = ivUploadIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_upload_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found leaves its id in id, and the error names it.
    missingId: {
      id = R.id.btnAttachment;
      SushiButton btnAttachment = (SushiButton) l0.N(id, rootView);
      if (btnAttachment == null) {
        break missingId;
      }

      id = R.id.tvAttachmentFormat;
      SushiTextView tvAttachmentFormat = (SushiTextView) l0.N(id, rootView);
      if (tvAttachmentFormat == null) {
        break missingId;
      }

      id = R.id.clAttachmentContainer;
      ConstraintLayout clAttachmentContainer = (ConstraintLayout) l0.N(id, rootView);
      if (clAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.tvAttachmentName;
      SushiTextView tvAttachmentName = (SushiTextView) l0.N(id, rootView);
      if (tvAttachmentName == null) {
        break missingId;
      }

      id = R.id.icDeleteAttachment;
      SushiIconTextView icDeleteAttachment = (SushiIconTextView) l0.N(id, rootView);
      if (icDeleteAttachment == null) {
        break missingId;
      }

      id = R.id.clDownloadAttachmentContainer;
      ConstraintLayout clDownloadAttachmentContainer = (ConstraintLayout) l0.N(id, rootView);
      if (clDownloadAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.tvDownloadName;
      SushiTextView tvDownloadName = (SushiTextView) l0.N(id, rootView);
      if (tvDownloadName == null) {
        break missingId;
      }

      id = R.id.tvDownloadDescription;
      SushiTextView tvDownloadDescription = (SushiTextView) l0.N(id, rootView);
      if (tvDownloadDescription == null) {
        break missingId;
      }

      id = R.id.tvDownloadFormat;
      SushiTextView tvDownloadFormat = (SushiTextView) l0.N(id, rootView);
      if (tvDownloadFormat == null) {
        break missingId;
      }

      id = R.id.tvPreviewAttachment;
      SushiTextView tvPreviewAttachment = (SushiTextView) l0.N(id, rootView);
      if (tvPreviewAttachment == null) {
        break missingId;
      }

      id = R.id.tvUploadAttachment;
      SushiTextView tvUploadAttachment = (SushiTextView) l0.N(id, rootView);
      if (tvUploadAttachment == null) {
        break missingId;
      }

      id = R.id.iconAttachment;
      SushiIconTextView iconAttachment = (SushiIconTextView) l0.N(id, rootView);
      if (iconAttachment == null) {
        break missingId;
      }

      id = R.id.attachmentDetails;
      ConstraintLayout attachmentDetails = (ConstraintLayout) l0.N(id, rootView);
      if (attachmentDetails == null) {
        break missingId;
      }

      id = R.id.tvUploadButton;
      SushiTextView tvUploadButton = (SushiTextView) l0.N(id, rootView);
      if (tvUploadButton == null) {
        break missingId;
      }

      id = R.id.ivUploadIcon;
      ImageView ivUploadIcon = (ImageView) l0.N(id, rootView);
      if (ivUploadIcon == null) {
        break missingId;
      }

      return new ActionBarBinding((FrameLayout) rootView, btnAttachment, tvAttachmentFormat, clAttachmentContainer, tvAttachmentName, icDeleteAttachment, clDownloadAttachmentContainer, tvDownloadName, tvDownloadDescription, tvDownloadFormat, tvPreviewAttachment, tvUploadAttachment, iconAttachment, attachmentDetails, tvUploadButton, ivUploadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
