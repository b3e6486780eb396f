package com.elsavo.app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds final references to the views of one card layout; fields are set once and never replaced.
 */
public abstract class RestaurantCardBinding extends ViewDataBinding {
   /**
    * Assigned zero in the static block below; nothing shown here reads it.
    */
   public static final int DEFAULT_FLAG;
   public final HPImageView logoImage;
   public final MaterialCardView topCard;
   public final ConstraintLayout headerLayout;
   public final LinearLayoutCompat badgeContainer;
   public final ConstraintLayout bodyLayout;
   public final HPImageView coverImage;
   public final MaterialCardView bottomCard;
   public final RecyclerView itemsList;
   public final HPMediaView mediaView;
   public final HPIconTextView favoriteIcon;
   public final ZRoundedImageView avatarImage;
   public final ZTextView titleText;
   public final LinearLayoutCompat footerLayout;
   public final MaterialButton ctaButton;
   public final ConstraintLayout actionLayout;
   public final MaterialButton secondaryButton;
   public final HPIconTextView shareIcon;
   public final View divider;

   /**
    * Callers pass eighteen views positionally; several share a type, such as the two
    * MaterialCardViews, the two ConstraintLayouts and the two MaterialButtons, so a swapped
    * argument still compiles but binds the wrong view.
    */
   public RestaurantCardBinding(Object bindingComponent, View root, HPImageView logoImage, MaterialCardView topCard, ConstraintLayout headerLayout, LinearLayoutCompat badgeContainer, ConstraintLayout bodyLayout, HPImageView coverImage, MaterialCardView bottomCard, RecyclerView itemsList, HPMediaView mediaView, HPIconTextView favoriteIcon, ZRoundedImageView avatarImage, ZTextView titleText, LinearLayoutCompat footerLayout, MaterialButton ctaButton, ConstraintLayout actionLayout, MaterialButton secondaryButton, HPIconTextView shareIcon, View divider) {
      // Zero local fields, so the base class tracks no observables for this binding.
      super(bindingComponent, root, 0);
      this.logoImage = logoImage;
      this.topCard = topCard;
      this.headerLayout = headerLayout;
      this.badgeContainer = badgeContainer;
      this.bodyLayout = bodyLayout;
      this.coverImage = coverImage;
      this.bottomCard = bottomCard;
      this.itemsList = itemsList;
      this.mediaView = mediaView;
      this.favoriteIcon = favoriteIcon;
      this.avatarImage = avatarImage;
      this.titleText = titleText;
      this.footerLayout = footerLayout;
      this.ctaButton = ctaButton;
      this.actionLayout = actionLayout;
      this.secondaryButton = secondaryButton;
      this.shareIcon = shareIcon;
      this.divider = divider;
   }

   static {
      DEFAULT_FLAG = 0;
   }

    /**
     * Inflates bottom_sheet_universal_widget_popup and binds it with the default binding component.
     */
    public static RestaurantCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.application.services.partner.R.layout.bottom_sheet_universal_widget_popup, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // Readers name these views by their layout ids; each getter returns the field of that view.

    /** The foregroundMediaHpmv view. */
    public HPMediaView getForegroundMediaHpmv() {
        return mediaView;
    }

    /** The containerLayout view (content_cl, the sheet's body). */
    public ConstraintLayout getContainerLayout() {
        return bodyLayout;
    }

    /** The cardView view (data_mcv, the card holding the widget list). */
    public MaterialCardView getCardView() {
        return bottomCard;
    }

    /** The bgImage view (background_media_hpiv). */
    public HPImageView getBgImage() {
        return logoImage;
    }

    /** The backGroundCardView view (background_media_mcv). */
    public MaterialCardView getBackGroundCardView() {
        return topCard;
    }

    /** The heading view (heading_hitv). */
    public HPIconTextView getHeading() {
        return favoriteIcon;
    }

    /** The subHeading view (sub_heading_hitv). */
    public HPIconTextView getSubHeading() {
        return shareIcon;
    }

    /** The button1 view (primary_cta_mb). */
    public MaterialButton getButton1() {
        return ctaButton;
    }

    /** The submitButton view (primary_cta_mb). */
    public MaterialButton getSubmitButton() {
        return ctaButton;
    }

    /** The button2 view (secondary_cta_mb). */
    public MaterialButton getButton2() {
        return secondaryButton;
    }

    /** The bottomNudgeContainer view (nudge_llc). */
    public LinearLayoutCompat getBottomNudgeContainer() {
        return footerLayout;
    }

    /** The nudgeBackground view (nudge_llc, drawn with the nudge's colours). */
    public LinearLayoutCompat getNudgeBackground() {
        return footerLayout;
    }

    /** The bottomNudgeText view (label_tv). */
    public ZTextView getBottomNudgeText() {
        return titleText;
    }

    /** The bottomNudgeIcon view (icon_image). */
    public ZRoundedImageView getBottomNudgeIcon() {
        return avatarImage;
    }

    /** The crossButton view (cross_hiv). */
    public HPImageView getCrossButton() {
        return coverImage;
    }

    /** The rootContainer view (transparent_top_view, the space above the sheet). */
    public View getRootContainer() {
        return divider;
    }

    /** The infoView view (bottom_cl, the bottom row holding the sheet's buttons). */
    public ConstraintLayout getInfoView() {
        return headerLayout;
    }
}
