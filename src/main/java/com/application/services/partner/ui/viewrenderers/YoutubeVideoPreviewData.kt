package com.application.services.partner.ui.viewrenderers

import com.application.services.partner.data.model.video.YoutubeVideoData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * List item for a video preview; every field is nullable, so renderers must cope with any of them
 * missing.
 */
data class YoutubeVideoPreviewData(
    val youtubeVideoData: YoutubeVideoData?,
    val title: TextData?,
    val videoTitle: TextData?,
    val videoDescription: TextData?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData.Presets.createBaseMargins()
) : ListItem, LayoutConfigurable {

    // Falls back to the hash code when there is no video id.
    /** The video this preview shows, under the name the screens' tap handling reads. */
    val videoData: YoutubeVideoData?
        get() = youtubeVideoData

    override fun getUniqueId(): String {
        // A data class hash covers every constructor field, so without a video id the id changes
        // whenever any field, layout config included, changes.
        return youtubeVideoData?.videoId ?: hashCode().toString()
    }

    companion object
}
