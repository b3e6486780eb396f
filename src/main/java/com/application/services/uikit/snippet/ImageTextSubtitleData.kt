package com.application.services.uikit.snippet

import com.application.services.uikit.customviews.PathProgressData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row with an image before a title, a subtitle, the path progress under it and an icon at the
 * end (image_text_subtitle_progress); [padding] is its layout config.
 */
data class ImageTextSubtitleData(
    val topPrefixOrLeftImage: ImageData? = null,
    val title: TextData? = null,
    val bottomSuffixOrSubtitle: TextData? = null,
    val pathProgressData: PathProgressData? = null,
    val rightIconData: IconData? = null,
    val padding: LayoutConfigData = LayoutConfigData(),
) : ListItem, LayoutConfigurable {

    override var layoutConfigData: LayoutConfigData = padding

    /** The parts under the names the progress row's delegate binds. */
    val leftImage: ImageData? get() = topPrefixOrLeftImage
    val progressData: PathProgressData? get() = pathProgressData
    val rightIcon: IconData? get() = rightIconData
}
