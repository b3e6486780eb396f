package com.application.services.uikit.animations

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Page transformer that turns the pages like the outer faces of a cube: each page rotates about
 * its edge that touches the neighbouring page, up to 90 degrees when fully off screen.
 */
class CubeOutTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.cameraDistance = page.width * CAMERA_DISTANCE_FACTOR
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = MAX_ROTATION * position
    }

    companion object {
        const val MAX_ROTATION = 90f
        const val CAMERA_DISTANCE_FACTOR = 20f
    }
}
