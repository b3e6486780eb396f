package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.application.services.partner.ui.customviews.ncv.NoContentView;
import com.zomato.sushilib.atoms.buttons.SushiButton;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the multiple_menu_item_selection layout (the menu item selection sheets); a view whose id the
 * inflated layout lacks stays null.
 */
public final class MultipleMenuItemSelectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final ImageView ivClose;

    public final SushiTextView pageTitleText;

    public final RecyclerView recyclerView;

    public final SushiButton actionButton;

    public final ProgressBar progressLoader;

    public final ProgressBar progressBar;

    public final NoContentView noContentView;

    public MultipleMenuItemSelectionBinding(@NonNull FrameLayout rootView, ImageView ivClose, SushiTextView pageTitleText, RecyclerView recyclerView, SushiButton actionButton, ProgressBar progressLoader, ProgressBar progressBar, NoContentView noContentView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.pageTitleText = pageTitleText;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.progressLoader = progressLoader;
        this.progressBar = progressBar;
        this.noContentView = noContentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultipleMenuItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultipleMenuItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.multiple_menu_item_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultipleMenuItemSelectionBinding bind(@NonNull View rootView) {
        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        SushiTextView pageTitleText = rootView.findViewById(R.id.pageTitleText);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        SushiButton actionButton = rootView.findViewById(R.id.actionButton);
        ProgressBar progressLoader = rootView.findViewById(R.id.progressLoader);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        NoContentView noContentView = rootView.findViewById(R.id.noContentView);
        return new MultipleMenuItemSelectionBinding((FrameLayout) rootView, ivClose, pageTitleText, recyclerView, actionButton, progressLoader, progressBar, noContentView);
    }
}
