/*
 * Adapts a ViewClickListener, here the given callback dispatcher, to View.OnClickListener by
 * passing each click and its view straight through.
 */
package com.zomato.android.zcommons.nocontentview;

import android.view.View;

import com.elsavo.app.v2.checkout.CallbackDispatcher;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

public final class NoContentClickListener implements View.OnClickListener {
    public final ViewClickListener listener;

    public NoContentClickListener(CallbackDispatcher callbackDispatcher) {
        this.listener = callbackDispatcher;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.listener.onClick(view);
    }
}
