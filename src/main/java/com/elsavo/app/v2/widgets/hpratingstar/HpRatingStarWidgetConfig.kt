/*
 * Config for the star-rating widget: it holds the optional HpRatingType1Data together with the
 * type name and view type the framework reads.
 */
package com.elsavo.app.v2.widgets.hpratingstar

import com.elsavo.app.v2.beans.HpRatingType1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpRatingStarWidgetConfig(
    val ratingData: HpRatingType1Data? = null,
    val type: String = "hp_rating_1_widget",
    val typeInt: Int = 164
) : HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    companion object {}

    override fun copy(): HPWidgetConfig = HpRatingStarWidgetConfig(
        ratingData = try {
            // Deep copy by Gson JSON round trip. The star listener writes the rating into this
            // object, so a shared instance would let a copy's taps change the original. Any
            // exception gives null.
            ratingData?.let {
                val gson = com.elsavo.network.GsonHolder.gson
                gson.fromJson(gson.toJson(it), HpRatingType1Data::class.java) as HpRatingType1Data?
            }
        } catch (e: Exception) {
            null
        }
    ).also {
        it.copyFrom(this)
    }
}
