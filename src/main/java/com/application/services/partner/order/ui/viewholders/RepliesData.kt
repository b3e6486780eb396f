/*
 * Holds one reply row's sender name, profile image, message and time as list data, with an id
 * derived from its contents.
 */
package com.application.services.partner.order.ui.viewholders

import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class RepliesData(
    val type: String? = null,
    val senderName: TextData? = null,
    val profileImage: ImageData? = null,
    val message: TextData? = null,
    val time: TextData? = null

) : ListItem {

    /**
     * Built from the data class hash of all five fields, so equal replies share an id and any
     * field change gives a new one.
     */
    override fun getItemId(): String = hashCode().toString()


    companion object {


    }
}
