package com.zomato.android.zcommons.nocontentview

import kotlin.jvm.internal.k_2

/**
 * Every id is read once, the first time this object is used, and cached from then on. Later
 * changes to what k_2.d() returns are not seen, and the provider must be ready before
 * NoContentView first uses a default image.
 */
object NoContentViewDefaults {
    val noInternetImage: Int = k_2.d().noInternetImage()
    val nothingHereImage: Int = k_2.d().nothingHereImage()
    val errorImage: Int = k_2.d().errorImage()
    private val filterImage = k_2.d().filterImage()
    val locationImage: Int = k_2.d().locationImage()
    val orderMenuEmptyImage: Int = k_2.d().orderMenuEmptyImage()
    private val addPhotoImage = k_2.d().addPhotoImage()
    val reviewsImage: Int = k_2.d().reviewsImage()
    val photosImage: Int = k_2.d().photosImage()
    private val onboardingBrandImage = k_2.d().onboardingBrandImage()
    private val highFivedImage = k_2.d().highFivedImage()
    private val noTrackingDataImage = k_2.d().noTrackingDataImage()
    private val noOffersImage = k_2.d().noOffersImage()
    private val noMessageImage = k_2.d().noMessageImage()
}
