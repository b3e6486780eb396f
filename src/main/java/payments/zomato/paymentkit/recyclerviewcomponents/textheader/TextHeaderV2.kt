/*
 * Model that TextHeaderV2VH binds: zTextRvData supplies title text and corner radii, subtitleData
 * the subtitle, rightIconData the tappable icon, and highlightConfigData the left strip.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type6.HighlightConfigData

import java.io.Serializable

data class TextHeaderV2(
    val id: Long,
    val zTextRvData: TextSnippetData,
    val subtitleData: String?,
    val rightIconData: IconTextData,
    val highlightConfigData: HighlightConfigData?): Serializable
