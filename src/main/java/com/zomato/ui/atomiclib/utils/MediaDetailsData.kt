package com.zomato.ui.atomiclib.utils

import java.io.Serializable

/**
 * Details of the media a header shows: the source of its full image and whether that image may
 * load over the preview.
 */
class MediaDetailsData : Serializable {
    /** The URL of the full image shown once the preview has loaded. */
    var imageSrc: String? = null

    /** Set once the preview is shown, so the full image may load over it. */
    var shouldAllowImageSrcToLoad: Boolean = false
}
