/*
 * Turns chat snippet response data into SnippetItem entries appended to a list the caller owns,
 * and styles each one from its parent and child configs. collectSingleSnippet adds at most one
 * item for a child. collectItemListSnippets expands a list response into an optional header
 * followed by its typed items. Both run the same steps in the same order: spacing, corner radius,
 * parent background, then border. Spacing has to come before radius, because applyCornerRadius
 * reads itemSpacing.top and itemSpacing.bottom to choose between parent and child radii.
 */
package com.zomato.chatsdk.curator

import android.view.ViewGroup
import com.zomato.chatsdk.chatcorekit.network.response.BlankCanvasData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusListener
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigListener
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownCheckboxSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * Holds no state; each method only mutates the item it is given or appends to the list passed in.
 */
object ChatSnippetBuilder {

    /**
     * index is this child's position among the parent's children and lastChildIndex is the last
     * such position; both are passed to the radius step so only the outermost children get the
     * parent's corners.
     */
    fun collectSingleSnippet(
        snippetDataParent: ChatSnippetResponseData?,
        snippetDataChild: ChatSnippetResponseData,
        newList: ArrayList<SnippetItem>,
        index: Int,
        lastChildIndex: Int
    ) {
        // The item is chosen by the runtime type of snippetData; any type not matched gives null,
        // so nothing is appended.
        val itemsList = (
            when (snippetDataChild.snippetData) {
                is ZSeparatorWithTextData -> {
                    snippetDataChild.snippetData
                }

                is SnippetHeaderType4DataV2 -> {
                    snippetDataChild.snippetData
                }

                is EmptySnippetData -> {
                    snippetDataChild.snippetData
                }

                is ActionSnippetType2Data -> {
                    // Builds a full-width, wrap-height button renderer that keeps the action's id;
                    // missing text becomes an empty string and a missing bgColor falls back to
                    // theme shade 500. If buttonData is null, no item is produced.
                    val actionSnippetData = snippetDataChild.snippetData as ActionSnippetType2Data
                    actionSnippetData.buttonData?.let { buttonData ->
                        ZButtonItemRendererData(
                            zButtonItemData = ZButtonItemData(
                                width = ViewGroup.LayoutParams.MATCH_PARENT,
                                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                                type = buttonData.type,
                                size = buttonData.size,
                                text = TextData2(text = buttonData.text ?: ""),
                                clickAction = buttonData.clickAction,
                                bgColor = buttonData.bgColor ?: ColorData(
                                    type = "theme",
                                    colorShade = "500"
                                ),
                                zButtonSnippetItemId = buttonData.identificationData?.id
                            ),
                            id = actionSnippetData.id
                        )
                    }
                }

                is ZMultiSelectDropdownCheckboxSnippetData -> {
                    snippetDataChild.snippetData
                }

                else -> {
                    null
                }
            }
            )

        (itemsList as? SnippetItem)?.let {
            // A standalone item is both first and last, so it gets top and bottom spacing and full
            // corner radius.
            applyItemSpacing(it, snippetDataChild, true, true)
            applyFullCornerRadius(it, snippetDataParent, snippetDataChild, index, lastChildIndex)
            applyBgColor(it, snippetDataParent)
            applyBorder(it, snippetDataChild)
            newList.add(it)
        }
    }

