/*
 * Serves several layouts through one class: bind reads a location card (variant 2, card root),
 * bindWithEndIcon a row with start and end icons (variant 3, ConstraintLayout root), and inflate
 * the on-hold comments sheet (variant 0), whose extra views are looked up on demand by
 * getRvOnHoldComments and getBtnReplacePhoto. The three view fields are typed View so each variant
 * can store its own classes, and layoutVariant tells getRoot which cast of rootView to return. The
 * number passed must therefore match the root's actual class.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

import androidx.viewbinding.ViewBinding;

public final class LocationCardBinding implements ViewBinding {

    // Selects which layout this binding was created for
    public final int layoutVariant;

    public final ViewGroup rootView;

    /**
     * In variant 3 ivLocation holds the end icon and tvSubtitle the start image, following
     * bindWithEndIcon's argument order; in variant 0 both are null.
     */
    public final View ivLocation;

    public final View tvSubtitle;

    public final View tvTitle;

    public LocationCardBinding(ViewGroup rootView, View ivLocation, View tvSubtitle, View tvTitle,
            int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.ivLocation = ivLocation;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public static LocationCardBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the first view that came back null
        // and the exception below names that view.
        missingId: {
            id = R.id.ivLocation;
            ImageView ivLocation = (ImageView) com.google.android.play.core.splitinstall.l0.N(id, rootView);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            SushiTextView tvSubtitle = (SushiTextView) com.google.android.play.core.splitinstall.l0.N(id, rootView);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            SushiTextView tvTitle = (SushiTextView) com.google.android.play.core.splitinstall.l0.N(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // Variant 2 matches the MaterialCardView cast; getRoot returns rootView under that
            // type for this number.
            return new LocationCardBinding((MaterialCardView) rootView, ivLocation, tvSubtitle, tvTitle, 2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LocationCardBinding bindWithEndIcon(View rootView) {
        int id;
        missingId: {
            id = R.id.ivEndIcon;
            SushiIconTextView ivEndIcon = (SushiIconTextView) com.google.android.play.core.splitinstall.l0.N(id,
                    rootView);
            if (ivEndIcon == null) {
                break missingId;
            }

            id = R.id.ivIconStart;
            SushiRoundedImageView ivIconStart = (SushiRoundedImageView) com.google.android.play.core.splitinstall.l0.N(
                    id, rootView);
            if (ivIconStart == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            SushiTextView tvTitle = (SushiTextView) com.google.android.play.core.splitinstall.l0.N(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // Variant 3 with a ConstraintLayout root; getRoot routes 3 through getConstraintRoot,
            // which casts to the same type.
            return new LocationCardBinding((ConstraintLayout) rootView, ivEndIcon, ivIconStart, tvTitle, 3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Every branch casts to ConstraintLayout, so this holds only when rootView is one, as getRoot
     * relies on for variants 0 and 3.
     */
    public final ConstraintLayout getConstraintRoot() {
        int layoutVariant = this.layoutVariant;
        ViewGroup rootView = this.rootView;
        switch (layoutVariant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        ViewGroup rootView = this.rootView;
        int layoutVariant = this.layoutVariant;
        // Cases: 0 and 3 via getConstraintRoot, 2 as MaterialCardView, 1 and any other number as
        // FrameLayout; e.g. a binding from bind (variant 2) returns its card root.
        switch (layoutVariant) {
            case 0:
                return getConstraintRoot();
            case 1:
                {
                    FrameLayout layout;
                    switch (layoutVariant) {
                        case 1:
                            layout = (FrameLayout) rootView;
                            break;
                        default:
                            layout = (FrameLayout) rootView;
                            break;
                    }
                    return layout;
                }
            case 2:
                return (MaterialCardView) rootView;
            case 3:
                return getConstraintRoot();
            default:
                {
                    FrameLayout layout;
                    switch (layoutVariant) {
                        case 1:
                            layout = (FrameLayout) rootView;
                            break;
                        default:
                            layout = (FrameLayout) rootView;
                            break;
                    }
                    return layout;
                }
        }
    }

    /**
     * Inflates the photo rejection sheet (bottom_sheet_on_hold_comments, a ConstraintLayout root, so
     * variant 0).
     */
    public static LocationCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout itself rather than
        // the parent; attaching is then done by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_on_hold_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Only tvTitle is captured; the other two view fields stay null, and the sheet's remaining
        // views come from the getters below.
        return new LocationCardBinding((ViewGroup) root, null, null, root.findViewById(R.id.tvTitle), 0);
    }

    /** The rejection sheet's comments list. */
    public final RecyclerView getRvOnHoldComments() {
        // findViewById runs on every call; nothing is cached in the binding.
        return rootView.findViewById(R.id.rvOnHoldComments);
    }

    /** The rejection sheet's replace photo button. */
    public final View getBtnReplacePhoto() {
        return rootView.findViewById(R.id.btnReplacePhoto);
    }
}
