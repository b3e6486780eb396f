/*
 * Describes one row with a title, a subtitle and an image.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.zdatainterfaces.HasTextData
import java.io.Serializable

/**
 * Only the title goes through HasTextData, so code that reads textData never sees zSubtitleData.
 * All three fields default to null.
 */
data class ZMultilineType12ItemsData(
    val zTitleData: TextData3? = null,
    val zSubtitleData: TextData3? = null,
    val imageData: ImageData? = null,
) : Serializable, HasTextData
{
    /**
     * The title read through HasTextData.
     */
    override val textData: TextData3? get() = zTitleData
}
