package com.application.services.partner.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the bottom_sheet_menu_timing_schedule_selection layout; a view whose id the inflated layout lacks stays null.
 */
public final class MenuTimingBottomSheetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final SushiButton dateButton;

    public final SushiButton timeButton;

    public final FrameLayout optionsLayout;

    public final SushiButton btnAction;

    public final View line;

    public final NestedScrollView scrollToTop;

    public MenuTimingBottomSheetBinding(@NonNull FrameLayout rootView, SushiButton dateButton, SushiButton timeButton, FrameLayout optionsLayout, SushiButton btnAction, View line, NestedScrollView scrollToTop) {
        this.rootView = rootView;
        this.dateButton = dateButton;
        this.timeButton = timeButton;
        this.optionsLayout = optionsLayout;
        this.btnAction = btnAction;
        this.line = line;
        this.scrollToTop = scrollToTop;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuTimingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuTimingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_menu_timing_schedule_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuTimingBottomSheetBinding bind(@NonNull View rootView) {
        SushiButton dateButton = rootView.findViewById(R.id.dateButton);
        SushiButton timeButton = rootView.findViewById(R.id.timeButton);
        FrameLayout optionsLayout = rootView.findViewById(R.id.optionsLayout);
        SushiButton btnAction = rootView.findViewById(R.id.btnAction);
        View line = rootView.findViewById(R.id.line);
        NestedScrollView scrollToTop = rootView.findViewById(R.id.scrollToTop);
        return new MenuTimingBottomSheetBinding((FrameLayout) rootView, dateButton, timeButton, optionsLayout, btnAction, line, scrollToTop);
    }

    /** The options list (looked up on each call). */
    @NonNull
    public RecyclerView getRecyclerview() {
        return rootView.findViewById(R.id.recyclerview);
    }
}
