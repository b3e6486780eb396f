/*
 * Models a media input field with its title, attachment methods, picked media files and error
 * text. The last two are var, so the same instance can change.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.chatsdk.chatuikit.data.LocalMediaItem
import com.zomato.chatsdk.chatuikit.rv.data.IdentifiableItem
import com.zomato.ui.atomiclib.data.text.TextData2

data class ChatMediaInputFieldData (
    @get:JvmName("getIdValue") val id: String?,
    val inputTitle: TextData2?,
    val attachmentMethods: List<AttachmentMethodData>,
    var mediaFiles: List<LocalMediaItem>? = null,
    var errorText: TextData2? = null) : IdentifiableItem {
    override fun getId(): String? = id
}
