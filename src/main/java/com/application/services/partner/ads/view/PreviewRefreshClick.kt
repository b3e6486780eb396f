/*
 * Each click calls scrollToPrevious on the preview renderer, ignores both views, and does nothing
 * when the renderer is null.
 */
package com.application.services.partner.ads.view

import android.view.View

class PreviewRefreshClick(val previewFragment: AdsCreatePreviewFragment): (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
      previewFragment.previewRenderer?.scrollToPrevious()
    }
}
