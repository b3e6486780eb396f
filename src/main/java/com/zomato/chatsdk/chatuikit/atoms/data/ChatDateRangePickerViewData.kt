/*
 * Serializable, identifiable data for a chat date-range picker, with a reassignable button and
 * error text.
 */
package com.zomato.chatsdk.chatuikit.atoms.data

import com.zomato.chatsdk.chatuikit.rv.data.IdentifiableItem
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ChatDateRangePickerViewData(
    @get:JvmName("getIdValue") val id: String?,
    val title: TextData?,
    var buttonData: ChatFormButtonData?,
    var errorText: TextData? = null
) : Serializable, IdentifiableItem {
    override fun getId(): String? = id
}
