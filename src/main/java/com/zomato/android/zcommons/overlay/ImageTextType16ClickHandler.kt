package com.zomato.android.zcommons.overlay

import android.view.View
import android.view.ViewStub
import com.zomato.android.zcommons.nocontentview.NoContentView

/**
 * Inflate listener of the overlay's no-content stub: keeps the inflated NoContentView on the
 * overlay and refreshes it, as OverlayInflateListener does for the shimmer container.
 */
class ImageTextType16ClickHandler(val overlay: BaseNitroOverlay<*>) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        overlay.noContentView = inflated as NoContentView
        overlay.updateViews()
    }
}
