/*
 * Pairs a MaterialCardView root with a RecyclerView. getRoot() returns the card, so the list is
 * reached only through listView.
 */
package com.application.services.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardListBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final RecyclerView listView;

    /**
     * Stores both views as given; the caller supplies views it has already found.
     */
    public CardListBinding(
            @NonNull MaterialCardView rootCard,
            @NonNull RecyclerView listView) {
        this.rootCard = rootCard;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }
}
