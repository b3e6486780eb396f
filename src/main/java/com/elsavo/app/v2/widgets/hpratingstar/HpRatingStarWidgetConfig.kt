package com.elsavo.app.v2.widgets.hpratingstar

import com.elsavo.app.v2.beans.HpRatingType1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HpRatingStarWidgetConfig(
    val ratingData: HpRatingType1Data? = null,
    override val type: String = "hp_rating_1_widget",
    override val typeInt: Int = 164
) : HPWidgetConfig() {

    companion object

    /**
     * Same copy pattern as the other widgets. A failure while rebuilding ratingData through toJson
     * and g leaves it null in the copy.
     */
    override fun copy(): HPWidgetConfig = HpRatingStarWidgetConfig(
        ratingData = try {
            ratingData?.let {
                val gson = com.facebook.internal.security.a_2.S
                gson.g(HpRatingType1Data::class.java, gson.toJson(it)) as HpRatingType1Data?
            }
        } catch (e: Exception) {
            null
        }
    ).also {
        it.copyFrom(this)
    }
}
