package com.application.services.partner.data.model.stories

import com.application.services.partner.ui.snippet.model.SnapshotDataConfig
import com.application.services.uikit.utils.ImageData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Page data of a type 7 story: config holds its animation (lottieData) or, without one, its image (url).
 */
open class StoryPageType7Data(
    @Expose @SerializedName("config") val config: ImageData? = null,
) {
    /** The page's overlay content (the type 7 config); a page with content animates it out before the next one. */
    val pageContent: ImageData?
        get() = config

    /** The page's snapshot snippet; its trigger delay (seconds) holds the page before it completes. */
    @Expose @SerializedName("snapshot_config") val snapshotConfig: SnapshotDataConfig? = null
}
