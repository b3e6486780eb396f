package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.application.services.partner.R;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds one reference for each view of the image text snippet type 26 layout: the top left tag,
 * the title, the subtitle and the logo.
 */
public final class ImageTextSnippetType26Binding implements ViewBinding {

    private final LinearLayout rootView;

    public final ZTag tvSnNumber;

    public final ZTextView tvTitle;

    public final ZTextView tvSubtitle;

    public final ZRoundedImageView ivLogo;

    private ImageTextSnippetType26Binding(
            LinearLayout rootView,
            ZRoundedImageView ivLogo,
            ZTag tvSnNumber,
            ZTextView tvSubtitle,
            ZTextView tvTitle) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvSnNumber = tvSnNumber;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImageTextSnippetType26Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text_snippet_type_26, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextSnippetType26Binding bind(View rootView) {
        return new ImageTextSnippetType26Binding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.iv_logo),
                rootView.findViewById(R.id.tv_sn_number),
                rootView.findViewById(R.id.tv_subtitle),
                rootView.findViewById(R.id.tv_title));
    }
}
