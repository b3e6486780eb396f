package com.application.services.partner.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the fragment_new_orders_list layout (the new orders alert sheet).
 */
public final class FragmentNewOrdersListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final FrameLayout headerBackground;

    public final SushiTextView titleText;

    public final Toolbar toolbar;

    public final FrameLayout contentView;

    public final RecyclerView recyclerView;

    public final SushiTextView emptyView;

    public FragmentNewOrdersListBinding(@NonNull LinearLayout rootView, FrameLayout headerBackground, SushiTextView titleText, Toolbar toolbar, FrameLayout contentView, RecyclerView recyclerView, SushiTextView emptyView) {
        this.rootView = rootView;
        this.headerBackground = headerBackground;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewOrdersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_orders_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewOrdersListBinding bind(@NonNull View rootView) {
        FrameLayout headerBackground = rootView.findViewById(R.id.headerBackground);
        SushiTextView titleText = rootView.findViewById(R.id.titleText);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        FrameLayout contentView = rootView.findViewById(R.id.contentView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        SushiTextView emptyView = rootView.findViewById(R.id.emptyView);
        return new FragmentNewOrdersListBinding((LinearLayout) rootView, headerBackground, titleText, toolbar, contentView, recyclerView, emptyView);
    }
}
