package com.zomato.android.zcommons.nocontentview

/**
 * The drawables a NoContentView shows for each empty or error state; the host may supply its own
 * (kotlin.jvm.internal.AppGlobals.noContentImageProvider), otherwise DefaultNoContentImages is used.
 */
interface NoContentImageProvider {
    fun noInternetImage(): Int
    fun nothingHereImage(): Int
    fun errorImage(): Int
    fun filterImage(): Int
    fun locationImage(): Int
    fun orderMenuEmptyImage(): Int
    fun addPhotoImage(): Int
    fun reviewsImage(): Int
    fun photosImage(): Int
    fun onboardingBrandImage(): Int
    fun highFivedImage(): Int
    fun noTrackingDataImage(): Int
    fun noOffersImage(): Int
    fun noMessageImage(): Int
}
