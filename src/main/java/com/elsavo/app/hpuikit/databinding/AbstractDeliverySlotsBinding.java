/*
 * Holds direct references to the views of a delivery-slots panel: a header with an icon and texts,
 * a middle section with a description, two sub-header texts and a RecyclerView, then cancel and ok
 * texts and a progress bar. DeliverySlotsBindingImpl maps these views out of the inflated tree
 * once and passes them to the constructor, and the fields never change after that. The getters
 * return the same objects under the names of their layout ids.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

public abstract class AbstractDeliverySlotsBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;
  @NonNull
  public final HPTextView cancelText;
  @NonNull
  public final RecyclerView deliverySlotsList;
  @NonNull
  public final HPTextView descriptionText;
  @NonNull
  public final ConstraintLayout headerLayout;
  @NonNull
  public final HPTextView headerText;
  @NonNull
  public final HPImageView iconImage;
  @NonNull
  public final ConstraintLayout middleLayout;
  @NonNull
  public final HPTextView okText;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final HPTextView subHeaderOneText;
  @NonNull
  public final HPTextView subHeaderTwoText;
  @NonNull
  public final RelativeLayout middleContainer;

  public AbstractDeliverySlotsBinding(final Object _bindingComponent, final View _root,
      final HPTextView cancelText, final RecyclerView deliverySlotsList,
      final HPTextView descriptionText, final ConstraintLayout headerLayout,
      final HPTextView headerText, final HPImageView iconImage, final ConstraintLayout middleLayout,
      final HPTextView okText, final ProgressBar progressBar, final HPTextView subHeaderOneText,
      final HPTextView subHeaderTwoText, final RelativeLayout middleContainer) {
    // The third argument, 0, is the number of observable local fields, so this binding registers
    // no listeners on observable data.
    super(_bindingComponent, _root, 0);
    this.cancelText = cancelText;
    this.deliverySlotsList = deliverySlotsList;
    this.descriptionText = descriptionText;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.middleLayout = middleLayout;
    this.okText = okText;
    this.progressBar = progressBar;
    this.subHeaderOneText = subHeaderOneText;
    this.subHeaderTwoText = subHeaderTwoText;
    this.middleContainer = middleContainer;
  }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The descriptionHtv view. */
    public HPTextView getDescriptionHtv() {
        // Returns the stored reference itself, so changes made through this getter and through
        // descriptionText reach the same view.
        return descriptionText;
    }

    /** The headerHtv view. */
    public HPTextView getHeaderHtv() {
        return headerText;
    }

    /** The iconHiv view. */
    public HPImageView getIconHiv() {
        return iconImage;
    }

    /** The middleCl view. */
    public ConstraintLayout getMiddleCl() {
        return middleLayout;
    }

    /** The subHeaderOneHtv view. */
    public HPTextView getSubHeaderOneHtv() {
        return subHeaderOneText;
    }

    /** The subHeaderTwoHtv view. */
    public HPTextView getSubHeaderTwoHtv() {
        return subHeaderTwoText;
    }
}
