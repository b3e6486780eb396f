package com.application.services.partner.menu.generated.callback;

import android.view.View;

/**
 * A data binding's click listener: a click is handed to the binding ({@link ClickListener}) with
 * the id of the view it came from.
 */
public final class ItemClickCallback implements View.OnClickListener {
    private final ClickListener listener;
    private final int sourceId;

    public ItemClickCallback(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg0) {
        listener._internalCallbackOnClick(sourceId, callbackArg0);
    }

    /**
     * The binding that handles its views' clicks; a binding whose layout binds no click handler
     * keeps the click to itself.
     */
    public interface ClickListener {
        default void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        }
    }
}
