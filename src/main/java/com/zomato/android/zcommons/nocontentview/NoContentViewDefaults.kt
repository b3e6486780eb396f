package com.zomato.android.zcommons.nocontentview

import kotlin.jvm.internal.AppGlobals

/**
 * Every id is read once, the first time this object is used, and cached from then on. Later
 * changes to what AppGlobals.noContentImages() returns are not seen, and the provider must be ready before
 * NoContentView first uses a default image.
 */
object NoContentViewDefaults {
    val noInternetImage: Int = AppGlobals.noContentImages().noInternetImage()
    val nothingHereImage: Int = AppGlobals.noContentImages().nothingHereImage()
    val errorImage: Int = AppGlobals.noContentImages().errorImage()
    private val filterImage = AppGlobals.noContentImages().filterImage()
    val locationImage: Int = AppGlobals.noContentImages().locationImage()
    val orderMenuEmptyImage: Int = AppGlobals.noContentImages().orderMenuEmptyImage()
    private val addPhotoImage = AppGlobals.noContentImages().addPhotoImage()
    val reviewsImage: Int = AppGlobals.noContentImages().reviewsImage()
    val photosImage: Int = AppGlobals.noContentImages().photosImage()
    private val onboardingBrandImage = AppGlobals.noContentImages().onboardingBrandImage()
    private val highFivedImage = AppGlobals.noContentImages().highFivedImage()
    private val noTrackingDataImage = AppGlobals.noContentImages().noTrackingDataImage()
    private val noOffersImage = AppGlobals.noContentImages().noOffersImage()
    private val noMessageImage = AppGlobals.noContentImages().noMessageImage()
}
