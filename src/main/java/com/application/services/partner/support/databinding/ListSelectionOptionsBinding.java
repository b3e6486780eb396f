package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the list_selection_options layout; a view whose id the inflated layout lacks stays null.
 */
public final class ListSelectionOptionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final LinearLayout rgListOptions;

    public final View ibCloseDates;

    public final SushiTextView tvTitle;

    public ListSelectionOptionsBinding(@NonNull FrameLayout rootView, LinearLayout rgListOptions, View ibCloseDates, SushiTextView tvTitle) {
        this.rootView = rootView;
        this.rgListOptions = rgListOptions;
        this.ibCloseDates = ibCloseDates;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListSelectionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListSelectionOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_selection_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListSelectionOptionsBinding bind(@NonNull View rootView) {
        LinearLayout rgListOptions = rootView.findViewById(R.id.rgListOptions);
        View ibCloseDates = rootView.findViewById(R.id.ibCloseDates);
        SushiTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        return new ListSelectionOptionsBinding((FrameLayout) rootView, rgListOptions, ibCloseDates, tvTitle);
    }
}
