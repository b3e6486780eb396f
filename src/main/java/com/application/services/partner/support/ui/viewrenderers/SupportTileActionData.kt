/*
 * Holds an action tile parsed from JSON, with a title and a text button. It also carries a
 * free-form extraData value and is used as a parcelable list item.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.os.Parcelable
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class SupportTileActionData(
    @Expose @SerializedName("title") val title: SupportText?,
    @Expose @SerializedName("text_button") val button: SupportText?,
    var extraData: @RawValue Any?
) : ListItem, Parcelable {
    /**
     * The hash includes the mutable extraData, so reassigning it changes this key.
     */
    val key: String
        get() = hashCode().toString()
}
