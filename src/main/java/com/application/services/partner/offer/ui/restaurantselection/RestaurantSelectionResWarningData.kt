/*
 * Carries a row's warning, made of display text and an optional dialog, parsed by Gson and
 * parcelled along with RestaurantSelectionResModel.
 */
package com.application.services.partner.offer.ui.restaurantselection

import android.os.Parcelable
import com.application.services.partner.data.model.order.DialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class RestaurantSelectionResWarningData(
    @SerializedName("text")
    @Expose
    val text: String?,

    @SerializedName("dialog")
    @Expose
    val dialog: DialogData?
) : Parcelable
