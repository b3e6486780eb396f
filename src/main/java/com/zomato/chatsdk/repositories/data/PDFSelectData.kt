/*
 * Groups a chosen PDF's URI, media metadata, file-name text and icon into one Serializable value,
 * with no JSON key annotations.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class PDFSelectData(
    val mediaUri: String?,
    val metaData: MediaMetaData?,
    val fileName: TextData2?,
    val fileIcon: IconData?
) : Serializable
