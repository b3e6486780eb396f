/*
 * Binds a title bar: a back image, a close view, a title text and an underline view. Its root is
 * typed as a plain View, so any root kind fits, and bind requires all four children, throwing a
 * NullPointerException naming the first one missing. getTitleText and getCloseIcon return the same
 * objects as tvTitle and ivClose.
 */
package com.application.services.partner.order.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeatureorder.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class TitleBarBinding implements ViewBinding {
    /**
     * Stored without a cast, so no ClassCastException can come from the root.
     */
    public final View rootView;
    public final ImageView ivBack;
    public final SushiTextView ivClose;
    public final SushiTextView tvTitle;
    public final View viewLine;

    public TitleBarBinding(View view, ImageView ivBack, SushiTextView ivClose, SushiTextView tvTitle, View viewLine) {
        this.rootView = view;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    public static TitleBarBinding bind(View view) {
        // Checks run ivBack, ivClose, tvTitle, viewLine; with ivClose and viewLine both missing,
        // the message names ivClose.
        int missingId = R.id.ivBack;
        ImageView ivBack = (ImageView) l0.N(R.id.ivBack, view);
        if (ivBack != null) {
            missingId = R.id.ivClose;
            SushiTextView ivClose = (SushiTextView) l0.N(R.id.ivClose, view);
            if (ivClose != null) {
                missingId = R.id.tvTitle;
                SushiTextView tvTitle = (SushiTextView) l0.N(R.id.tvTitle, view);
                if (tvTitle != null) {
                    missingId = R.id.viewLine;
                    View viewLine = l0.N(R.id.viewLine, view);
                    if (viewLine != null) {
                        return new TitleBarBinding(view, ivBack, ivClose, tvTitle, viewLine);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** The title view under the name the order sheets read (titleText). */
    public final SushiTextView getTitleText() {
        return tvTitle;
    }

    /** The close view under the name the order sheets read (closeIcon). */
    public final SushiTextView getCloseIcon() {
        return ivClose;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
