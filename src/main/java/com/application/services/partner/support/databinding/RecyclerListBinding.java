/*
 * Wraps a LinearLayout and the RecyclerView found inside it by id; bind builds the binding from an
 * inflated view, and getRoot returns that view.
 */
package com.application.services.partner.support.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class RecyclerListBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public RecyclerListBinding(LinearLayout root, RecyclerView recyclerView, SushiTextView headerText) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /** The time slot sheet (bottomsheet_select_time_slot): its header, close text and slot list. */
    public static RecyclerListBinding bind(View view) {
        // The cast to LinearLayout throws ClassCastException for any other root type, and
        // recyclerView is null when the layout lacks that id.
        return new RecyclerListBinding(
            (LinearLayout) view,
            (RecyclerView) view.findViewById(com.application.services.partner.R.id.recyclerView),
            (SushiTextView) view.findViewById(com.application.services.partner.R.id.headerText));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
