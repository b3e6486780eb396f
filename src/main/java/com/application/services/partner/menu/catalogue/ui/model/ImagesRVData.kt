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


    /**
     * Id comes from the data-class hash, so changing any var field gives the row a new id.
     */
    override fun getUniqueId(): String = hashCode().toString()
}
