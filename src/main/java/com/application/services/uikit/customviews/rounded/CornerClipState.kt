/*
 * Pairs corner radii with an empty Path and a zero-sized bounds RectF.
 */
package com.application.services.uikit.customviews.rounded

import android.graphics.Path
import android.graphics.RectF

class CornerClipState(val cornersHolder: CornersHolder) {
    val path: Path = Path()
    var bounds: RectF = RectF()
}