    /**
     * Appends the list's header, if any, and then every item whose class matches the snippet type,
     * styling each one as a member of one block.
     */
    fun collectItemListSnippets(
        snippetDataParent: ChatSnippetResponseData?,
        snippetDataChild: ChatSnippetResponseData,
        newList: ArrayList<SnippetItem>,
        index: Int,
        lastChildIndex: Int
    ) {
        // layoutData.snippetType takes precedence over type, and it decides which item class the
        // loop below accepts.
        val snippetType = snippetDataChild.layoutData?.snippetType ?: snippetDataChild.type
        val snippetItemListResponse = snippetDataChild.snippetData as? SnippetItemListResponse<*>
        (snippetItemListResponse?.header?.let { item ->
            when (item.type) {
                "snippet_header_type_4" -> item.data?.let { headerData ->
                    headerData as? SnippetHeaderType4DataV2
                }
                else -> null
            }
        })?.let {
            // The header is passed to the radius step with a null child, so it only gets parent
            // radii: top when index is 0, bottom when index equals lastChildIndex. Without a
            // parent it gets none, and its type never reaches the listener stage.
            applyItemSpacing(it, snippetDataChild, true, true)
            applyFullCornerRadius(it, snippetDataParent, null, index, lastChildIndex)
            applyBgColor(it, snippetDataParent)
            applyBorder(it, snippetDataChild)
            newList.add(it)
        }
        (snippetDataChild.snippetData as? SnippetItemListResponse<*>)?.items?.forEachIndexed { iIndex, iItem ->
            (when (snippetType) {
                "v2_image_text_snippet_type_37" -> {
                    // Items that do not cast to the class for this snippetType are dropped
                    // silently, and the loop continues with the next item.
                    iItem as? V2ImageTextSnippetDataType37
                }

                "v2_image_text_snippet_type_9" -> {
                    iItem as? V2ImageTextSnippetDataType9
                }

                "v2_image_text_snippet_type_79" -> {
                    iItem as? V2ImageTextSnippetType79Data
                }

                else -> null
            })?.let {
                // With three items, item 0 gets top spacing, item 2 gets bottom spacing, and item
                // 1 gets only start and end, so the list reads as one block.
                applyItemSpacing(it, snippetDataChild, iIndex == 0, iIndex == (snippetItemListResponse?.items?.size ?: 0) - 1)
                // The same first and last flags decide which edges can receive a radius.
                applyCornerRadius(it, snippetDataParent, snippetDataChild, index, lastChildIndex, iIndex == 0, iIndex == (snippetItemListResponse?.items?.size ?: 0) - 1)
                applyBgColor(it, snippetDataParent)
                applyBorder(it, snippetDataChild)
                newList.add(it)
            }
        }
    }

    /**
     * itemSpacing is replaced by a fresh ItemSpacing on every call, so any earlier top or bottom
     * is cleared. Start and end are always copied and become null when the config lacks them. Any
     * SpacingConfigListener receives the child's spacingConfig whatever the flags are.
     */
    fun applyItemSpacing(
        snippetItem: SnippetItem,
        snippetDataChild: ChatSnippetResponseData,
        applyTop: Boolean,
        applyBottom: Boolean
    ) {
        (snippetItem as? BaseSnippetData)?.apply {
            itemSpacing = ItemSpacing().apply {
                start = snippetDataChild.snippetConfig?.itemSpacing?.start
                end = snippetDataChild.snippetConfig?.itemSpacing?.end
            }
        }

        // Top and bottom are set only on the flagged edges and stay null otherwise, which the
        // radius step later reads.
        if (applyTop) {
            (snippetItem as? BaseSnippetData)?.itemSpacing?.top =
                snippetDataChild.snippetConfig?.itemSpacing?.top
        }

        if (applyBottom) {
            (snippetItem as? BaseSnippetData)?.itemSpacing?.bottom =
                snippetDataChild.snippetConfig?.itemSpacing?.bottom
        }

        (snippetItem as? SpacingConfigListener)?.setSpacingConfig(snippetDataChild.spacingConfig)
    }

    /**
     * Treats the item as both first and last in its list, so only the child's position within the
     * parent limits the radii.
     */
    fun applyFullCornerRadius(
        snippetItem: SnippetItem,
        snippetDataParent: ChatSnippetResponseData?,
        snippetDataChild: ChatSnippetResponseData?,
        index: Int,
        lastChildIndex: Int
    ) {
        applyCornerRadius(snippetItem, snippetDataParent, snippetDataChild, index, lastChildIndex, true, true)
    }

    /**
     * Does nothing without a parent. Otherwise it overwrites bgColor with the parent's
     * BlankCanvasData colour, or with null when the parent's snippetData is another type.
     */
    fun applyBgColor(
        snippetItem: SnippetItem,
        snippetDataParent: ChatSnippetResponseData?
    ) {
        snippetDataParent?.let { nnSnippetDataParent ->
            (snippetItem as? BackgroundColorProvider)?.bgColor = (
                (nnSnippetDataParent.snippetData as? BlankCanvasData)?.bgColor
            )
        }
    }

    /**
     * Callers pass the child here, so the border comes from the child's snippetConfig and is set
     * to null when it has none.
     */
    fun applyBorder(
        snippetItem: SnippetItem,
        snippetDataParent: ChatSnippetResponseData
    ) {
        (snippetItem as? BaseSnippetData)?.apply {
            border = snippetDataParent.snippetConfig?.borderData
        }
    }

