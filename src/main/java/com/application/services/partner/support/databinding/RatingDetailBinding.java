/*
 * Keeps views of a ConstraintLayout-rooted tree in two tiers. The first tier is final fields set
 * by the constructor, one of them a nested LocationCardBinding rather than a view. The second tier
 * is public mutable fields that stay null until bind assigns them by further lookups. bind first
 * builds the binding from twenty-three lookups, then fills the second tier one field at a time and
 * returns it. No result is checked for null, so any field in either tier can hold null when the
 * tree lacks that id.
 */
package com.application.services.partner.support.databinding;

import android.widget.ImageView;

import com.application.services.partner.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.databinding.LocationCardBinding;
import com.application.services.uikit.customviews.otp.RoundedCornerSquareFL;
import com.application.services.uikit.customviews.rating.ResRatingView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class RatingDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupFour;

  @NonNull
  public final SushiTextView tvCaption;

  @NonNull
  public final SushiIconTextView btnIcon;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ProgressBar progressTwo;

  @NonNull
  public final SushiTextView tvName;

  @NonNull
  public final SushiRoundedImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ResRatingView ratingOne;

  @NonNull
  public final ResRatingView ratingTwo;

  /**
   * A nested binding, not a view: bind builds it from the subtree found under the includedItem id.
   */
  @NonNull
  public final LocationCardBinding includedItem;

  @NonNull
  public final SushiTextView tvOne;

  @NonNull
  public final SushiTextView tvTwo;

  @NonNull
  public final SushiTextView tvThree;

  @NonNull
  public final SushiTextView tvFour;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final RoundedCornerSquareFL cornerFrame;

  // The toolbar is taken but not kept.
  public RatingDetailBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameContainer,
      @NonNull Group groupOne, @NonNull Group groupTwo, @NonNull Group groupThree,
      @NonNull Group groupFour, @NonNull SushiTextView tvCaption,
      @NonNull SushiIconTextView btnIcon, @NonNull ShapeableImageView ivImage,
      @NonNull ProgressBar progressOne, @NonNull ProgressBar progressTwo,
      @NonNull SushiTextView tvName, @NonNull SushiRoundedImageView ivAvatar,
      @NonNull RecyclerView recyclerView, @NonNull ResRatingView ratingOne,
      @NonNull ResRatingView ratingTwo, @NonNull LocationCardBinding includedItem,
      @NonNull Toolbar toolbar, @NonNull SushiTextView tvOne, @NonNull SushiTextView tvTwo,
      @NonNull SushiTextView tvThree, @NonNull SushiTextView tvFour,
      @NonNull FrameLayout secondFrame, @NonNull RoundedCornerSquareFL cornerFrame) {
    // Every stored parameter goes into a final field, so these references cannot be swapped after
    // construction; only the second-tier fields below can be.
    this.root = root;
    this.frameContainer = frameContainer;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.groupFour = groupFour;
    this.tvCaption = tvCaption;
    this.btnIcon = btnIcon;
    this.ivImage = ivImage;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.tvName = tvName;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.ratingOne = ratingOne;
    this.ratingTwo = ratingTwo;
    this.includedItem = includedItem;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.secondFrame = secondFrame;
    this.cornerFrame = cornerFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

    /**
     * Second tier: no constructor sets these, so a binding made with new leaves all of them null.
     * Only bind assigns them, each from the id that shares its name.
     */
    public View viewUploading;

    public View grpRetry;

    public View grpUpload;

    public View viewUploadingPP;

    public View grpRetryPP;

    public View grpUploadPP;

    /**
     * Filled by bind's own lookup of the toolbar id, because the constructor drops its toolbar
     * argument. Both lookups use the same id on the same root, so they yield the same view.
     */
    public Toolbar toolbar;

    public RecyclerView resInfoRV;

    public ImageView resImage;

    /**
     * rrv1 and rrv2 have the same type as ratingOne and ratingTwo but come from their own ids, so
     * they can be different views.
     */
    public ResRatingView rrv1;

    public ResRatingView rrv2;

    public SushiTextView tvRequestStatus;

    public SushiTextView tvRequestStatusPP;

    public SushiTextView resIdText;

    public SushiTextView tvEditPhoto;

    public ImageView tvEditResImage;

    public ShapeableImageView ivProfilePhoto;

    public View iconShare;

    public SushiTextView iconAddImage;

    public View snackbar;

    public View cuisines;

    public View editTimeRV;

    /** The progress overlay shown while the outlet photos load (OutletInfoStateObserver). */
    public View flProgress;

    /** Looks each view up by the id named like its field; a view the layout lacks stays null. */
    public static RatingDetailBinding bind(View rootView) {
        // The root cast comes first, so a root that is not a ConstraintLayout throws
        // ClassCastException before any lookup. A view of the wrong class fails at its own cast.
        // The result of the includedItem lookup goes unchecked into LocationCardBinding.bind.
        RatingDetailBinding binding = new RatingDetailBinding((ConstraintLayout) rootView, (FrameLayout) rootView.findViewById(R.id.frameContainer), (Group) rootView.findViewById(R.id.groupOne), (Group) rootView.findViewById(R.id.groupTwo), (Group) rootView.findViewById(R.id.groupThree), (Group) rootView.findViewById(R.id.groupFour), (SushiTextView) rootView.findViewById(R.id.tvCaption), (SushiIconTextView) rootView.findViewById(R.id.btnIcon), (ShapeableImageView) rootView.findViewById(R.id.ivImage), (ProgressBar) rootView.findViewById(R.id.progressOne), (ProgressBar) rootView.findViewById(R.id.progressTwo), (SushiTextView) rootView.findViewById(R.id.tvName), (SushiRoundedImageView) rootView.findViewById(R.id.ivAvatar), (RecyclerView) rootView.findViewById(R.id.recyclerView), (ResRatingView) rootView.findViewById(R.id.ratingOne), (ResRatingView) rootView.findViewById(R.id.ratingTwo), LocationCardBinding.bind(rootView.findViewById(R.id.includedItem)), (Toolbar) rootView.findViewById(R.id.toolbar), (SushiTextView) rootView.findViewById(R.id.tvOne), (SushiTextView) rootView.findViewById(R.id.tvTwo), (SushiTextView) rootView.findViewById(R.id.tvThree), (SushiTextView) rootView.findViewById(R.id.tvFour), (FrameLayout) rootView.findViewById(R.id.secondFrame), (RoundedCornerSquareFL) rootView.findViewById(R.id.cornerFrame));
        // These are assigned after construction because the fields are not final. Each line is an
        // independent lookup, so their order has no effect on the result.
        binding.viewUploading = rootView.findViewById(R.id.viewUploading);
        binding.grpRetry = rootView.findViewById(R.id.grpRetry);
        binding.grpUpload = rootView.findViewById(R.id.grpUpload);
        binding.viewUploadingPP = rootView.findViewById(R.id.viewUploadingPP);
        binding.grpRetryPP = rootView.findViewById(R.id.grpRetryPP);
        binding.grpUploadPP = rootView.findViewById(R.id.grpUploadPP);
        binding.toolbar = rootView.findViewById(R.id.toolbar);
        binding.resInfoRV = rootView.findViewById(R.id.resInfoRV);
        binding.resImage = rootView.findViewById(R.id.resImage);
        binding.rrv1 = rootView.findViewById(R.id.rrv1);
        binding.rrv2 = rootView.findViewById(R.id.rrv2);
        binding.tvRequestStatus = rootView.findViewById(R.id.tvRequestStatus);
        binding.tvRequestStatusPP = rootView.findViewById(R.id.tvRequestStatusPP);
        binding.resIdText = rootView.findViewById(R.id.resIdText);
        binding.tvEditPhoto = rootView.findViewById(R.id.tvEditPhoto);
        binding.tvEditResImage = rootView.findViewById(R.id.tvEditResImage);
        binding.ivProfilePhoto = rootView.findViewById(R.id.ivProfilePhoto);
        binding.iconShare = rootView.findViewById(R.id.iconShare);
        binding.iconAddImage = rootView.findViewById(R.id.iconAddImage);
        binding.snackbar = rootView.findViewById(R.id.snackbar);
        binding.cuisines = rootView.findViewById(R.id.cuisines);
        binding.editTimeRV = rootView.findViewById(R.id.editTimeRV);
        // findViewById also tests the view it is called on, so the root itself is returned if it
        // carries the id.
        binding.flProgress = rootView.findViewById(R.id.flProgress);
        // The binding is returned with both tiers filled as far as the tree provides; callers must
        // null-check any second-tier view before use.
        return binding;
    }
}
