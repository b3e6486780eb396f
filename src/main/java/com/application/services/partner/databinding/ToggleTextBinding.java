/*
 * Binds the story page overlay views, with layoutVariant choosing the root type: 0 is a
 * ConstraintLayout and any other value a LinearLayoutCompat. bind fills variant 0 from three
 * findViewById lookups.
 */
package com.application.services.partner.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.uikit.databinding.CenterTitleBinding;

public final class ToggleTextBinding implements ViewBinding {
    public final int layoutVariant;
    public final ViewGroup containerView;
    public final View dividerView;
    /**
     * Typed as Object because it holds a sub-binding, the CenterTitleBinding built over the
     * container view, rather than a view.
     */
    public final Object extraHolder;
    public final AppCompatTextView labelText;

    @Override
    public View getRoot() {
        int variant = this.layoutVariant;
        ViewGroup containerView = this.containerView;
        switch (variant) {
            case 0:
                return (ConstraintLayout) containerView;
            default:
                return (LinearLayoutCompat) containerView;
        }
    }

    /**
     * extraHolder takes the fifth argument, dividerVar, which is the CenterTitleBinding in bind's
     * call; dividerView and labelText take their own arguments directly.
     */
    public ToggleTextBinding(ViewGroup containerView, View dividerView, View extraHolder, AppCompatTextView labelText, Object dividerVar, View extraHolderVar, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.containerView = containerView;
        this.dividerView = dividerView;
        this.labelText = labelText;
        this.extraHolder = dividerVar;
    }

    /**
     * Binds the story page's type 7 overlay (mx_story_type7_overlay, variant 0): the divider
     * animation, the label and the centre texts, whose CenterTitleBinding is the extra holder.
     */
    public static ToggleTextBinding bind(View rootView) {
        // These lookups have no null checks, so a missing id leaves null, and the container is
        // passed on to CenterTitleBinding.bind as found.
        View dividerView = rootView.findViewById(R.id.divider);
        AppCompatTextView labelText = rootView.findViewById(R.id.label_text);
        View extras = rootView.findViewById(R.id.container);
        return new ToggleTextBinding((ConstraintLayout) rootView, dividerView, extras, labelText,
                CenterTitleBinding.bind(extras), extras, 0);
    }
}
