/*
 * Describes a file to fetch from url and possibly share, with title, subtitle and toast texts, a
 * file name and an open_sharesheet flag; shouldHandleDownloadCompleted has no Gson annotations and
 * is mutable, unlike the other fields.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class DownloadFileAndShareActionData(
    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("toast")
    val toast: TextData? = null,

    @Expose
    @SerializedName("file_name")
    val fileName: String? = null,

    @Expose
    @SerializedName("open_sharesheet")
    val openShareSheet: Boolean? = null,

    var shouldHandleDownloadCompleted: Boolean? = null
) : Serializable
