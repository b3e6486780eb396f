/*
 * Parcelable configuration for a rating-prompt widget that carries an optional AppRatingNudge;
 * type name and view type default to TYPE and 49.
 */
package com.elsavo.app.v2.widgets.hppaymentstatusrating

import com.elsavo.app.v2.beans.AppRatingNudge
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPPayStatusRatingWidgetConfig(
    val appRating: AppRatingNudge? = null,
    val type: String = TYPE,
    val typeInt: Int = 49
) : HPWidgetConfig() {

    /** [appRating] under the name the widget's click listener reads it by. */
    val appRatingNudge: AppRatingNudge?
        get() = appRating

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    companion object {
        const val TYPE = "hp_wallet_rating"
    }

    override fun copy(): HPWidgetConfig {
        // Only appRating is passed to the new instance, so its type and typeInt take their
        // constructor defaults before copyFrom runs on it.
        return HPPayStatusRatingWidgetConfig(appRating = appRating?.copy()).also { it.copyFrom(this) }
    }

}
