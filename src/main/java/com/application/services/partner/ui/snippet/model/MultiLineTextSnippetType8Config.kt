/*
 * Builds a single three-slot text item from this config. The first three text configs become the
 * top, middle and bottom text, each converted with the markdown parser. The alignment string picks
 * a gravity that is set on the combined margin and padding layout. The layout config's section
 * count sets the maximum line count.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import android.view.Gravity
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ImageTitleSubtitleData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlin.math.max

@Parcelize
data class MultiLineTextSnippetType8Config(
    @Expose
    @SerializedName("items")
    val items: List<ZMTextConfig>? = null,

    @Expose
    @SerializedName("alignment")
    val alignment: String? = null
): BaseSnippetConfig(), Parcelable, SnippetListBuilder {
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCuratorCallback: SnippetCurator
    ): List<ListItem> {
        val toReturn = ArrayList<ListItem>()
        // Slots with no matching entry get null, so a list of two fills only top and middle;
        // entries past the third are dropped.
        toReturn.add(
            ImageTitleSubtitleData(
                top = items?.getOrNull(0)?.toTextData(markdownParser),
                middle = items?.getOrNull(1)?.toTextData(markdownParser),
                bottom = items?.getOrNull(2)?.toTextData(markdownParser),
                currentLayoutConfig = ZMInsetConfig.combineLayoutConfigs(
                    margin,
                    padding
                ).run {
                    // Only these four lowercase values are recognised; null or any other value,
                    // such as "left", gives START. "right" maps to END, which follows the layout
                    // direction rather than a fixed side.
                    val textGravity = when(alignment){
                        "right" -> Gravity.END
                        "center" -> Gravity.CENTER
                        "bottom" -> Gravity.BOTTOM
                        "top" -> Gravity.TOP
                        else -> Gravity.START
                    }
                    // copy keeps the combined margin and padding and replaces only the gravity.
                    copy(
                        gravity = textGravity
                    )
                },
                bgConfig = buildBgConfigV2(null),
                // Section counts below one fall back to a single line
                maxLines = max(layoutConfigData?.sectionCount?:1, 1)
            )
        )
        return toReturn
    }
}
