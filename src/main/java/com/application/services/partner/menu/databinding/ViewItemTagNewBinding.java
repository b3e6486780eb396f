package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the view_item_tag_new layout; a view whose id the inflated layout lacks stays null.
 */
public final class ViewItemTagNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiButton btnSelectTags;

    public final View container;

    public final LinearLayout rvFiltersList;

    public final View divider1;

    public ViewItemTagNewBinding(@NonNull FrameLayout rootView, SushiButton btnSelectTags, View container, LinearLayout rvFiltersList, View divider1) {
        this.rootView = rootView;
        this.btnSelectTags = btnSelectTags;
        this.container = container;
        this.rvFiltersList = rvFiltersList;
        this.divider1 = divider1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemTagNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemTagNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_item_tag_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemTagNewBinding bind(@NonNull View rootView) {
        SushiButton btnSelectTags = rootView.findViewById(R.id.btnSelectTags);
        View container = rootView.findViewById(R.id.container);
        LinearLayout rvFiltersList = rootView.findViewById(R.id.rvFiltersList);
        View divider1 = rootView.findViewById(R.id.divider1);
        return new ViewItemTagNewBinding((FrameLayout) rootView, btnSelectTags, container, rvFiltersList, divider1);
    }
}
