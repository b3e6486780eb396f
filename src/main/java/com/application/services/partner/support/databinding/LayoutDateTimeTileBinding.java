package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the layout_date_time_tile layout; a view whose id the inflated layout lacks stays null.
 */
public final class LayoutDateTimeTileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiTextView dateTimeTileTitle;

    public final View dateTimeTileContactPicker;

    public final View dateTimeTileDatePicker;

    public final View dateTimeTileTimePicker;

    public LayoutDateTimeTileBinding(@NonNull FrameLayout rootView, SushiTextView dateTimeTileTitle, View dateTimeTileContactPicker, View dateTimeTileDatePicker, View dateTimeTileTimePicker) {
        this.rootView = rootView;
        this.dateTimeTileTitle = dateTimeTileTitle;
        this.dateTimeTileContactPicker = dateTimeTileContactPicker;
        this.dateTimeTileDatePicker = dateTimeTileDatePicker;
        this.dateTimeTileTimePicker = dateTimeTileTimePicker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDateTimeTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDateTimeTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_date_time_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDateTimeTileBinding bind(@NonNull View rootView) {
        SushiTextView dateTimeTileTitle = rootView.findViewById(R.id.dateTimeTileTitle);
        View dateTimeTileContactPicker = rootView.findViewById(R.id.dateTimeTileContactPicker);
        View dateTimeTileDatePicker = rootView.findViewById(R.id.dateTimeTileDatePicker);
        View dateTimeTileTimePicker = rootView.findViewById(R.id.dateTimeTileTimePicker);
        return new LayoutDateTimeTileBinding((FrameLayout) rootView, dateTimeTileTitle, dateTimeTileContactPicker, dateTimeTileDatePicker, dateTimeTileTimePicker);
    }
}
