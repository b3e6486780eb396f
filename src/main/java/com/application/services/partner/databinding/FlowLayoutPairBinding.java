/*
 * Holds two FlowLayouts. getRoot() returns leftFlow, so that is the view a caller attaches, and
 * rightFlow is read through its field.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import com.application.services.uikit.customviews.FlowLayout;
import androidx.viewbinding.ViewBinding;

public final class FlowLayoutPairBinding implements ViewBinding {
    public final FlowLayout leftFlow;
    public final FlowLayout rightFlow;

    public FlowLayoutPairBinding(FlowLayout leftFlow, FlowLayout rightFlow) {
        this.leftFlow = leftFlow;
        this.rightFlow = rightFlow;
    }

    @NonNull
    @Override
    public View getRoot() {
        return leftFlow;
    }

}
