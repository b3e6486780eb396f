/*
 * Data for a video-only restaurant card built around an optional network video. Title, subtitle,
 * images, description, enabled flag and border colour are all fixed to null, while bgColor stays
 * settable. toggleButton forwards the inherited rightToggleButton.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ZV2ResCardData15
import java.io.Serializable

class ZV2ResCardVideoData15(val videoData: NetworkVideoData? = null): ZV2ResCardData15(),
    Serializable {

    private val layoutConfigData = LayoutConfigData()
    override val title: TextData2? get() = null

    override val subtitle: TextData2? get() = null

    override val imageData: ImageData2? get() = null

    override val description: TextData2? get() = null

    override val image: ImageData2? get() = null

    override val isEnabled: Boolean?
        get() = null


    override var bgColor: ColorData? = null

    override val borderColor: ColorData?
        get() = null

    /**
     * The value is read on each access, so later changes to rightToggleButton show through here.
     */
    override val toggleButton: ToggleButtonData?
        get() = rightToggleButton
}
