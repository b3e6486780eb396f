/*
 * Loads a nullable image into the card background view over a fully opaque grey 050 colour, then
 * lets the activity pick that view's visibility from the same image data.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.setImage

class ImageUpdater(private val activity: DetailedScratchCardActivityV2) : Function1<ImageData?, Unit> {
    override fun invoke(it: ImageData?) {
        activity.binding.cardBgImage.setImage(it, backgroundColorData = ColorData("grey", "050", alpha = 1.0))
        activity.binding.cardBgImage.visibility = activity.getAnimationVisibility(it)
    }
}
