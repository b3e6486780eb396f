package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the bottom_sheet_meat_type layout's body (the toolbar half is bound by
 * ToolbarBinding); a view whose id the inflated layout lacks stays null.
 */
public final class BottomSheetMeatTypeBinding implements ViewBinding {
    /** The inflated root; the sheet returns it from onCreateView. */
    @NonNull
    public final FrameLayout rootView;

    /** The confirm button, enabled once a meat type is picked. */
    public final SushiButton payload;

    /** The list of meat types. */
    public final RecyclerView bodyView;

    public BottomSheetMeatTypeBinding(@NonNull FrameLayout rootView, SushiButton payload, RecyclerView bodyView) {
        this.rootView = rootView;
        this.payload = payload;
        this.bodyView = bodyView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetMeatTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetMeatTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_meat_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetMeatTypeBinding bind(@NonNull View rootView) {
        SushiButton payload = rootView.findViewById(R.id.payload);
        RecyclerView bodyView = rootView.findViewById(R.id.bodyView);
        return new BottomSheetMeatTypeBinding((FrameLayout) rootView, payload, bodyView);
    }
}
