/*
 * Shows a chat bubble's media as a row of up to three square tiles, placed under a separator
 * inside the bubble's placeholder layout. setData filters out media with an empty path, sizes the
 * tiles from the available width, and builds one ChatGenericAttachmentView per tile. When there
 * are more than three items, an overlay reading "+N" is laid on the third tile. Clicking the
 * overlay hands the list to MediaGridInteraction.onItemsChanged. The last bound data is kept in
 * chatData2, so updateItemByKey and the overlay's click handler both depend on setData having run
 * first.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.ChatGenericAttachmentView
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils

open class MediaGridSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    open val interaction: MediaGridInteraction? = null
) : TextBubbleView(ctx, attrs, defStyleAttr, defStyleRes, interaction) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Last bound bubble data, read later by the overlay click handler and by updateItemByKey; it
     * stays null until setData receives a ChatBubbleData.
     */
    var chatData2: ChatBubbleData? = null
    /**
     * Side length of each square tile in pixels, recomputed on every setData and reused when the
     * overlay is rebuilt.
     */
    var itemSize: Int = 0
    private val itemsContainer: LinearLayout
    /**
     * Two macro gaps, one between each pair of the three tiles, taken off the width before it is
     * split.
     */
    private val spacing =
        2 * ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_macro)
    private val separator: ZSeparator

    init {
        val layoutPlaceholder = findViewById<LinearLayout>(R.id.layout_placeholder)

        itemsContainer = LinearLayout(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
            ViewUtils.setPaddingDimens(this, pTop = R.dimen.sushi_spacing_macro, pBottom = R.dimen.sushi_spacing_micro)
        }

        separator = ZSeparator(ctx)
        separator.run {
            layoutParams = ViewGroup.MarginLayoutParams(
                MATCH_PARENT,
                ChatUiKitAccessor.getPixelOffset(R.dimen.border_stroke_width)
            )
            setSeparatorColor(ContextCompat.getColor(context, R.color.sushi_grey_300))
            setZSeparatorType(4)
        }
        ViewUtils.setMarginDimens(separator, top = R.dimen.sushi_spacing_macro, bottom = R.dimen.sushi_spacing_micro)
        // Adding at indices 1 and 2 puts the separator and grid right after the placeholder's
        // first child, which requires the placeholder to already hold at least one child.
        layoutPlaceholder.addView(separator, 1)
        layoutPlaceholder.addView(itemsContainer, 2)
    }

    /**
     * Only the third tile gets the overlay; if the row has fewer than three children, or the third
     * is not a FrameLayout, nothing is added.
     */
    private fun getMediaOverflowOverlayView() {
        val container = itemsContainer.getChildAt(2) as? FrameLayout
            ?: return
        val containerContext= context
        val overlayView = FrameLayout(containerContext).apply {
            layoutParams = LinearLayout.LayoutParams(itemSize, itemSize)
            setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_black))
            alpha = 0.7f
            setOnClickListener {
                // The click passes the whole filtered list, not just the hidden items.
                chatData2?.mediaList?.let { interaction?.onItemsChanged(it) }
            }
        }

        val textContext= context
        val textItem = ZTextView(textContext)
        textItem.run {
            layoutParams = LinearLayout.LayoutParams(itemSize, itemSize)
            gravity = Gravity.CENTER
        }

        ViewUtils.setLayoutGravity(Gravity.CENTER, container)
        // The label counts the items beyond the three tiles, e.g. 5 media items give "+2".
        ViewUtils.setTextData(textItem, TextData.create(
            37,
            text = "+${chatData2?.mediaList?.size?.minus(3)}",
            color = R.color.sushi_white
        ))
        container.addView(overlayView)
        container.addView(textItem)
    }

    /**
     * Only the first three items have tiles, so a matching key at index 3 or later changes
     * nothing; every matching item among the first three is rebound with isDownloading cleared.
     */
    fun updateItemByKey(key: String) {
        chatData2?.mediaList?.forEachIndexed { index, data ->
            if (index < 3 && data.key == key) {
                val child = itemsContainer.getChildAt(index) as?  ChatGenericAttachmentView
                child?.run {
                    data.isDownloading = false
                    setData(data)
                }
                // setData hides every child of the tile, so the third tile's overlay of the
                // further items is laid on it again.
                if (index == 2 && (chatData2?.mediaList?.size ?: 0) > 3) getMediaOverflowOverlayView()
            }
        }
    }

    override fun setData(data: ChatBubbleData2?) {
        super.setData(data)

        // Tiles from the previous binding are cleared even when the new data is not a
        // ChatBubbleData.
        itemsContainer.removeAllViews()
        if (data !is ChatBubbleData)
            return
        // Replaces the data object's own list with a copy holding only items whose path is
        // non-empty, so the counts used below exclude pathless media.
        data.setMediaList(data.mediaList?.filterTo(ArrayList()) { it.path.isNotEmpty() })
        // This reads the title of the data being bound.
        val isTitleEmpty = data.title?.isEmpty() ?: true
        if (data.mediaList?.size == 0) {
            itemsContainer.visibility = View.GONE
            separator.visibility = View.GONE
        } else {
            itemsContainer.visibility = View.VISIBLE
            // A title that is null counts as empty and hides the separator.
            separator.visibility = if (data.shouldShowSeparator && !isTitleEmpty) View.VISIBLE else View.GONE
        }
        this.chatData2 = data
        val mediaList = data.mediaList
        if (mediaList != null) {
            // Integer division, e.g. 600 px available and an 8 px macro spacing give (600 - 16) /
            // 3 = 194 px per tile.
            itemSize = (getAvailableWidth(false) - spacing) / 3
        }
        // Indices 0 to 2 become tiles and index 3 adds the overlay once; later indices are
        // ignored.
        chatData2?.mediaList?.forEachIndexed { index, data ->
            when (index) {
                in 0..2 -> {
                    val gridView =
                        data?.let { d ->
                            ChatGenericAttachmentView(context, interaction = interaction).apply {
                                layoutParams =
                                    FrameLayout.LayoutParams(itemSize, itemSize).apply {
                                        // Only the first two tiles get an end margin, which
                                        // matches the two gaps subtracted in spacing.
                                        marginEnd =
                                            if (index < 2) ChatUiKitAccessor.getPixelOffset(
                                                R.dimen.sushi_spacing_macro
                                            ) else 0
                                    }
                                setData(
                                    d
                                )
                            }
                        }
                    gridView?.let { itemsContainer.addView(gridView, index) }
                }

                3 -> {
                    getMediaOverflowOverlayView()
                }
            }
        }
    }

    /**
     * Combines the bubble and attachment callbacks so one listener can be passed both to the
     * superclass and to each tile.
     */
    interface MediaGridInteraction : TextBubbleView.TextBubbleInteraction, ChatGenericAttachmentView.AttachmentInteraction {
        fun onItemsChanged(items: List<ChatGenericMediaData>?)
    }
}
