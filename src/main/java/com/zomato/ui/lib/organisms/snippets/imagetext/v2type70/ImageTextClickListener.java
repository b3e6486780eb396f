package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70;

import android.view.View;

import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType70VR;

public final class ImageTextClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only reads a static field of the type 70 renderer; the value is not used.
        int initMarker = V2ImageTextSnippetType70VR.initMarker;
    }
}
