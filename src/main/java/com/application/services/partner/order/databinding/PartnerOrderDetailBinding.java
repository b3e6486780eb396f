/*
 * Binds a card layout whose root is a MaterialCardView, holding several title and subtitle texts,
 * an icon, images, a button, a menu button, a separator and a nested RecyclerView. bind passes
 * nineteen views to the constructor, where they become final fields. It then fills twenty more
 * public, non-final fields by id once the binding exists. Every lookup accepts a missing id and
 * leaves null, so which fields can be used depends on the inflated layout. getRoot returns the
 * card itself.
 */
package com.application.services.partner.order.databinding;

import com.zomato.sushilib.atoms.buttons.SushiButton;

import android.widget.ImageView;

import android.widget.FrameLayout;

import com.application.services.partner.R;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.uikit.customviews.LineSeparator;
import com.application.services.uikit.customviews.ZButton;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class PartnerOrderDetailBinding implements ViewBinding {
  /**
   * Holds the MaterialCardView root under the name actionButton; it is the constructor's cardRoot
   * argument, not the cardRoot field declared further down.
   */
  @NonNull
  public final MaterialCardView actionButton;

  @NonNull
  public final SushiTextView actionText;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final SushiIconTextView iconView;

  @NonNull
  public final SushiTextView labelText;

  @NonNull
  public final SushiCircleImageView leftImage;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ZButton primaryButton;

  @NonNull
  public final SushiTextView rightText;

  @NonNull
  public final RecyclerView secondaryRecycler;

  @NonNull
  public final LineSeparator separator;

  @NonNull
  public final SushiTextView subtitleText;

  @NonNull
  public final SushiTextView subtitleTextTwo;

  /**
   * Eight title and subtitle fields share one type, so the compiler cannot catch swapped
   * arguments; the order in bind must match the constructor's parameter list exactly.
   */
  @NonNull
  public final SushiTextView titleText;

  @NonNull
  public final SushiTextView titleTextTwo;

  @NonNull
  public final SushiTextView titleTextThree;

  @NonNull
  public final SushiTextView subtitleTextThree;

  @NonNull
  public final SushiTextView titleTextFour;

  @NonNull
  public final SushiTextView subtitleTextFour;

  /**
   * The parameter list puts subtitleText before titleText, then alternates title and subtitle from
   * Two onward; bind passes its lookups in this same order.
   */
  public PartnerOrderDetailBinding(@NonNull final MaterialCardView cardRoot,
      @NonNull final SushiTextView actionText, @NonNull final ConstraintLayout cardContainer,
      @NonNull final SushiIconTextView iconView, @NonNull final SushiTextView labelText,
      @NonNull final SushiCircleImageView leftImage, @NonNull final ImageButton menuButton,
      @NonNull final ZButton primaryButton, @NonNull final SushiTextView rightText,
      @NonNull final RecyclerView secondaryRecycler, @NonNull final LineSeparator separator,
      @NonNull final SushiTextView subtitleText, @NonNull final SushiTextView titleText,
      @NonNull final SushiTextView titleTextTwo, @NonNull final SushiTextView subtitleTextTwo, @NonNull final SushiTextView titleTextThree,
      @NonNull final SushiTextView subtitleTextThree,
      @NonNull final SushiTextView titleTextFour, @NonNull final SushiTextView subtitleTextFour
  ) {
    this.actionButton = cardRoot;
    this.actionText = actionText;
    this.cardContainer = cardContainer;
    this.iconView = iconView;
    this.labelText = labelText;
    this.leftImage = leftImage;
    this.menuButton = menuButton;
    this.primaryButton = primaryButton;
    this.rightText = rightText;
    this.secondaryRecycler = secondaryRecycler;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.titleTextTwo = titleTextTwo;
    this.subtitleTextTwo = subtitleTextTwo;
    this.titleTextThree = titleTextThree;
    this.subtitleTextThree = subtitleTextThree;
    this.titleTextFour = titleTextFour;
    this.subtitleTextFour = subtitleTextFour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return actionButton;
  }

    /**
     * These fields are neither final nor set by the constructor; they stay null unless bind
     * assigns them, so a binding built directly through the constructor has none of them.
     */
    public RecyclerView reviewsRv;

    public SushiButton readMoreButton;

    public SushiTextView tvReplyCount;

    public ImageView ivOverflow;

    public SushiTextView tvComplaintStatus;

    /**
     * Typed as plain View, like reviewType, disputeStatus and topSeparator, so callers must cast
     * to use anything beyond View methods.
     */
    public View contextAction;

    public ConstraintLayout clReview;

    public ImageView ivCustomerImage;

    public SushiTextView tvCustomerName;

    public SushiTextView tvSubtitle;

    public SushiTextView tvRating;

    public SushiTextView tvCreatedAt;

    public SushiTextView tvReplyStatus;

    public View reviewType;

    public View disputeStatus;

    public SushiTextView bottomText;

    public SushiTextView topText;

    public View topSeparator;

    public FrameLayout contentLayout;

    /**
     * Filled by an id lookup, separately from the card root held in actionButton;
     * View.findViewById also matches the view it is called on, so if the root carries this id both
     * fields hold the same object.
     */
    public View cardRoot;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static PartnerOrderDetailBinding bind(View rootView) {
        // Builds the constructor part first, because the assignments below need an instance to
        // write into.
        PartnerOrderDetailBinding binding = new PartnerOrderDetailBinding((MaterialCardView) rootView, (SushiTextView) rootView.findViewById(R.id.actionText), (ConstraintLayout) rootView.findViewById(R.id.cardContainer), (SushiIconTextView) rootView.findViewById(R.id.iconView), (SushiTextView) rootView.findViewById(R.id.labelText), (SushiCircleImageView) rootView.findViewById(R.id.leftImage), (ImageButton) rootView.findViewById(R.id.menuButton), (ZButton) rootView.findViewById(R.id.primaryButton), (SushiTextView) rootView.findViewById(R.id.rightText), (RecyclerView) rootView.findViewById(R.id.secondaryRecycler), (LineSeparator) rootView.findViewById(R.id.separator), (SushiTextView) rootView.findViewById(R.id.subtitleText), (SushiTextView) rootView.findViewById(R.id.titleText), (SushiTextView) rootView.findViewById(R.id.titleTextTwo), (SushiTextView) rootView.findViewById(R.id.subtitleTextTwo), (SushiTextView) rootView.findViewById(R.id.titleTextThree), (SushiTextView) rootView.findViewById(R.id.subtitleTextThree), (SushiTextView) rootView.findViewById(R.id.titleTextFour), (SushiTextView) rootView.findViewById(R.id.subtitleTextFour));
        // The generic findViewById takes its type from the field, so a view of the wrong type
        // throws ClassCastException and a missing one leaves the field null.
        binding.reviewsRv = rootView.findViewById(R.id.reviewsRv);
        binding.readMoreButton = rootView.findViewById(R.id.readMoreButton);
        binding.tvReplyCount = rootView.findViewById(R.id.tvReplyCount);
        binding.ivOverflow = rootView.findViewById(R.id.ivOverflow);
        binding.tvComplaintStatus = rootView.findViewById(R.id.tvComplaintStatus);
        binding.contextAction = rootView.findViewById(R.id.contextAction);
        binding.clReview = rootView.findViewById(R.id.clReview);
        binding.ivCustomerImage = rootView.findViewById(R.id.ivCustomerImage);
        binding.tvCustomerName = rootView.findViewById(R.id.tvCustomerName);
        binding.tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        binding.tvRating = rootView.findViewById(R.id.tvRating);
        binding.tvCreatedAt = rootView.findViewById(R.id.tvCreatedAt);
        binding.tvReplyStatus = rootView.findViewById(R.id.tvReplyStatus);
        binding.reviewType = rootView.findViewById(R.id.reviewType);
        binding.disputeStatus = rootView.findViewById(R.id.disputeStatus);
        binding.bottomText = rootView.findViewById(R.id.bottomText);
        binding.topText = rootView.findViewById(R.id.topText);
        binding.topSeparator = rootView.findViewById(R.id.topSeparator);
        binding.contentLayout = rootView.findViewById(R.id.contentLayout);
        binding.cardRoot = rootView.findViewById(R.id.cardRoot);
        // Returned with all twenty late fields assigned, whether the lookups found a view or not.
        return binding;
    }
}
