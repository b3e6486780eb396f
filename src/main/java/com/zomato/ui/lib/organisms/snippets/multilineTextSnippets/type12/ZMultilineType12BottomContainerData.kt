/*
 * Wraps the bottom container's title as TextData3 and exposes it through HasTextData.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.zdatainterfaces.HasTextData
import java.io.Serializable

/**
 * textData only forwards to zTitleData, so the two always match, including when both are null.
 */
data class ZMultilineType12BottomContainerData(
    val zTitleData: TextData3? = null
) : Serializable, HasTextData
{
    /**
     * The title read through HasTextData.
     */
    override val textData: TextData3? get() = zTitleData
}
