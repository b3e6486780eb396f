/*
 * Serializable holder for the top section of a type-1 savings snippet, with three optional texts,
 * an optional background color and a flag that shows a separator below it.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData3
import java.io.Serializable

data class ZSavingSnippetTopContainer(
    val titleData: TextData3? = null,
    val subtitle2Data: TextData3? = null,
    val subtitleData: TextData3? = null,
    val bgColor: ColorResolver? = null,
    val showBottomSeparator: Boolean = false
) : Serializable {
    companion object
}
