/*
 * Wraps a toolbar layout. bind checks four ids in order (back image, close text, title text and a
 * line view) and throws a NullPointerException naming the first one whose result is null. Only the
 * first three are kept in fields. The action text is not checked by bind and is looked up only
 * when getTvAction is called.
 */
package com.application.services.partner.menu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.services.partner.zmfeaturemenu.R;
import com.google.android.play.core.splitinstall.l0;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public final class ToolbarBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SushiTextView ivClose;

    @NonNull
    public final SushiTextView tvTitle;

    public ToolbarBinding(@NonNull View rootView, @NonNull ImageView ivBack, @NonNull  SushiTextView ivClose, @NonNull SushiTextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {

        int id = R.id.ivBack;
        ImageView ivBack = (ImageView) l0.N(id, rootView);
        if (ivBack != null) {
            id = R.id.ivClose;
            SushiTextView ivClose = (SushiTextView) l0.N(id, rootView);
            if (ivClose != null) {
                id = R.id.tvTitle;
                SushiTextView tvTitle = (SushiTextView) l0.N(id, rootView);
                if (tvTitle != null) {
                    // viewLine must be present for bind to succeed but is not stored, so the
                    // constructor takes only three children.
                    id = R.id.viewLine;
                    View view = l0.N(id, rootView);
                    if (view != null) {
                        return new ToolbarBinding(rootView, ivBack, ivClose, tvTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Optional action text at the toolbar's end; null when the layout has none. */
    public SushiTextView getTvAction() {
        // Calls findViewById on every call instead of caching, so the result follows the current
        // hierarchy under rootView.
        return rootView.findViewById(R.id.tvAction);
    }
}
