/*
 * Bundles optional fallback text for a title and two subtitles, together with a corner radius and
 * an image size.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.text.TextData3
import java.io.Serializable

/**
 * Every field defaults to null. Java serialization also requires each field's type to be
 * serializable.
 */
data class ResCardDefaultConfigData(
        val defaultTitleData: TextData3? = null,
        val defaultSubtitleData: TextData3? = null,
        val defaultSubtitle2Data: TextData3? = null,
        val cornerRadius: Float? = null,
        val simpleImageDimension: SimpleImageDimension? = null) : Serializable
