/*
 * Describes a chat bubble snippet, made of title text plus bubble styling, and turns it into a
 * ChatBubbleData list item. buildSnippetItems converts the title through the markdown parser. It
 * also takes size, background colour, margin, padding and gravity from bubbleConfig. It emits
 * exactly one item even when both fields are null. Parcelling writes each nullable field behind a
 * 0/1 flag, title first and then bubbleConfig, and CREATOR reads them back in that order.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ChatBubbleData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatBubbleSnippetType1Config(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,

    @SerializedName("bubble_config")
    @Expose
    val bubbleConfig: BubbleConfig?,

    ) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatBubbleSnippetType1Config> =
            object : Parcelable.Creator<ChatBubbleSnippetType1Config> {
                // The title is read through parcelableCreator and bubbleConfig through its
                // CREATOR; this order must match writeToParcel, or the bytes are misread.
                override fun createFromParcel(parcel: Parcel): ChatBubbleSnippetType1Config {
                    return ChatBubbleSnippetType1Config(
                        parcel.readInt().let { if (it != 0) parcelableCreator<ZMTextConfig>().createFromParcel(parcel) else null },
                        parcel.readInt().let { if (it != 0) BubbleConfig.CREATOR.createFromParcel(parcel) else null }
                    )
                }

                override fun newArray(size: Int): Array<ChatBubbleSnippetType1Config?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Builds a list with a single ChatBubbleData entry, whose parts stay null when title or
     * bubbleConfig is null.
     */
    override suspend fun buildSnippetItems(
        textCurator: SnippetCuratorHelper,
        markDownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> = buildList {
        val zmTextData = title?.toTextData(markDownParser)
        val bubbleTheme = bubbleConfig?.size
        val bgColor = bubbleConfig?.bgColor?.resolveColor()
        // Margin and padding are both null here when bubbleConfig is null, and the combined insets
        // come from ZMInsetConfig.combineLayoutConfigs.
        val insets = ZMInsetConfig.combineLayoutConfigs(bubbleConfig?.margin, bubbleConfig?.padding)
        // "right" maps to Gravity.END rather than Gravity.RIGHT, and null, "left" or any unknown
        // value gives Gravity.START.
        val gravity = when (bubbleConfig?.gravity) {
            "bottom" -> Gravity.BOTTOM
            "center" -> Gravity.CENTER
            "top" -> Gravity.TOP
            "right" -> Gravity.END
            else -> Gravity.START
        }

        // The size and colour are passed through unchanged and may be null.
        val bubbleData = ChatBubbleData.BubbleData(
            gravity = gravity,
            size = bubbleTheme,
            color = bgColor,
            layoutConfigData = insets
        )
        val chatBubbleData = ChatBubbleData(
            title = zmTextData,
            bubbleData = bubbleData
        )
        add(chatBubbleData)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 1 precedes an inline title payload and flag 0 stands for null; bubbleConfig below
        // follows the same rule.
        if (title == null) dest.writeInt(0) else {
            dest.writeInt(1)
            title.writeToParcel(dest, flags)
        }
        if (bubbleConfig == null) dest.writeInt(0) else {
            dest.writeInt(1)
            bubbleConfig.writeToParcel(dest, flags)
        }
    }

}
