/*
 * Forwards a click to one of two static handlers on CrystalVideoSnippetType1View, passing the
 * snippet view captured at construction; the int action picks which handler runs.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet;

import android.view.View;

public final class VideoSnippetClickListener2 implements View.OnClickListener {

    public final int action;
    public final CrystalVideoSnippetType1View snippetView;

    public VideoSnippetClickListener2(CrystalVideoSnippetType1View crystalVideoSnippetType1View, int action) {
        this.action = action;
        this.snippetView = crystalVideoSnippetType1View;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        CrystalVideoSnippetType1View crystalVideoSnippetType1View = this.snippetView;
        // Action 0 goes to onVideoClick, and every other value, negative ones included, goes to
        // onFullscreenClick. The clicked view argument is not used.
        switch (action) {
            case 0:
                CrystalVideoSnippetType1View.onVideoClick(crystalVideoSnippetType1View);
                return;
            default:
                CrystalVideoSnippetType1View.onFullscreenClick(crystalVideoSnippetType1View);
                return;
        }
    }
}
