/*
 * Click listener bound to a NitroTextView target; onClick reads the static
 * NitroTextView.textViewType and calls getClass on the target, keeping neither result.
 */
package com.zomato.android.zcommons.legacyViews;

import android.view.View;

public final class ClickableSpanAction implements View.OnClickListener {
    public final NitroTextView target;

    public ClickableSpanAction(NitroTextView nitroTextView, String str) {
        this.target = nitroTextView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = NitroTextView.textViewType;
        this.target.getClass();
    }
}