    /**
     * Works in two stages: first it stores topRadius and bottomRadius on any BaseSnippetData, then
     * it pushes per-corner radii to a CornerRadiusListener for the four listed item classes only.
     */
    fun applyCornerRadius(
        snippetItem: SnippetItem,
        snippetDataParent: ChatSnippetResponseData?,
        snippetDataChild: ChatSnippetResponseData?,
        index: Int,
        lastChildIndex: Int,
        isFirstInList: Boolean,
        isLastInList: Boolean
    ) {
        (snippetItem as? BaseSnippetData)?.apply {
            // With a parent, the top radius comes from the parent's config only for child 0 and
            // the first list item. Example: parent top 12, index 0, iIndex 0 gives 12f, while
            // iIndex 1 gives null. Without a parent, the child's config is used for the first
            // item.
            topRadius = if (snippetDataParent != null) {
                if (index == 0) {
                    if (isFirstInList) {
                        snippetDataParent.snippetConfig?.topRadius?.toFloat()
                    } else {
                        null
                    }
                }
                else {
                    null
                }
            } else {
                if (isFirstInList) {
                    snippetDataChild?.snippetConfig?.topRadius?.toFloat()
                } else {
                    null
                }
            }
            // This mirrors the top case, using lastChildIndex and isLastInList against
            // bottomRadius.
            bottomRadius = if (snippetDataParent != null) {
                if (index == lastChildIndex) {
                    if (isLastInList) {
                        snippetDataParent.snippetConfig?.bottomRadius?.toFloat()
                    } else {
                        null
                    }
                }
                else {
                    null
                }
            } else {
                if (isLastInList) {
                    snippetDataChild?.snippetConfig?.bottomRadius?.toFloat()
                } else {
                    null
                }
            }
        }

        // Other item types keep only the stage-one radii and receive no callback.
        when (snippetItem) {
            is V2ImageTextSnippetType79Data, is V2ImageTextSnippetDataType37, is V2ImageTextSnippetDataType9, is ZMultiSelectDropdownCheckboxSnippetData -> {
                // If stage one gave a top radius of 12, there is no top spacing, and the child's
                // top is 8, the corners stay 12. If top spacing is set, they become 8. Non-first
                // items get 0f.
                if (snippetDataParent != null) {
                    // The item's own radius is kept only when it has one and no spacing on that side
                    val itemSpacingRequired =
                        if (isFirstInList) (snippetItem as? BaseSnippetData)?.topRadius == null || ((snippetItem as? BaseSnippetData)?.itemSpacing?.top != null) else false
                    // Inner edges get 0f rather than null, so the corners between list items are
                    // explicitly square.
                    val topRadius =
                        if (isFirstInList) {
                            if (itemSpacingRequired) {
                                snippetDataChild?.snippetConfig?.topRadius?.toFloat()
                            } else {
                                (snippetItem as? BaseSnippetData)?.topRadius
                            }
                        } else 0f

                    // This is the bottom-edge counterpart, using bottomRadius and
                    // itemSpacing.bottom against the last item.
                    val itemSpacingRequiredBottom =
                        if (isLastInList) (snippetItem as? BaseSnippetData)?.bottomRadius == null || ((snippetItem as? BaseSnippetData)?.itemSpacing?.bottom != null) else false
                    val bottomRadius =
                        if (isLastInList) {
                            if (itemSpacingRequiredBottom) {
                                snippetDataChild?.snippetConfig?.bottomRadius?.toFloat()
                            } else {
                                (snippetItem as? BaseSnippetData)?.bottomRadius
                            }
                        } else 0f

                    (snippetItem as? CornerRadiusListener)?.onCornerRadiusChanged(
                        SnippetCornerRadiusData(
                            topLeftRadius = topRadius,
                            topRightRadius = topRadius,
                            bottomLeftRadius = bottomRadius,
                            bottomRightRadius = bottomRadius,
                        )
                    )
                } else {
                    (snippetItem as? CornerRadiusListener)?.onCornerRadiusChanged(
                        SnippetCornerRadiusData(
                            topLeftRadius = if (isFirstInList) {
                                // Without a parent, the child's own config radii are applied on
                                // the outer edges of the list and 0f on the inner edges; they are
                                // null if the config has no radius.
                                snippetDataChild?.snippetConfig?.topRadius?.toFloat()
                            } else 0f,
                            topRightRadius = if (isFirstInList) {
                                snippetDataChild?.snippetConfig?.topRadius?.toFloat()
                            } else 0f,
                            bottomLeftRadius = if (isLastInList) {
                                snippetDataChild?.snippetConfig?.bottomRadius?.toFloat()
                            } else 0f,
                            bottomRightRadius = if (isLastInList) {
                                snippetDataChild?.snippetConfig?.bottomRadius?.toFloat()
                            } else 0f,
                        )
                    )
                }
            }
        }
    }
}
