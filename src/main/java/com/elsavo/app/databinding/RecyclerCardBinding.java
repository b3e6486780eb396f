/*
 * Holds typed references to a card layout with a header image, several icon views, a RecyclerView
 * and two fields of binding types, sectionView and sectionHeader. Two getters return shareIcon and
 * closeIcon under names taken from layout ids, so either name reaches the same view.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class RecyclerCardBinding extends ViewDataBinding {
  public final HPImageView headerImage;
  public final HPIconTextView backIcon;
  public final BaseRatingItemBinding sectionView;
  public final CommentInputBaseBinding sectionHeader;
  public final HPIconTextView shareIcon;
  public final RecyclerView listView;
  public final ConstraintLayout container;
  public final HPIconTextView closeIcon;
  public RecyclerCardBinding(Object object, View root,HPImageView headerImage, HPIconTextView backIcon, BaseRatingItemBinding sectionView, CommentInputBaseBinding sectionHeader, HPIconTextView shareIcon, RecyclerView listView, ConstraintLayout container, HPIconTextView closeIcon) {
    // Passes 2 where every other binding here passes 0, so the base class sizes its table of
    // observed local fields for two entries.
    super(object, root, 2);
    this.headerImage = headerImage;
    this.backIcon = backIcon;
    this.sectionView = sectionView;
    this.sectionHeader = sectionHeader;
    this.shareIcon = shareIcon;
    this.listView = listView;
    this.container = container;
    this.closeIcon = closeIcon;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The reasonsHeaderHitv view. */
    public HPIconTextView getReasonsHeaderHitv() {
        // A caller asking for the reasons header gets the shareIcon instance; both names reach one
        // view.
        return shareIcon;
    }

    /** The sendFeedbackHitv view. */
    public HPIconTextView getSendFeedbackHitv() {
        // A caller asking for the send feedback view gets the closeIcon instance, so edits through
        // either name land on the same view.
        return closeIcon;
    }
}
