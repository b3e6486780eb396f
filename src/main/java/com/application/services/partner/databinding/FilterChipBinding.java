/*
 * Wraps the views of several small layouts in one binding type, told apart by the variant field.
 * bind fills variant 1 from a filter chip, inflate builds variant 3 from the helpline screen, and
 * the RelativeLayout constructor makes variant 4. The five view slots are shared, so what each
 * slot holds depends on the variant. getRoot chooses the root's cast by variant and hands the
 * ConstraintLayout cases to getContainer.
 */
package com.application.services.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class FilterChipBinding implements ViewBinding {
    /**
     * Selects the root type: 0 is a MaterialCardView, 4 is a RelativeLayout, and any other value
     * is a ConstraintLayout.
     */
    public final int variant;
    public final ViewGroup containerView;
    public final View countLabel;
    public final View recyclerView;
    public final View clearView;
    public final View iconView;

    public FilterChipBinding(ViewGroup containerView, View countLabel, RecyclerView recyclerView, View clearView, View iconView, int variant) {
        this.variant = variant;
        this.containerView = containerView;
        this.countLabel = countLabel;
        this.recyclerView = recyclerView;
        this.clearView = clearView;
        this.iconView = iconView;
    }

    /**
     * Builds through the ConstraintLayout constructor, so countLabel gets the applied filter
     * count, clearView the filter text, iconView the end icon and recyclerView the start icon.
     */
    public static FilterChipBinding bind(View inputView) {
        // id of the view being looked up, reported if it is missing
        int variant = R.id.appliedFilterCountTv;
        SushiTextView countLabel = (SushiTextView) l0.N(R.id.appliedFilterCountTv, inputView);
        if (countLabel != null) {
            variant = R.id.filterText;
            SushiTextView filterText = (SushiTextView) l0.N(R.id.filterText, inputView);
            if (filterText != null) {
                variant = R.id.ivEndIcon;
                SushiIconTextView endIcon = (SushiIconTextView) l0.N(R.id.ivEndIcon, inputView);
                if (endIcon != null) {
                    variant = R.id.ivStartIcon;
                    ImageView startIcon = (ImageView) l0.N(R.id.ivStartIcon, inputView);
                    if (startIcon != null) {
                        return new FilterChipBinding((ConstraintLayout) inputView, countLabel, filterText, endIcon, startIcon, 1);
                    }
                }
            }
        }
        // variant holds the id tried last, so the message names the first of the four ids that
        // came back null. For example, it names ivEndIcon when the count label and the filter text
        // were found.
        throw new NullPointerException("Missing required view with ID: ".concat(inputView.getResources().getResourceName(variant)));
    }

    /**
     * The helpline screen (variant 3): a toolbar over a list, in a ConstraintLayout root; no count
     * label or icon.
     */
    public static FilterChipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent. The
        // root is added by hand only when asked, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.fragment_helpline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // These findViewById results are stored unchecked, so a missing toolbar or list leaves
        // null in its field instead of throwing.
        return new FilterChipBinding((ConstraintLayout) root, null, (Toolbar) root.findViewById(R.id.toolbar),
                (RecyclerView) root.findViewById(R.id.list), null);
    }

    /** The list of variant 3 (the helpline screen). */
    public final RecyclerView getList() {
        return (RecyclerView) recyclerView;
    }

    /** The toolbar of variant 3 (the helpline screen), kept in clearView. */
    public final Toolbar getToolbar() {
        return (Toolbar) clearView;
    }

    public final ConstraintLayout getContainer() {
        int variant = this.variant;
        ViewGroup containerView = this.containerView;
        // Every branch casts to ConstraintLayout, so calling this on a variant 0 card or a variant
        // 4 RelativeLayout throws ClassCastException. getRoot handles those two variants itself.
        switch (variant) {
            case 1:
                return (ConstraintLayout) containerView;
            case 2:
                return (ConstraintLayout) containerView;
            case 3:
                return (ConstraintLayout) containerView;
            default:
                return (ConstraintLayout) containerView;
        }
    }

    @Override
    public View getRoot() {
        int variant = this.variant;
        ViewGroup containerView = this.containerView;
        switch (variant) {
            case 0:
                return (MaterialCardView) containerView;
            case 1:
                return getContainer();
            case 2:
                return getContainer();
            case 3:
                return getContainer();
            case 4:
                return (RelativeLayout) containerView;
            default:
                return getContainer();
        }
    }

    /**
     * The variant 1 constructor used by bind; its argument order differs from the field order, and
     * recyclerView takes the last view argument.
     */
    public FilterChipBinding(ConstraintLayout containerView, View countLabel, View clearView, AppCompatTextView iconView, View recyclerView, int variant) {
        this.variant = variant;
        this.containerView = containerView;
        this.countLabel = countLabel;
        this.clearView = clearView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }

    /**
     * Variant 4: a RelativeLayout root, two progress bars in iconView and recyclerView, and two
     * texts in countLabel and clearView.
     */
    public FilterChipBinding(RelativeLayout containerView, ProgressBar iconView, ProgressBar recyclerView, SushiTextView countLabel, SushiTextView clearView) {
        this.variant = 4;
        this.containerView = containerView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.countLabel = countLabel;
        this.clearView = clearView;
    }

    public FilterChipBinding(ConstraintLayout containerView, SushiTextView countLabel, Toolbar clearView, RecyclerView recyclerView, View iconView) {
        this.variant = 3;
        this.containerView = containerView;
        this.countLabel = countLabel;
        this.clearView = clearView;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
    }
}
