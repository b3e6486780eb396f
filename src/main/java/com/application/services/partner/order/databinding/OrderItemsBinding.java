package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

/**
 * Holds an order item list together with two nested bindings for the empty state and the dialog
 * buttons.
 */
public final class OrderItemsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View view;
    public final LinearLayout linearLayout;
    /**
     * A nested binding whose own root lives inside this layout; its views are reached through it,
     * not through fields here.
     */
    public final EmptyStateBinding emptyStateBinding;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final SushiTextView sushiTextView;
    public final DialogButtonsBinding dialogButtonsBinding;

    /**
     * Has no bind(); the caller must already have built both nested bindings before passing them
     * in.
     */
    public OrderItemsBinding(ConstraintLayout constraintLayout, View view, LinearLayout linearLayout, EmptyStateBinding emptyStateBinding, FrameLayout frameLayout, RecyclerView recyclerView, SushiTextView sushiTextView, DialogButtonsBinding dialogButtonsBinding) {
        this.rootView = constraintLayout;
        this.view = view;
        this.linearLayout = linearLayout;
        this.emptyStateBinding = emptyStateBinding;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.sushiTextView = sushiTextView;
        this.dialogButtonsBinding = dialogButtonsBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    // The order card's names for the views above (OrderItemViewHolder4, OrderItemCardVR).

    /** The action button row (accept / reject), also read as the card's toolbar. */
    public final DialogButtonsBinding getToolbar() {
        return this.dialogButtonsBinding;
    }

    public final DialogButtonsBinding getButtons() {
        return this.dialogButtonsBinding;
    }

    /** The warning line under the buttons (delivery time left or expired). */
    public final SushiTextView getTvWarningMessage() {
        return this.sushiTextView;
    }

    /** The card's content, dimmed and blurred while the order is blurred. */
    public final LinearLayout getItemsList() {
        return this.linearLayout;
    }

    /** The overlay shown while a delay is active. */
    public final View getDelayLayover() {
        return this.view;
    }

    public final RecyclerView getRv() {
        return this.recyclerView;
    }

    /** The spinner over the card while an action on the order is loading. */
    public final View getRlProgress() {
        return this.rootView.findViewById(R.id.rlProgress);
    }

    private OrderItemEmptyStateBinding emptyState;

    /** The blurred-order overlay (the frame over the card's content), bound on first use. */
    public final OrderItemEmptyStateBinding getEmptyState() {
        if (this.emptyState == null) {
            this.emptyState = OrderItemEmptyStateBinding.bind(this.frameLayout);
        }
        return this.emptyState;
    }

    /**
     * Binds the views of order_item_card_main: the content list (itemsList with rv), the delay
     * overlay, the blurred-order overlay (emptyState), the warning line and the action buttons.
     */
    public static OrderItemsBinding bind(View rootView) {
        View delayLayover = rootView.findViewById(R.id.delayLayover);
        LinearLayout itemsList = rootView.findViewById(R.id.itemsList);
        EmptyStateBinding prepTime = EmptyStateBinding.bind(rootView.findViewById(R.id.prepTimePanel));
        FrameLayout emptyState = rootView.findViewById(R.id.emptyState);
        RecyclerView rv = rootView.findViewById(R.id.rv);
        SushiTextView tvWarningMessage = rootView.findViewById(R.id.tvWarningMessage);
        DialogButtonsBinding buttons = DialogButtonsBinding.bind(rootView.findViewById(R.id.dialogButtons));
        return new OrderItemsBinding((ConstraintLayout) rootView, delayLayover, itemsList, prepTime, emptyState, rv, tvWarningMessage, buttons);
    }
}
