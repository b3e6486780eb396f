/*
 * Binds an image upload tile: an image, a placeholder group, a progress bar, a failed state with a
 * retry control, and a close icon. bind walks the required ids one at a time and throws as soon as
 * one is missing, naming that id. cardParent, iconCamera and tvAdd are checked for presence but
 * not kept, so the layout must contain them even though no field here exposes them.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeatureorder.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ImageUploadBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SushiIconTextView close;
    public final FrameLayout failedLayout;
    public final ImageView ivImage;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references.
     */
    public final Group placeHolderGroup;
    public final ProgressBar progressBar;
    public final SushiIconTextView retryButton;

    public ImageUploadBinding(ConstraintLayout constraintLayout, SushiIconTextView close, FrameLayout failedLayout, ImageView ivImage, Group placeHolderGroup, ProgressBar progressBar, SushiIconTextView retryButton) {
        this.rootView = constraintLayout;
        this.close = close;
        this.failedLayout = failedLayout;
        this.ivImage = ivImage;
        this.placeHolderGroup = placeHolderGroup;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    public static ImageUploadBinding bind(View view) {
        // The order of ids fixes which missing view is reported: if close and ivImage are both
        // absent, the message names close, since the chain stops at the first null.
        int missingId = R.id.cardParent;
        // The card is only tested for null, never stored; iconCamera and tvAdd below are treated
        // the same way.
        if (((MaterialCardView) l0.N(R.id.cardParent, view)) != null) {
            missingId = R.id.close;
            SushiIconTextView close = (SushiIconTextView) l0.N(R.id.close, view);
            if (close != null) {
                missingId = R.id.failedLayout;
                FrameLayout failedLayout = (FrameLayout) l0.N(R.id.failedLayout, view);
                if (failedLayout != null) {
                    missingId = R.id.iconCamera;
                    if (((SushiIconTextView) l0.N(R.id.iconCamera, view)) != null) {
                        missingId = R.id.ivImage;
                        ImageView ivImage = (ImageView) l0.N(R.id.ivImage, view);
                        if (ivImage != null) {
                            missingId = R.id.placeHolderGroup;
                            Group placeHolderGroup = (Group) l0.N(R.id.placeHolderGroup, view);
                            if (placeHolderGroup != null) {
                                missingId = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) l0.N(R.id.progressBar, view);
                                if (progressBar != null) {
                                    missingId = R.id.retry_button;
                                    SushiIconTextView retryButton = (SushiIconTextView) l0.N(R.id.retry_button, view);
                                    if (retryButton != null) {
                                        missingId = R.id.tvAdd;
                                        if (((SushiTextView) l0.N(R.id.tvAdd, view)) != null) {
                                            // Reached after all nine lookups succeed; the root
                                            // cast throws ClassCastException if view is not a
                                            // ConstraintLayout.
                                            return new ImageUploadBinding((ConstraintLayout) view, close, failedLayout, ivImage, placeHolderGroup, progressBar, retryButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null in the chain lands here with missingId set to the id whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
