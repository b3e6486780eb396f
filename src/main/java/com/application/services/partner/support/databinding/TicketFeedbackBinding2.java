package com.application.services.partner.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.application.services.partner.zmfeaturesupport.R;
import com.zomato.sushilib.atoms.buttons.SushiButton;

/**
 * View references of the bottomsheet_reject_items layout (the reject items sheet: the dish list,
 * the confirm and dismiss buttons, and the content and loader that fade during an update).
 */
public final class TicketFeedbackBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public final RecyclerView rejectItemsRV;

    public final SushiButton rejectItemsActionButton;

    public final SushiButton rejectItemsDismissButton;

    public final FrameLayout contentContainer;

    public final View loader;

    public TicketFeedbackBinding2(@NonNull FrameLayout rootView, RecyclerView rejectItemsRV, SushiButton rejectItemsActionButton, SushiButton rejectItemsDismissButton, FrameLayout contentContainer, View loader) {
        this.rootView = rootView;
        this.rejectItemsRV = rejectItemsRV;
        this.rejectItemsActionButton = rejectItemsActionButton;
        this.rejectItemsDismissButton = rejectItemsDismissButton;
        this.contentContainer = contentContainer;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TicketFeedbackBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketFeedbackBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_reject_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static TicketFeedbackBinding2 bind(@NonNull View rootView) {
        RecyclerView rejectItemsRV = rootView.findViewById(R.id.rejectItemsRV);
        if (rejectItemsRV == null) {
            throw new NullPointerException("Missing required view with ID: rejectItemsRV");
        }
        SushiButton rejectItemsActionButton = rootView.findViewById(R.id.rejectItemsActionButton);
        if (rejectItemsActionButton == null) {
            throw new NullPointerException("Missing required view with ID: rejectItemsActionButton");
        }
        SushiButton rejectItemsDismissButton = rootView.findViewById(R.id.rejectItemsDismissButton);
        if (rejectItemsDismissButton == null) {
            throw new NullPointerException("Missing required view with ID: rejectItemsDismissButton");
        }
        FrameLayout contentContainer = rootView.findViewById(R.id.contentContainer);
        if (contentContainer == null) {
            throw new NullPointerException("Missing required view with ID: contentContainer");
        }
        View loader = rootView.findViewById(R.id.loader);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: loader");
        }
        return new TicketFeedbackBinding2((FrameLayout) rootView, rejectItemsRV, rejectItemsActionButton, rejectItemsDismissButton, contentContainer, loader);
    }
}
