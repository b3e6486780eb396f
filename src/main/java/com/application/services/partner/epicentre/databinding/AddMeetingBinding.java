/*
 * Holds references to a screen's toolbar, list, progress bar, empty-state view and action button.
 * bind finds them once in an inflated tree, and getRoot returns the root layout.
 */
package com.application.services.partner.epicentre.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.application.services.uikit.customviews.ZButton;

public final class AddMeetingBinding implements ViewBinding {
    public final ZButton actionButton;
    public final NoContentView noContentView;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * Parameters run progressBar, toolbar, rootLayout, recyclerView, noContentView, actionButton,
     * which differs from the field order, so positional callers such as bind must follow it.
     */
    public AddMeetingBinding(final ProgressBar progressBar, final Toolbar toolbar, final ConstraintLayout rootLayout, final RecyclerView recyclerView, final NoContentView noContentView, final ZButton actionButton) {
        super();
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.noContentView = noContentView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }

    /** Looks each view up by its id; the root layout is the view itself when it is a ConstraintLayout. */
    public static AddMeetingBinding bind(View rootView) {
        // If the root is not a ConstraintLayout and has no R.id.rootLayout child, rootLayout ends
        // up null, and so does getRoot.
        ConstraintLayout rootLayout = rootView instanceof ConstraintLayout
                ? (ConstraintLayout) rootView
                : rootView.findViewById(R.id.rootLayout);
        // findViewById returns null for an absent id, so a missing view leaves its field null
        // rather than failing here.
        return new AddMeetingBinding(
                rootView.findViewById(R.id.progressBar),
                rootView.findViewById(R.id.toolbar),
                rootLayout,
                rootView.findViewById(R.id.recyclerView),
                rootView.findViewById(R.id.noContentView),
                rootView.findViewById(R.id.actionButton));
    }
}
