/*
 * Holds twelve views of one card layout: three ConstraintLayout containers, five icon-text views,
 * a plain and a rounded image, a ProgressBar and a ShimmerFrameLayout. A subclass supplies the
 * views by position, and each field is assigned once. DEFAULT_ID, which is zero, is passed to the
 * base class as the observable field count, so none are tracked.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPRoundedImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ConstraintLayout containerOne;
    public final ConstraintLayout containerThree;
    public final ConstraintLayout containerTwo;
    public final HPIconTextView iconFive;
    public final HPIconTextView iconFour;
    public final HPIconTextView iconOne;
    public final HPIconTextView iconThree;
    public final HPIconTextView iconTwo;
    public final HPImageView image;
    public final ProgressBar progressBar;
    public final HPRoundedImageView roundedImage;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Icon and container arguments interleave. The first, third, fifth, sixth and seventh view
     * arguments fill iconOne to iconFive, and the second, fourth and eighth fill containerOne to
     * containerThree. The rest follow as image, rounded image, progress bar and shimmer layout.
     */
    public ProgressCardBinding(
            Object obj,
            View view,
            HPIconTextView hPIconTextView,
            ConstraintLayout constraintLayout,
            HPIconTextView hPIconTextView2,
            ConstraintLayout constraintLayout2,
            HPIconTextView hPIconTextView3,
            HPIconTextView hPIconTextView4,
            HPIconTextView hPIconTextView5,
            ConstraintLayout constraintLayout3,
            HPImageView hPImageView,
            HPRoundedImageView hPRoundedImageView,
            ProgressBar progressBar2,
            ShimmerFrameLayout shimmerFrameLayout) {
        super(obj, view, DEFAULT_ID);
        this.iconOne = hPIconTextView;
        this.containerOne = constraintLayout;
        this.iconTwo = hPIconTextView2;
        this.containerTwo = constraintLayout2;
        this.iconThree = hPIconTextView3;
        this.iconFour = hPIconTextView4;
        this.iconFive = hPIconTextView5;
        this.containerThree = constraintLayout3;
        this.image = hPImageView;
        this.roundedImage = hPRoundedImageView;
        this.progressBar = progressBar2;
        this.shimmerLayout = shimmerFrameLayout;
    }
}
