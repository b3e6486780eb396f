/*
 * Base for data-binding classes that keep up to four child views of one layout in fixed slots,
 * with each constructor filling the slots from differently typed widgets. The 0 passed up to
 * ViewDataBinding means no observable fields are tracked.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public abstract class DetailsDataBinding extends ViewDataBinding {
  // views for binding
  public Object tertiaryView;
  public Object secondaryView;
  public Object fourthView;
  public final View primaryView;

  /**
   * Only primaryView is set here, so the three Object slots stay null.
   */
  public DetailsDataBinding(Object component, View root, MaterialCardView title) {
    super(component, root, 0);
    this.primaryView = title;

  }

  public DetailsDataBinding(Object component, View root, HPImageView title,
      HPTextView listContainer, HPTextView emptyState, View listTitle) {
    super(component, root, 0);
    this.primaryView = title;
    this.secondaryView = listContainer;
    this.tertiaryView = emptyState;
    this.fourthView = listTitle;
  }

  /**
   * The arguments land out of order: listContainer goes to primaryView, the ImageView to
   * fourthView and title to secondaryView.
   */
  public DetailsDataBinding(Object component, View root, SushiTextView listContainer,
      ImageView emptyState, SushiTextView title, SushiTextView listTitle) {
    super(component, root, 0);
    this.primaryView = listContainer;
    this.fourthView = emptyState;
    this.secondaryView = title;
    this.tertiaryView = listTitle;
  }
}
