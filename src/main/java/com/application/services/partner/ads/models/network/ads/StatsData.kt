/*
 * Gson model for one param and value pair shown as a list item.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StatsData(

    @Expose
    @SerializedName("param")
    var param: String?,

    @Expose
    @SerializedName("value")
    var value: String?
) : ListItem {

    override fun getItemId(): String {
        // A null param yields the id "null", so every row without a param shares it.
        return param.toString()
    }
}
