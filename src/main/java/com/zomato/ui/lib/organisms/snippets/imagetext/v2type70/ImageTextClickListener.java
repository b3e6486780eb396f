package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70;

import android.view.View;

public final class ImageTextClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only reads a static field of ImageTextType70VR; the value is not used.
        int initMarker = ImageTextType70VR.initMarker;
    }
}
