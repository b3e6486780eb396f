/*
 * Card data for a video-only res card: it carries an optional network video and overrides the base
 * card's text, image, border and enabled fields to null, so only the video and its toggle button
 * are exposed.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11
import java.io.Serializable

class ZV2ResCardVideoData11(
    val videoData: NetworkVideoData? = null,
) : ZV2ResCardData11(), Serializable {

    /**
     * Unlike the fixed null getters below, the background color is mutable and starts as null.
     */
    override var bgColor: ColorData? = null

    init {
        // A default layout config is built here but not kept.
        LayoutConfigData()
    }

    override val borderColor: ColorData? get() = null

    override val description: TextData2? get() = null

    override val isEnabled: Boolean? get() = null

    override val title: TextData2? get() = null

    /**
     * The toggle is whatever the base class holds in rightToggleButton, so setting that field is
     * what makes a toggle appear.
     */
    override val toggleButton: ToggleButtonData? get() = rightToggleButton

    override val image: ImageData2? get() = null

    override val subtitle: TextData2? get() = null

    override val imageData: ImageData2? get() = null
}
