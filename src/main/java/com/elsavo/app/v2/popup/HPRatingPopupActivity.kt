/*
 * Hosts an order rating popup. onCreate reads a JSON string extra, parses it into
 * RatingIntentDataV2, and hands the parsed data and its rating options to OrderRatingPopup.
 * Submitting a rating redirects to the full-screen rating flow and finishes. Dismissing, or any
 * exception while parsing or building the popup, finishes the activity after a short delay.
 */
package com.elsavo.app.v2.popup

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.google.gson.Gson
import com.elsavo.app.hpuikit.OrderRatingPopup
import com.elsavo.app.hpuikit.molecule.HPRatingView
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.rating.RatingIntentDataV2
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPRatingPopupActivity : BaseHPActivity()
{
    override fun onCloseRequested(type: String)
    {
        finish()
    }
    
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        try
        {
            // Without the extra, no popup is shown and the activity is not finished here.
            intent?.let { intent ->
                val ratingIntentData = intent.getStringExtra("intent_rating_data")
                ratingIntentData?.let {
                    // Creates the shared Gson lazily so later users of GsonHolder reuse the same
                    // instance.
                    if(GsonHolder.gson == null) GsonHolder.gson = Gson()
                    val gson = GsonHolder.gson!!
                    // Gson yields null for input such as "null". The !! then throws, and the catch
                    // below turns that into a delayed finish.
                    val ratingData = gson.fromJson(ratingIntentData, RatingIntentDataV2::class.java) as RatingIntentDataV2?
                    showRatingPopup(ratingData!!)
                }
            }
        }
        catch(ex : Exception)
        {
            fetchRatings()
        }
    }
    
    /**
     * Fetches nothing: it waits 400 ms and then finishes the activity.
     */
    private fun fetchRatings()
    {
        launch {
            delay(400)
            finish()
        }
    }
    
    private fun showRatingPopup(ratingIntentDataV2 : RatingIntentDataV2)
    {
        val ratingInfoList = arrayListOf<HPRatingView.HPRatingViewInfo>()
        val rating = ratingIntentDataV2.rating
        // A missing rating block gives an empty list of options.
        val ratingMetaList = rating?.deliveryRatingMeta ?: arrayListOf()
        for(ratingMeta in ratingMetaList)
        {
            // A null rating or label throws here. Because this runs inside onCreate's try, the
            // activity then ends through fetchRatings.
            val rating = ratingMeta.rating!!
            val ratingString = ratingMeta.ratingString!!
            ratingInfoList.add(
                HPRatingView.HPRatingViewInfo(rating, ratingString)
            )
        }
        
        val onDismiss = {
            fetchRatings()
        }
        // The chosen value is written onto the same data object that becomes the first redirection
        // argument, followed by the source label.
        val ratingSubmitCallback = { rating : Int ->
            ratingIntentDataV2.selectedRating = rating
            val redirectionAction = RedirectionController.RedirectionRequest(
                "ORDER_RATE_FULL_SCREEN", args = arrayOf(
                    ratingIntentDataV2, "rating_modal"
                )
            )
            RedirectionController.handleActivityAction(this, redirectionAction)
            finish()
        }
        OrderRatingPopup.displayOrderRatings(
            supportFragmentManager, ratingIntentDataV2.orderDetail, ratingIntentDataV2.commentData,
            ratingInfoList, onDismiss, ratingSubmitCallback
        )
    }
}
