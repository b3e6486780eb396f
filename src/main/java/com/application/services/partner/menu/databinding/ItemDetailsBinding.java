/*
 * Binds the item-details layout. bind walks a fixed chain of ids against the root and checks each
 * result for null, then hands the kept views to a constructor that stores them in public final
 * fields. Two nested bindings are built along the way: a RadioOptionBinding from the add-image
 * container and its two children, and an OutOfStockBinding from the menu actions view. Several ids
 * are checked only for presence and are never stored. Any failure throws a NullPointerException
 * naming the missing resource, resolved from the root for outer ids or from the add-image
 * container for its children.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeaturemenu.R;
import com.application.services.uikit.customviews.otp.RoundedCornerSquareFL;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ItemDetailsBinding implements ViewBinding {
    /**
     * Built in bind from the add-image container; its icon and label children are checked inside
     * that container rather than under the root.
     */
    public final RadioOptionBinding addImageBinding;
    /**
     * Whatever OutOfStockBinding.bind returns for the menu actions view; bind passes it on without
     * a null check of its own.
     */
    public final OutOfStockBinding menuActionsBinding;
    /**
     * The same object that was handed to bind, cast to ConstraintLayout; getRoot and getRootLayout
     * both return it.
     */
    public final ConstraintLayout rootView;
    public final SushiTextView tvCustomisable;
    public final SushiTextView tvEditImage;
    public final SushiTextView tvImageHoldeComment;
    /**
     * Filled from the tvImageHoldeCommentll frame in bind, not from a text view, even though the
     * matching comment texts sit beside it.
     */
    public final FrameLayout imageHoldeCommentLayout;
    public final SushiIconTextView tvPickRes;
    public final SushiTextView tvProductDesc;
    public final SushiTextView tvProductName;
    public final SushiTextView tvProductPrice;
    public final SushiTextView tvProductPriceModerationInfo;
    public final SushiTextView tvRetry;
    public final SushiTextView tvUploading;
    public final RoundedCornerSquareFL viewUploading;
    public final ProgressBar pbUpload;
    /**
     * ConstraintLayout Group objects: setting visibility on one applies it to every view the group
     * references in the layout.
     */
    public final Group groupRetry;
    public final Group groupUpload;
    public final SushiRoundedImageView imgPoster;
    public final CardView imgPosterCardView;
    public final ViewFlipper itemInfoMsgFlipper;
    public final FrameLayout itemLoader;
    public final SushiIconTextView ivRetry;
    public final LinearLayout topTagsLL;

    /**
     * Stores each argument as given, with no checks. bind is what makes sure none is null, so any
     * other caller must ensure that itself. The parameter order also differs from the field order:
     * groups and image views come first, then the two nested bindings, then the texts.
     */
    public ItemDetailsBinding(final ConstraintLayout rootView, final Group groupRetry, final Group groupUpload, final SushiRoundedImageView imgPoster, final CardView imgPosterCardView, final ViewFlipper itemInfoMsgFlipper, final FrameLayout itemLoader, final SushiIconTextView ivRetry, final RadioOptionBinding addImageBinding, final OutOfStockBinding menuActionsBinding, final ProgressBar pbUpload, final LinearLayout topTagsLL, final SushiTextView tvCustomisable, final SushiTextView tvEditImage, final SushiTextView tvImageHoldeComment, final  FrameLayout imageHoldeCommentLayout, final SushiIconTextView tvPickRes, final SushiTextView tvProductDesc, final SushiTextView tvProductName, final SushiTextView tvProductPrice, final SushiTextView tvProductPriceModerationInfo, final SushiTextView tvRetry, final SushiTextView tvUploading, final RoundedCornerSquareFL viewUploading) {
        this.rootView = rootView;
        this.groupRetry = groupRetry;
        this.groupUpload = groupUpload;
        this.imgPoster = imgPoster;
        this.imgPosterCardView = imgPosterCardView;
        this.itemInfoMsgFlipper = itemInfoMsgFlipper;
        this.itemLoader = itemLoader;
        this.ivRetry = ivRetry;
        this.addImageBinding = addImageBinding;
        this.menuActionsBinding = menuActionsBinding;
        this.pbUpload = pbUpload;
        this.topTagsLL = topTagsLL;
        this.tvCustomisable = tvCustomisable;
        this.tvEditImage = tvEditImage;
        this.tvImageHoldeComment = tvImageHoldeComment;
        this.imageHoldeCommentLayout = imageHoldeCommentLayout;
        this.tvPickRes = tvPickRes;
        this.tvProductDesc = tvProductDesc;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductPriceModerationInfo = tvProductPriceModerationInfo;
        this.tvRetry = tvRetry;
        this.tvUploading = tvUploading;
        this.viewUploading = viewUploading;
    }

    /**
     * Works as one long chain: each step sets id, gets a result for that id, and nests the next
     * step inside a non-null check. Only when every result is non-null does the innermost branch
     * return; any null unwinds the ifs and reaches one of two throws. Example: with tvPickRes
     * missing, id holds R.id.tvPickRes, the ifs unwind to the break, and the final message names
     * that resource.
     */
    public static com.application.services.partner.menu.databinding.ItemDetailsBinding bind(final  View rootView) {
        // Set to the first id before any check, so a null on the very first step already produces
        // the right message.
        int id = R.id.barrierItemDetails;
        // Labelled block: failures after the add-image children have passed use break to skip the
        // throw that names childId and reach the outer throw that names id.
        missingView:
        {
            // Each result is cast before its null check. Casting null is allowed in Java, so an
            // absent view reaches the if, while a view of the wrong type throws ClassCastException
            // at once. The two barriers and the bottom space are presence checks only: a missing
            // one still fails bind, but none is stored.
            final Barrier barrierItemDetails = (Barrier) l0.N(R.id.barrierItemDetails, rootView);
            if (barrierItemDetails != null) {
                id = R.id.barrierItemStatusLinksBottom;
                final Barrier barrierItemStatusLinksBottom = (Barrier) l0.N(R.id.barrierItemStatusLinksBottom, rootView);
                if (barrierItemStatusLinksBottom != null) {
                    id = R.id.bottomSpaceView;
                    final Space bottomSpaceView = (Space) l0.N(R.id.bottomSpaceView, rootView);
                    if (bottomSpaceView != null) {
                        // Cast only after three checks have passed, so a root of any type other
                        // than ConstraintLayout throws ClassCastException here rather than the
                        // missing-view message.
                        final ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        id = R.id.grpRetry;
                        final Group groupRetry = (Group) l0.N(R.id.grpRetry, rootView);
                        if (groupRetry != null) {
                            id = R.id.grpUpload;
                            final Group groupUpload = (Group) l0.N(R.id.grpUpload, rootView);
                            if (groupUpload != null) {
                                id = R.id.imgGuideline;
                                // The guideline, like the barriers, must exist for bind to succeed
                                // but is kept in no field.
                                final Guideline imgGuideline = (Guideline) l0.N(R.id.imgGuideline, rootView);
                                if (imgGuideline != null) {
                                    id = R.id.imgPoster;
                                    final SushiRoundedImageView imgPoster = (SushiRoundedImageView) l0.N(R.id.imgPoster, rootView);
                                    if (imgPoster != null) {
                                        id = R.id.imgPosterCardView;
                                        final CardView imgPosterCardView = (CardView) l0.N(R.id.imgPosterCardView, rootView);
                                        if (imgPosterCardView != null) {
                                            id = R.id.itemInfoMsgFlipper;
                                            final ViewFlipper itemInfoMsgFlipper = (ViewFlipper) l0.N(R.id.itemInfoMsgFlipper, rootView);
                                            if (itemInfoMsgFlipper != null) {
                                                id = R.id.itemLoader;
                                                final FrameLayout itemLoader = (FrameLayout) l0.N(R.id.itemLoader, rootView);
                                                if (itemLoader != null) {
                                                    id = R.id.ivRetry;
                                                    final SushiIconTextView ivRetry = (SushiIconTextView) l0.N(R.id.ivRetry, rootView);
                                                    if (ivRetry != null) {
                                                        id = R.id.llAddImageContainer;
                                                        // Kept as a plain View here and cast to LinearLayout
                                                        // only when the RadioOptionBinding is built. A
                                                        // container of another type therefore passes this
                                                        // check and its child checks, then throws
                                                        // ClassCastException.
                                                        final View llAddImageContainer = l0.N(R.id.llAddImageContainer, rootView);
                                                        if (llAddImageContainer != null) {
                                                            // children of the add-image container are looked up inside it
                                                            int childId = R.id.iconAddImage;
                                                            // Child steps record childId instead of id and run
                                                            // against the container instead of the root. A
                                                            // missing child is therefore named in its own throw,
                                                            // resolved through the container's resources, while
                                                            // id keeps pointing at the container.
                                                            final SushiTextView iconAddImage = (SushiTextView) l0.N(R.id.iconAddImage, llAddImageContainer);
                                                            if (iconAddImage != null) {
                                                                childId = R.id.tvAddImage;
                                                                final SushiTextView tvAddImage = (SushiTextView) l0.N(R.id.tvAddImage, llAddImageContainer);
                                                                if (tvAddImage != null) {
                                                                    // Created before the remaining outer checks; if one
                                                                    // of those fails, this object is simply dropped
                                                                    // along with the exception.
                                                                    final RadioOptionBinding addImageBinding = new RadioOptionBinding((LinearLayout) llAddImageContainer, iconAddImage, tvAddImage);
                                                                    id = R.id.menuListActions;
                                                                    // Back to the root and to id. Any failure from here
                                                                    // to the innermost return must leave through the
                                                                    // break, not the childId throw.
                                                                    final View menuListActions = l0.N(R.id.menuListActions, rootView);
                                                                    if (menuListActions != null) {
                                                                        // Runs straight after the null check on the actions
                                                                        // view, and its result goes into the constructor
                                                                        // unchecked.
                                                                        final OutOfStockBinding menuActionsBinding = OutOfStockBinding.bind(menuListActions);
                                                                        id = R.id.pbUpload;
                                                                        final ProgressBar pbUpload = (ProgressBar) l0.N(R.id.pbUpload, rootView);
                                                                        if (pbUpload != null) {
                                                                            id = R.id.space;
                                                                            // The space view is another presence-only
                                                                            // requirement, like bottomSpaceView.
                                                                            final Space space = (Space) l0.N(R.id.space, rootView);
                                                                            if (space != null) {
                                                                                id = R.id.topTagsLL;
                                                                                final LinearLayout topTagsLL = (LinearLayout) l0.N(R.id.topTagsLL, rootView);
                                                                                if (topTagsLL != null) {
                                                                                    id = R.id.tvCustomisable;
                                                                                    final SushiTextView tvCustomisable = (SushiTextView) l0.N(R.id.tvCustomisable, rootView);
                                                                                    if (tvCustomisable != null) {
                                                                                        id = R.id.tvEditImage;
                                                                                        final SushiTextView tvEditImage = (SushiTextView) l0.N(R.id.tvEditImage, rootView);
                                                                                        if (tvEditImage != null) {
                                                                                            id = R.id.tvImageHoldeComment;
                                                                                            final SushiTextView tvImageHoldeComment = (SushiTextView) l0.N(R.id.tvImageHoldeComment, rootView);
                                                                                            if (tvImageHoldeComment != null) {
                                                                                                id = R.id.tvImageHoldeCommentExpand;
                                                                                                // The expand text must exist for bind to succeed,
                                                                                                // but only the frame checked next reaches the
                                                                                                // constructor.
                                                                                                final SushiTextView tvImageHoldeCommentExpand = (SushiTextView) l0.N(R.id.tvImageHoldeCommentExpand, rootView);
                                                                                                if (tvImageHoldeCommentExpand != null) {
                                                                                                    id = R.id.tvImageHoldeCommentll;
                                                                                                    // Passed to the constructor in the
                                                                                                    // imageHoldeCommentLayout position.
                                                                                                    final FrameLayout tvImageHoldeCommentll = (FrameLayout) l0.N(R.id.tvImageHoldeCommentll, rootView);
                                                                                                    if (tvImageHoldeCommentll != null) {
                                                                                                        id = R.id.tvPickRes;
                                                                                                        final SushiIconTextView tvPickRes = (SushiIconTextView) l0.N(R.id.tvPickRes, rootView);
                                                                                                        if (tvPickRes != null) {
                                                                                                            id = R.id.tvProductDesc;
                                                                                                            final SushiTextView tvProductDesc = (SushiTextView) l0.N(R.id.tvProductDesc, rootView);
                                                                                                            if (tvProductDesc != null) {
                                                                                                                id = R.id.tvProductName;
                                                                                                                final SushiTextView tvProductName = (SushiTextView) l0.N(R.id.tvProductName, rootView);
                                                                                                                if (tvProductName != null) {
                                                                                                                    id = R.id.tvProductPrice;
                                                                                                                    final SushiTextView tvProductPrice = (SushiTextView) l0.N(R.id.tvProductPrice, rootView);
                                                                                                                    if (tvProductPrice != null) {
                                                                                                                        id = R.id.tvProductPriceModerationInfo;
                                                                                                                        final SushiTextView tvProductPriceModerationInfo = (SushiTextView) l0.N(R.id.tvProductPriceModerationInfo, rootView);
                                                                                                                        if (tvProductPriceModerationInfo != null) {
                                                                                                                            id = R.id.tvRetry;
                                                                                                                            final SushiTextView tvRetry = (SushiTextView) l0.N(R.id.tvRetry, rootView);
                                                                                                                            if (tvRetry != null) {
                                                                                                                                id = R.id.tvUploading;
                                                                                                                                final SushiTextView tvUploading = (SushiTextView) l0.N(R.id.tvUploading, rootView);
                                                                                                                                if (tvUploading != null) {
                                                                                                                                    id = R.id.tvViewItem;
                                                                                                                                    // tvViewItem is the last presence-only check: bind
                                                                                                                                    // fails without it, though no field holds it.
                                                                                                                                    final SushiTextView tvViewItem = (SushiTextView) l0.N(R.id.tvViewItem, rootView);
                                                                                                                                    if (tvViewItem != null) {
                                                                                                                                        id = R.id.viewUploading;
                                                                                                                                        // The final required view; passing this check is the
                                                                                                                                        // only way bind returns normally.
                                                                                                                                        final RoundedCornerSquareFL viewUploading = (RoundedCornerSquareFL) l0.N(R.id.viewUploading, rootView);
                                                                                                                                        if (viewUploading != null) {
                                                                                                                                            // Arguments follow the constructor's order, not the
                                                                                                                                            // lookup order. The nested bindings come right after
                                                                                                                                            // ivRetry, and the comment frame sits between
                                                                                                                                            // tvImageHoldeComment and tvPickRes.
                                                                                                                                            return new ItemDetailsBinding(rootLayout, groupRetry, groupUpload, imgPoster, imgPosterCardView, itemInfoMsgFlipper, itemLoader, ivRetry, addImageBinding, menuActionsBinding, pbUpload, topTagsLL, tvCustomisable, tvEditImage, tvImageHoldeComment, tvImageHoldeCommentll, tvPickRes, tvProductDesc, tvProductName, tvProductPrice, tvProductPriceModerationInfo, tvRetry, tvUploading, viewUploading);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Reached for any null from menuListActions through
                                                                    // viewUploading. Without this break, control would
                                                                    // fall into the throw below and name tvAddImage, the
                                                                    // last childId set, instead of the view that is
                                                                    // actually missing.
                                                                    break missingView;
                                                                }
                                                            }
                                                            // Reached only when iconAddImage or tvAddImage is
                                                            // null. For example, with the icon missing, childId
                                                            // is still R.id.iconAddImage and the message names
                                                            // it.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(llAddImageContainer.getResources().getResourceName(childId)));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached through the break above or through a null in any step before the add-image
        // children. id holds the id checked last, which is the first missing one: a missing
        // imgPoster leaves id at R.id.imgPoster, and getResourceName supplies its
        // package-qualified name.
        final String concat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(concat);
    }

    /**
     * Returns the same object as getRootLayout, typed as View to satisfy the ViewBinding
     * interface.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Typed accessor for callers that need ConstraintLayout methods without casting.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

}
