/*
 * Turns a selection form element, loaded from JSON through Gson, into a flat list of rows for
 * display, and copies it to and from an Android Parcel. The build path can add a header with a
 * separator, adds one row block per non-null item, runs the shared divider step, and finally puts
 * an optional parent "select all" checkbox at the top. Multi-select items become checkbox rows and
 * single-select items become radio rows. The Parcel writer and the CREATOR must use the same field
 * order and the same presence flags.
 */
package com.application.services.partner.ui.snippet.model.formelements

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.application.services.uikit.utils.copyWith

/**
 * Every property has a default, so keys missing from the JSON fall back to no header, no items, no
 * parent selector, no minimum selection and no icon color.
 */
data class FormElementSelectionType1Config(
    @field:Expose
    @field:SerializedName("is_multi_select")
    val isMultiSelect: Boolean = false,
    @field:Expose
    @field:SerializedName("top_container")
    val topContainer: TopContainerData? = null,
    @field:Expose
    @field:SerializedName("items")
    val items: List<FormElementSelectionType1ItemConfig?>? = null,
    @field:Expose
    @field:SerializedName("parent_selector")
    val parentSelector: FormElementSelectionType1ItemConfig? = null,
    @field:Expose
    @field:SerializedName("min_selection_count")
    val minSelectionCount: Int = 0,
    @field:Expose
    @field:SerializedName("selection_icon_color")
    val selectionIconColor: ColorConfig? = null,
) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {
    /**
     * Runs on Dispatchers.Default. With a top container, two non-null items and a parent selector,
     * it yields the header, a separator, the rows for both items plus any dividers, and then the
     * parent row inserted at index 0.
     */
    override suspend fun buildSnippetItems(
        scopeProvider: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        context: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator,
    ): List<ListItem> =
        withContext(Dispatchers.Default) {
            val models = mutableListOf<ListItem>()

            // The header and its separator both get background data that comes from a single
            // getBgConfigData call.
            topContainer?.let { topContainerConfig ->
                val bgConfigData =
                    scopeProvider.getBgConfigData(topContainerConfig, this@FormElementSelectionType1Config, false)
                // top container
                models.add(
                    scopeProvider
                        .getTopContainerData(topContainerConfig, markdownParser, isLtr = false)
                        .apply {
                            this.bgConfigData = bgConfigData
                        },
                )
                // line separator
                models.add(
                    scopeProvider.getLineSeparatorData().apply {
                        this.bgConfigData = bgConfigData.copyWith()
                    },
                )
            }

            // Null entries in the list are skipped, so they produce no rows.
            items?.forEach {
                if (it != null) {
                    models.addAll(
                        collectItemModels(
                            this@FormElementSelectionType1Config,
                            it,
                            markdownParser,
                            scopeProvider,
                            isMultiSelect,
                            minSelectionCount,
                        ),
                    )
                }
            }

            // The parent row is added only after this call, so it is not in the list that
            // addDividers receives.
            SnippetCuratorHelper.addDividers(models, this@FormElementSelectionType1Config)

            // prepend parent container at the 0th index
            parentSelector?.let {
                // The background is built from the parent item alone, with no snippet config
                // passed in.
                val bgForContainers = it.buildBgConfigV2(snippetConfig = null)
                // The "SELECT_ALL" payload marks this checkbox as the parent, and its minimum
                // selection count is fixed at 0 whatever the config says.
                models.add(
                    0,
                    createItemRenderer(
                        item = it,
                        markdownParser = markdownParser,
                        bgConfigData = bgForContainers,
                        payload = "SELECT_ALL",
                        minSelectionCount = 0,
                    ),
                )
            }

            models
        }

    /**
     * Returns the rows for one item: an optional top separator, then one checkbox or radio row,
     * then an optional bottom separator. That gives one to three entries.
     */
    private suspend fun collectItemModels(
        config: FormElementSelectionType1Config,
        item: FormElementSelectionType1ItemConfig,
        markdownParser: MarkdownParser,
        scopeProvider: SnippetCuratorHelper,
        isMultiSelect: Boolean,
        minSelectionCount: Int,
    ): List<ListItem> {
        val outList = mutableListOf<ListItem>()
        // The item background has its top padding replaced with the femto spacing and its bottom
        // padding cleared before any row uses it.
        val bgConfigData =
            scopeProvider.getBgConfigData(item, config, false)
                .copyWith(topPadding = R.dimen.sushi_spacing_femto, bottomPadding = null)
        val itemConfig = item.snippetItemConfig
        // A top separator is added only when the item has snippet config and that config defines
        // topSeparator.
        if (itemConfig != null && itemConfig.topSeparator != null) {
            outList.add(itemConfig.topSeparator.toLineSeparatorData().apply { this.bgConfigData = bgConfigData.copyWith() })
        }

        // Multi-select items reuse the checkbox builder with no payload and the config's minimum
        // selection count. Single-select items get a radio row, which also carries subtitle2, a
        // left icon, search data and a left image.
        if (isMultiSelect) {
            outList.add(
                config.createItemRenderer(
                    item = item,
                    markdownParser = markdownParser,
                    bgConfigData = bgConfigData,
                    payload = null,
                    minSelectionCount = minSelectionCount,
                ),
            )
        } else {
            outList.add(
                TextWithRightRadioModel(
                    title = item.title?.value,
                    titleData = item.title?.toTextData(markdownParser),
                    subtitleData = item.subtitle?.toTextData(markdownParser),
                    subtitle2Data = item.subtitle2?.toTextData(markdownParser),
                    titleIcon = item.leftIcon?.toIconData(),
                    isSelected = item.isSelected,
                    selectionIconColor = item.selectionIconColor?.resolveColor() ?: config.selectionIconColor?.resolveColor(),
                    identifier = item.identity,
                    layoutConfigData =
                        ZMInsetConfig.combineLayoutConfigs(
                            margin = item.margin,
                            padding = item.padding,
                        ),
                    bgConfigData = bgConfigData,
                    searchConfigData = item.searchConfig?.toSearchData(),
                    radioImage = item.leftImage?.toImageData(),
                ),
            )
        }

        // The bottom separator carries the item's search data, unlike the top separator.
        if (itemConfig != null && itemConfig.bottomSeparator != null) {
            outList.add(
                itemConfig.bottomSeparator.toLineSeparatorData(searchData = item.searchConfig?.toSearchData())
                    .apply {
                        this.bgConfigData = bgConfigData.copyWith()
                    },
            )
        }
        return outList.toList()
    }

    /**
     * Builds a checkbox row for both the per-item rows and the parent selector. A row is enabled
     * exactly when the item is not marked disabled.
     */
    private suspend fun createItemRenderer(
        item: FormElementSelectionType1ItemConfig,
        markdownParser: MarkdownParser,
        bgConfigData: BgConfigData?,
        payload: Any?,
        minSelectionCount: Int,
    ) = TextWithRightCheckboxModel(
        title = item.title?.value,
        titleData = item.title?.toTextData(markdownParser),
        subtitleData = item.subtitle?.toTextData(markdownParser),
        isSelected = item.isSelected,
        selectionIconColor = item.selectionIconColor?.resolveColor() ?: selectionIconColor?.resolveColor(),
        layoutConfigData =
            ZMInsetConfig.combineLayoutConfigs(
                margin = item.margin,
                padding = item.padding,
            ),
        identifier = item.identity,
        isEnabled = !item.isDisabled,
        bgConfigData = bgConfigData,
        payload = payload,
        minSelectionCount = minSelectionCount,
    )

    override fun describeContents() = 0

    /**
     * Each nullable field is written as a presence int, 0 for absent and 1 for present, followed
     * by its content. isMultiSelect is written as 1 or 0 and minSelectionCount as a raw int. The
     * CREATOR must read these values back in exactly this order.
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) = with(out) {
        writeInt(if (isMultiSelect) 1 else 0)
        if (topContainer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            topContainer.writeToParcel(this, flags)
        }
        if (items == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The list size is written after the list flag. For example, a list of [a, null, b]
            // writes 1, 3, then 1 followed by a's content, then 0, then 1 followed by b's content.
            writeInt(items.size)
            items.forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }
        if (parentSelector == null) {
            writeInt(0)
        } else {
            writeInt(1)
            parentSelector.writeToParcel(this, flags)
        }
        writeInt(minSelectionCount)
        if (selectionIconColor == null) {
            writeInt(0)
        } else {
            writeInt(1)
            selectionIconColor.writeToParcel(this, flags)
        }
    }

    /**
     * The named arguments are evaluated in the order they are written, which matches the order in
     * writeToParcel. Moving one of them would shift every read that comes after it.
     */
    companion object CREATOR : Parcelable.Creator<FormElementSelectionType1Config> {
        override fun createFromParcel(parcel: Parcel) =
            FormElementSelectionType1Config(
                isMultiSelect = parcel.readInt() != 0,
                topContainer = with(parcel) {
                    if (readInt() == 0) {
                        null
                    } else {
                        TopContainerData.CREATOR.createFromParcel(this)
                    }
                },
                items = with(parcel) {
                    if (readInt() == 0) {
                        null
                    } else {
                        // Reads the element count and then, for each slot, a presence flag. A flag
                        // of 0 gives null, so null positions in the list are kept.
                        List(readInt()) {
                            if (readInt() == 0) {
                                null
                            } else {
                                // Item configs are rebuilt through the kotlinx.parcelize creator,
                                // while the top container and the color use their own CREATOR
                                // objects.
                                parcelableCreator<FormElementSelectionType1ItemConfig>().createFromParcel(this)
                            }
                        }
                    }
                },
                parentSelector = with(parcel) {
                    if (readInt() == 0) {
                        null
                    } else {
                        parcelableCreator<FormElementSelectionType1ItemConfig>().createFromParcel(this)
                    }
                },
                minSelectionCount = parcel.readInt(),
                selectionIconColor = with(parcel) {
                    if (readInt() == 0) {
                        null
                    } else {
                        ColorConfig.CREATOR.createFromParcel(this)
                    }
                },
            )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<FormElementSelectionType1Config>(size)
    }
}
