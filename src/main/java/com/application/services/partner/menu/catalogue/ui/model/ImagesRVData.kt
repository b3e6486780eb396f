package com.application.services.partner.menu.catalogue.ui.model

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GuidelineImage
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Row for one image with its hold status, upload progress and guidelines.
 */
data class ImagesRVData(
    var imageUrl : String? = null,
    var imageHash : String? = null,
    var isImageOnHold : Boolean? = null,
    var imageHoldComment : String? = null,
    var showDelete : Boolean = true,
    var imageProgressLD : LiveEvent<Resource<Int>>? = null,
    val isAllFieldsItemEditable : Boolean = true,
    var imageGuidelines: List<GuidelineImage>? = null
) : ListItem {
    /** The id of the image's media entry on the server (sent back in the catalogue request). */
    var mediaId: String? = null

    /** The hold state and its comment, under the names the item image update writes. */
    var status: Boolean?
        get() = isImageOnHold
        set(value) {
            isImageOnHold = value
        }
    var statusText: String?
        get() = imageHoldComment
        set(value) {
            imageHoldComment = value
        }

    /** Whether the image was rejected, where it came from and its media entry (set with the item's image). */
    var isRejected: Boolean = false
    var source: String? = null
    var imageData: Any? = null


    /**
     * Id comes from the data-class hash, so changing any var field gives the row a new id.
     */
    override fun getUniqueId(): String = hashCode().toString()
}
