/*
 * Concrete LocalMediaItem that adds display state: selection, an optional file icon, the
 * attachment source, a cross overlay flag and a selected-image border colour. Only fileIcon,
 * uploadSource and the overlay flag, which is true by default, may be omitted.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class LocalMediaItemData(
    override val fileId: String,
    override val uri: String,
    val isSelected: Boolean,
    override val duration: Long,
    override val fileName: TextData2?,
    override val uploadStatus: MediaSource?,
    override val mediaType: MediaType2,
    val fileIcon: IconData? = null,
    val uploadSource: AttachmentType? = null,
    val shouldShowCrossOverlay: Boolean = true,
    val selectedImageBorderColor: ColorData?
) : SnippetItem, LocalMediaItem
