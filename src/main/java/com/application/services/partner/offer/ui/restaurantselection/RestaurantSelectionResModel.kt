/*
 * Holds one selectable restaurant, parsed by Gson from snake_case keys and parcelled into fragment
 * arguments. As a plain class it uses identity equality, so two instances with the same id are
 * separate Set members.
 */
package com.application.services.partner.offer.ui.restaurantselection

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class RestaurantSelectionResModel(
    @SerializedName("name")
    @Expose
    val name: String?,

    @SerializedName("id")
    @Expose
    val id: Int,

    @SerializedName("city_name")
    @Expose
    val cityName: String?,

    @SerializedName("subzone")
    @Expose
    val subzone: String?,

    @SerializedName("warning_data")
    @Expose
    val warningData: RestaurantSelectionResWarningData?
) : Parcelable
