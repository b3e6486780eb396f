/*
 * Carries a rider's details card parsed from JSON: image, name, phone, card title, icon and action
 * type, all nullable. It is parcelable and used as a list item.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportRiderDetailsData(
    @Expose @SerializedName("image") val imageUrl: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("phone") val phoneNumber: String?,
    @Expose @SerializedName("card_title") val title: String?,
    @Expose @SerializedName("icon") val icon: String?,
    @Expose @SerializedName("action_type") val actionType: String?
): ListItem, Parcelable {
    /**
     * The key is the data-class hash of all six fields, so identical riders share a key and any
     * field change produces a new key.
     */
    val key: String
        get() = hashCode().toString()
}
