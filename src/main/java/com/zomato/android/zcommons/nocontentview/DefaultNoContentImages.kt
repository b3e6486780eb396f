package com.zomato.android.zcommons.nocontentview

import com.application.services.partner.R

/**
 * The app's own empty-state drawables, used while the host has supplied no image provider.
 */
object DefaultNoContentImages : NoContentImageProvider {
    override fun noInternetImage(): Int = R.drawable.no_internet_error_state
    override fun nothingHereImage(): Int = R.drawable.no_results
    override fun errorImage(): Int = R.drawable.ncv_something_went_wrong
    override fun filterImage(): Int = R.drawable.no_results
    override fun locationImage(): Int = R.drawable.no_location
    override fun orderMenuEmptyImage(): Int = R.drawable.ncv_no_menu
    override fun addPhotoImage(): Int = R.drawable.ncv_no_photo
    override fun reviewsImage(): Int = R.drawable.ncv_no_review
    override fun photosImage(): Int = R.drawable.ncv_no_photo
    override fun onboardingBrandImage(): Int = R.drawable.ncv_no_booking
    override fun highFivedImage(): Int = R.drawable.ncv_no_follower_following
    override fun noTrackingDataImage(): Int = R.drawable.img_no_order
    override fun noOffersImage(): Int = R.drawable.no_results
    override fun noMessageImage(): Int = R.drawable.ncv_no_notification
}
