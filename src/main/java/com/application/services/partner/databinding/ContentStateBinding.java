/*
 * One binding class shared by two layouts, told apart by layoutVariant. Variant 1 is built from
 * LinearLayout-based views and text views. Variant 0 is a ConstraintLayout screen with a camera
 * PreviewView, a ProgressBar and a nested ForwardFlowBottomSheetBinding. Each constructor fixes
 * its variant and stores its views in the common fields, which are typed broadly enough
 * (ViewGroup, View, Object) to hold either layout's widgets. getRoot() switches on the variant to
 * cast llContainer back to that layout's root type.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiIconTextView;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ContentStateBinding implements ViewBinding {
    // Tells which of the layouts sharing this binding class the views belong to.
    public final int layoutVariant;
    public final ViewGroup llContainer;
    public final ViewGroup rootLinear;
    public final SushiTextView label1View;
    public final SushiTextView label2View;
    public final SushiTextView icon1View;
    public final SushiTextView icon2View;
    public final View viewLine;
    public final AppCompatTextView titleText;
    /**
     * Typed Object because variant 0 stores a nested binding here and variant 1 stores a text
     * view, so readers cast it back according to layoutVariant.
     */
    public final Object extraView;

    /**
     * Variant 1: both root slots get LinearLayouts, and the last five parameters, viewLine
     * included, all take SushiTextViews.
     */
    public ContentStateBinding(LinearLayout llContainer, LinearLayout rootLinear, SushiTextView label1View, SushiTextView label2View, SushiTextView icon1View, SushiTextView icon2View, SushiTextView viewLine, SushiTextView titleText, SushiTextView extraView) {
        this.layoutVariant = 1;
        this.llContainer = llContainer;
        this.rootLinear = rootLinear;
        this.label1View = label1View;
        this.label2View = label2View;
        this.icon1View = icon1View;
        this.icon2View = icon2View;
        this.viewLine = viewLine;
        this.titleText = titleText;
        this.extraView = extraView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every value other than 0 takes the LinearLayout branch, so a variant-1 binding needs a
        // LinearLayout in llContainer; otherwise the cast throws.
        switch (this.layoutVariant) {
            case 0:
                return (ConstraintLayout) this.llContainer;
            default:
                return (LinearLayout) this.llContainer;
        }
    }

    /**
     * Variant 0: the argument order differs from the field order. For example, the PreviewView
     * lands in rootLinear, the ProgressBar in viewLine and the SushiIconTextView in titleText.
     */
    public ContentStateBinding(ConstraintLayout llContainer, SushiTextView label1View, PreviewView rootLinear, ProgressBar viewLine, SushiIconTextView titleText, SushiTextView label2View, SushiTextView icon1View, SushiTextView icon2View, ForwardFlowBottomSheetBinding extraView) {
        this.layoutVariant = 0;
        this.llContainer = llContainer;
        this.label1View = label1View;
        this.rootLinear = rootLinear;
        this.viewLine = viewLine;
        this.titleText = titleText;
        this.label2View = label2View;
        this.icon1View = icon1View;
        this.icon2View = icon2View;
        this.extraView = extraView;
    }
}
