/*
 * Holds typed references to the twelve views of a list popup bottom sheet layout, among them a
 * RecyclerView and an HPMediaView, and builds that layout through the data binding library. Two
 * getters return mediaView and headerIcon under names drawn from their layout ids, so either name
 * reaches the same view.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

public abstract class MediaListBinding extends ViewDataBinding {
  public final HPImageView thumbnail;
  public final MaterialCardView thumbnailCard;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout mediaLayout;
  public final HPImageView avatar;
  public final MaterialCardView avatarCard;
  public final RecyclerView recyclerView;
  public final HPMediaView mediaView;
  public final HPIconTextView closeIcon;
  public final MaterialButton actionButton;
  public final HPIconTextView headerIcon;
  /**
   * Typed only as View, so callers that need a subclass method must cast it.
   */
  public final View overlay;
  public MediaListBinding(Object object, View root,HPImageView thumbnail, MaterialCardView thumbnailCard, ConstraintLayout contentLayout, ConstraintLayout mediaLayout, HPImageView avatar, MaterialCardView avatarCard, RecyclerView recyclerView, HPMediaView mediaView, HPIconTextView closeIcon, MaterialButton actionButton, HPIconTextView headerIcon, View overlay) {
    // Passes 0 observed local fields, so no data in this layout is watched through the base class.
    super(object, root, 0);
    this.thumbnail = thumbnail;
    this.thumbnailCard = thumbnailCard;
    this.contentLayout = contentLayout;
    this.mediaLayout = mediaLayout;
    this.avatar = avatar;
    this.avatarCard = avatarCard;
    this.recyclerView = recyclerView;
    this.mediaView = mediaView;
    this.closeIcon = closeIcon;
    this.actionButton = actionButton;
    this.headerIcon = headerIcon;
    this.overlay = overlay;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The foregroundMediaHpmv view. */
    public HPMediaView getForegroundMediaHpmv() {
        // Returns the public mediaView field itself; no new lookup in the view tree takes place.
        return mediaView;
    }

    /**
     * Inflates bottom_sheet_universal_list_popup and binds it with the default binding component.
     */
    public static MediaListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the caller attaches the
        // returned root view.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.bottom_sheet_universal_list_popup, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /** sub_heading_hitv, under the name the list popup reads it by. */
    public HPIconTextView getSubHeadingView() {
        // Returns the same instance as headerIcon, so changes made through either name affect one
        // view.
        return headerIcon;
    }
}
