package com.zeus.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

/**
 * View binding of the logged-event card: the event name, its first class, the full event and the
 * container that a click expands or collapses.
 */
public final class SimpleCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView event;

    @NonNull
    public final TextView classes;

    @NonNull
    public final TextView fullEvent;

    @NonNull
    public final ViewGroup expandedContainer;

    private SimpleCardBinding(@NonNull View rootView, @NonNull TextView event,
            @NonNull TextView classes, @NonNull TextView fullEvent,
            @NonNull ViewGroup expandedContainer) {
        this.rootView = rootView;
        this.event = event;
        this.classes = classes;
        this.fullEvent = fullEvent;
        this.expandedContainer = expandedContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the card views of rootView; throws NullPointerException naming the first missing view.
     */
    @NonNull
    public static SimpleCardBinding bind(@NonNull View rootView) {
        int id = R.id.event;
        TextView event = rootView.findViewById(id);
        if (event != null) {
            id = R.id.classes;
            TextView classes = rootView.findViewById(id);
            if (classes != null) {
                id = R.id.fullEvent;
                TextView fullEvent = rootView.findViewById(id);
                if (fullEvent != null) {
                    id = R.id.expandedContainer;
                    ViewGroup expandedContainer = rootView.findViewById(id);
                    if (expandedContainer != null) {
                        return new SimpleCardBinding(rootView, event, classes, fullEvent,
                                expandedContainer);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
