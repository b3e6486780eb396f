package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * View references of the day_slot layout; a view whose id the inflated layout lacks stays null.
 */
public final class DaySlotBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final LinearLayout llTimeSlotContainer;

    public final SushiTextView tvAddTimeSlot;

    public final LinearLayout llTopHeaderContainer;

    public final CompoundButton daySlotToggle;

    public final LinearLayout llBottomFooterContainer;

    public final SushiTextView tvArrow;

    public final SushiTextView daySlotNumberText;

    public final View daySlotStartTimeSpinner;

    public final View daySlotEndTimeSpinner;

    public final SushiTextView daySlotStartTimeText;

    public final SushiTextView daySlotEndTimeText;

    public final View daySlotDelete;

    public final SushiTextView daySlotStarttimeErrorMessage;

    public final SushiTextView txtTimeDIff;

    public DaySlotBinding(@NonNull FrameLayout rootView, LinearLayout llTimeSlotContainer, SushiTextView tvAddTimeSlot, LinearLayout llTopHeaderContainer, CompoundButton daySlotToggle, LinearLayout llBottomFooterContainer, SushiTextView tvArrow, SushiTextView daySlotNumberText, View daySlotStartTimeSpinner, View daySlotEndTimeSpinner, SushiTextView daySlotStartTimeText, SushiTextView daySlotEndTimeText, View daySlotDelete, SushiTextView daySlotStarttimeErrorMessage, SushiTextView txtTimeDIff) {
        this.rootView = rootView;
        this.llTimeSlotContainer = llTimeSlotContainer;
        this.tvAddTimeSlot = tvAddTimeSlot;
        this.llTopHeaderContainer = llTopHeaderContainer;
        this.daySlotToggle = daySlotToggle;
        this.llBottomFooterContainer = llBottomFooterContainer;
        this.tvArrow = tvArrow;
        this.daySlotNumberText = daySlotNumberText;
        this.daySlotStartTimeSpinner = daySlotStartTimeSpinner;
        this.daySlotEndTimeSpinner = daySlotEndTimeSpinner;
        this.daySlotStartTimeText = daySlotStartTimeText;
        this.daySlotEndTimeText = daySlotEndTimeText;
        this.daySlotDelete = daySlotDelete;
        this.daySlotStarttimeErrorMessage = daySlotStarttimeErrorMessage;
        this.txtTimeDIff = txtTimeDIff;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DaySlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DaySlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.day_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DaySlotBinding bind(@NonNull View rootView) {
        LinearLayout llTimeSlotContainer = rootView.findViewById(R.id.llTimeSlotContainer);
        SushiTextView tvAddTimeSlot = rootView.findViewById(R.id.tvAddTimeSlot);
        LinearLayout llTopHeaderContainer = rootView.findViewById(R.id.llTopHeaderContainer);
        CompoundButton daySlotToggle = rootView.findViewById(R.id.daySlotToggle);
        LinearLayout llBottomFooterContainer = rootView.findViewById(R.id.llBottomFooterContainer);
        SushiTextView tvArrow = rootView.findViewById(R.id.tvArrow);
        SushiTextView daySlotNumberText = rootView.findViewById(R.id.daySlotNumberText);
        View daySlotStartTimeSpinner = rootView.findViewById(R.id.daySlotStartTimeSpinner);
        View daySlotEndTimeSpinner = rootView.findViewById(R.id.daySlotEndTimeSpinner);
        SushiTextView daySlotStartTimeText = rootView.findViewById(R.id.daySlotStartTimeText);
        SushiTextView daySlotEndTimeText = rootView.findViewById(R.id.daySlotEndTimeText);
        View daySlotDelete = rootView.findViewById(R.id.daySlotDelete);
        SushiTextView daySlotStarttimeErrorMessage = rootView.findViewById(R.id.daySlotStarttimeErrorMessage);
        SushiTextView txtTimeDIff = rootView.findViewById(R.id.txtTimeDIff);
        return new DaySlotBinding((FrameLayout) rootView, llTimeSlotContainer, tvAddTimeSlot, llTopHeaderContainer, daySlotToggle, llBottomFooterContainer, tvArrow, daySlotNumberText, daySlotStartTimeSpinner, daySlotEndTimeSpinner, daySlotStartTimeText, daySlotEndTimeText, daySlotDelete, daySlotStarttimeErrorMessage, txtTimeDIff);
    }
}
