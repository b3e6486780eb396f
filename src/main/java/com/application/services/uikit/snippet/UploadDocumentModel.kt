/*
 * Holds the data for an upload-document list item and exposes its layout settings through a
 * ConfigHolder owned by the instance.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class UploadDocumentModel(
    private val id: String? = null,
    val uploadBtnData: TextData? = null,
    val allowedAttachmentFormatText: CharSequence? = null,
    val downloadDocTextData: DownloadDocInfoData? = null,
    val attachmentName: String? = null,
    val extraData: Any? = null,
    val attachmentFormat: String? = null,
    val previewFileTextData: TextData? = null
) : ListItem, LayoutConfigurable {
    /**
     * Declared in the body, so the holder takes no part in equals, hashCode or copy, and a copied
     * model starts with a new holder.
     */
    val layoutConfigHolder = ConfigHolder()
    override var layoutConfigData: LayoutConfigData
        get() = layoutConfigHolder.layoutConfig
        set(value) {
            layoutConfigHolder.layoutConfig = value
        }
    /**
     * Without an id, the hash of the constructor values is used, so equal models get the same id.
     */
    fun getId(): String = id ?: hashCode().toString()
}
