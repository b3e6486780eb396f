/*
 * Turns a parsed form-selector config into the flat list of UI list items that a recycler screen
 * renders. The data class is filled by Gson from JSON and can be passed as a Parcelable.
 * buildSnippetItems adds items in display order: a leading dummy marker, the top header, the
 * primary selector, one selector row per item, the bottom text input, the bottom container, and a
 * trailing marker. The companion helpers each turn one sub-config into items, taking backgrounds
 * from snippetCuratorHelper.getBgConfigData with this config as the parent. Snippet and container
 * settings are applied to the finished list only once every item has been added.
 */
package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcelable

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.snippet.ImageTextSnippetType33Data
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.TextInputData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.copy
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

/**
 * Every section field is nullable, and each one that is null is left out of the output. No section
 * can make the build fail because it is missing.
 */
@Parcelize
data class FormElementSelectorActionType1Config(
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainerData? = null,
    @SerializedName("show_top_separator")
    @Expose
    val showTopSeparator: Boolean? = true,
    @SerializedName("single_selector")
    @Expose
    val primarySelector: FormElementHorizontalSingleSelectorType1PrimarySelectorConfig? = null,
    @SerializedName("items")
    @Expose
    val items: List<FormElementSelectorActionType1ItemConfig?>? = null,
    @SerializedName("bottom_text_input")
    @Expose
    val bottomTextInputData: TextInputConfig? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData? = null
) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {

    /**
     * Builds the list on Dispatchers.Default. The order of the add calls below is the order the
     * rows appear on screen.
     */
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        snippetLayoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> = withContext(Dispatchers.Default) {

        buildList<ListItem> {

            // firstOrNull returns null both when items is empty and when its first entry is null.
            // In either case the leading marker is built from a null id.
            val firstItemCell = items?.firstOrNull()?.identity
            val firstItemCellRedDotConfig = firstItemCell

            // A DummyViewData2 marker opens the block, and a matching marker is added after the
            // bottom container.
            add(
                DummyViewData2(
                    ListUtils2.getDummyViewId(firstItemCellRedDotConfig?.id)
                )
            )

            // The header helper appends straight into this builder, because it may add two
            // entries: the header and a separator.
            topContainer?.let {
                addTopSection(this@FormElementSelectorActionType1Config, snippetCuratorHelper, markdownParser, it, this)
            }

            primarySelector?.let {
                val primarySelectorSnippets = withContext(Dispatchers.Default) {
                    it.collectSnippetVR(snippetCuratorHelper, this@FormElementSelectorActionType1Config, markdownParser)
                }
                // A null result from collectSnippetVR adds nothing, while an empty list adds no
                // rows.
                primarySelectorSnippets?.let { snippets -> addAll(snippets) }
            }

            // Null entries in items are skipped, so a list of three entries with one null gives
            // two selector rows and their separators.
            items?.forEach {
                it?.let { item ->
                    addItemSection(this@FormElementSelectorActionType1Config, snippetCuratorHelper, markdownParser, item, this)
                }
            }

            bottomTextInputData?.let {
                add(createBottomTextSection(this@FormElementSelectorActionType1Config, snippetCuratorHelper, markdownParser, it))
            }

            bottomContainerData?.let {
                add(createBottomSection(this@FormElementSelectorActionType1Config, snippetCuratorHelper, markdownParser, it))
            }

            val lastItemCell = items?.firstOrNull()?.identity
            add(
                DummyViewData2(
                    ListUtils2.getDummyViewId(lastItemCell?.id)
                )
            )

            // Both calls get the whole built list, including the two markers. Snippet config is
            // applied before container config.
            snippetCuratorHelper.applySnippetConfig(this, this@FormElementSelectorActionType1Config)
            snippetCuratorHelper.applyContainerConfig(this, this@FormElementSelectorActionType1Config)
        }
    }

    /**
     * The helpers take the parent config as a parameter because they live in the companion object
     * and have no instance of their own.
     */
    companion object {
        /**
         * Adds the header row, and a separator right after it when one is requested. Both share
         * the background derived from topContainerData.
         */
        private suspend fun addTopSection(
            configData: FormElementSelectorActionType1Config,
            snippetCuratorHelper: SnippetCuratorHelper,
            markdownParser: MarkdownParser,
            topContainerData: TopContainerData,
            list: MutableList<ListItem>
        ) {
            val bgConfig = snippetCuratorHelper.getBgConfigData(topContainerData, configData, false)
            // The helper's result is treated as LeftImageWithTitleAndIconData so that its
            // bgConfigData can be overwritten with the derived background.
            val leftImageWithTitleAndIconData = (snippetCuratorHelper.getTopContainerData(topContainerData, markdownParser, false) as LeftImageWithTitleAndIconData)
            leftImageWithTitleAndIconData.bgConfigData = bgConfig
            list.add(leftImageWithTitleAndIconData)

            // Only a value of true adds the separator. A null, which Gson can set despite the true
            // default, hides it just as false does.
            if (configData.showTopSeparator == true) {
                val lineSeparatorData = snippetCuratorHelper.getLineSeparatorData()
                // The separator gets bgConfig.copy() rather than the same object that was assigned
                // to the header.
                lineSeparatorData.bgConfigData = bgConfig.copy()
                list.add(lineSeparatorData)
            }
        }

        /**
         * Builds the closing card of the block. The card keeps the container's top corners, and
         * its bottom corners are rounded by the config's border radius.
         */
        private suspend fun createBottomSection(
            configData: FormElementSelectorActionType1Config,
            snippetCuratorHelper: SnippetCuratorHelper,
            markdownParser: MarkdownParser,
            bottomContainerData: BottomContainerData
        ): ImageTextSnippetType33Data {
            val bgConfigData2: BgConfigData = snippetCuratorHelper.getBgConfigData(bottomContainerData, configData, false)
            // cornerRadius is an index that SpacingConfig maps to a dimen resource. A missing
            // border config uses index 0, and getDimension returns the size in pixels.
            val borderRadius = AppContextHolder.mContext.resources.getDimension(
                SpacingConfig.getDimenForIndex(configData.borderConfig?.cornerRadius ?: 0)
            )

            // Top corners keep the container's radii, bottom corners take the border radius
            val cornerRadii = listOf(
                bgConfigData2.cornerRadii?.getOrNull(0) ?: 0f,
                bgConfigData2.cornerRadii?.getOrNull(1) ?: 0f,
                bgConfigData2.cornerRadii?.getOrNull(2) ?: 0f,
                bgConfigData2.cornerRadii?.getOrNull(3) ?: 0f,
                borderRadius,
                borderRadius,
                borderRadius,
                borderRadius
            )

            // The fourth inset is forced to 0, and the first three come from paddings, with 0 for
            // any missing entry. For example, paddings [16, 8, 16, 8] give insets [16, 8, 16, 0].
            val bgConfigArgs = bgConfigData2.copy(
                cornerRadii = cornerRadii,
                insets = listOf(
                    bgConfigData2.paddings.getOrNull(0) ?: 0,
                    bgConfigData2.paddings.getOrNull(1) ?: 0,
                    bgConfigData2.paddings.getOrNull(2) ?: 0,
                    0
                )
            )

            // leftImage supplies both the static start image and the start Lottie data below. A
            // null leftImage leaves both unset.
            val leftImageData = bottomContainerData.leftImage?.toImageData()
            val titleTextData = bottomContainerData.title?.toTextData(markdownParser)

            // This inner background adds only start and end padding around the text. The card's
            // own look comes from containerBgConfigData.
            val insetText = BgConfigData(
                paddingStartRes = R.dimen.sushi_spacing_femto,
                paddingEndRes = R.dimen.sushi_spacing_femto
            )
            // The container's margin and padding are merged into one layout config for the card.
            val insetCombineSnippet = ZMInsetConfig.combineLayoutConfigs(bottomContainerData.margin, bottomContainerData.padding)

            val loaderData = bottomContainerData.leftImage?.buildLottieData()

            val imageTextSnippetType33Data = ImageTextSnippetType33Data(
                startImageData = leftImageData,
                titleData = titleTextData,
                containerBgConfigData = bgConfigArgs,
                startLottieData = loaderData,
                bgConfigData = insetText,
                layoutConfigData = insetCombineSnippet
            )
            return imageTextSnippetType33Data
        }

        /**
         * Builds an editable text field from TextInputConfig. Where a setting is missing, it
         * allows multi-line input with no line cap and allows navigation.
         */
        private suspend fun createBottomTextSection(
            configData: FormElementSelectorActionType1Config,
            snippetCuratorHelper: SnippetCuratorHelper,
            markdownParser: MarkdownParser,
            textInputData: TextInputConfig
        ): TextInputData {
            val title = textInputData.title?.toTextData(markdownParser)
            val hint = textInputData.placeholderText?.value
            // The identity id is passed as typeToEmit, which ties the text entered to that key.
            val keyValuePairs = textInputData.identity?.id
            val singleLine = textInputData.singleLine ?: false
            val minLines = textInputData.minLines ?: 0
            // A null maxLines becomes Int.MAX_VALUE and a null minLines becomes 0, which means no
            // upper or lower bound.
            val maxLines = textInputData.maxLines ?: Int.MAX_VALUE
            val allowNavigation = textInputData.allowNavigation ?: true

            val inputDataSnippet = TextInputData(
                null,
                null,
                title,
                hint,
                typeToEmit = keyValuePairs,
                imeOptions = 5,
                isPassword = false,
                maxLines = maxLines,
                minLines = minLines,
                isEditable = true,
                singleLine = singleLine,
                clearFocusOnDone = true,
                allowNavigation = allowNavigation
            )

            val bgConfig = snippetCuratorHelper.getBgConfigData(textInputData, configData, false)
            // Corner radii are cleared and end padding is set to the femto spacing, so the field
            // draws as a square-cornered band inside the block.
            inputDataSnippet.bgConfigData = bgConfig.copy(
                paddingEndRes = R.dimen.sushi_spacing_femto,
                cornerRadii = null
            )
            inputDataSnippet.layoutConfigData = ZMInsetConfig.combineLayoutConfigs(textInputData.margin, textInputData.padding)
            return inputDataSnippet
        }

        /**
         * Appends one selector row, with its optional top and bottom separators around it. All
         * three use the same adjusted background.
         */
        private suspend fun addItemSection(
            configData: FormElementSelectorActionType1Config,
            snippetCuratorHelper: SnippetCuratorHelper,
            markdownParser: MarkdownParser,
            selectorActionType1ItemConfig: FormElementSelectorActionType1ItemConfig,
            list: MutableList<ListItem>
        ) {
            val bgConfig = snippetCuratorHelper.getBgConfigData(selectorActionType1ItemConfig, configData, false)
            // Corner radii are dropped for rows, like for the text input. This lets stacked rows
            // and separators join without rounded gaps.
            val bgConfig2 = bgConfig.copy(
                paddingEndRes = R.dimen.sushi_spacing_femto,
                cornerRadii = null
            )

            selectorActionType1ItemConfig.snippetItemConfig?.topSeparator?.let {
                val topSeparator = it.toLineSeparatorData()
                // Each separator gets its own copy of bgConfig2, so it keeps the row's padding and
                // square corners.
                topSeparator.bgConfigData = bgConfig2.copy()
                list.add(topSeparator)
            }

            // itemTag and groupId below both come from identity.id, so the tag and the key of a
            // row are the same value.
            val itemTag = selectorActionType1ItemConfig.identity?.id
            val itemId = selectorActionType1ItemConfig.placeholderText?.toMarkdownText(markdownParser)

            val margin = ZMInsetConfig.combineLayoutConfigs(selectorActionType1ItemConfig.margin, selectorActionType1ItemConfig.padding)

            val clickActionData = selectorActionType1ItemConfig.clickAction

            val redDotConfig = selectorActionType1ItemConfig.identity

            val titleTextData = selectorActionType1ItemConfig.title?.toTextData(markdownParser)
            // The default selection is passed as the raw string value of selectedValueText, or
            // null when that value is absent.
            val isSelectedByDefault = selectorActionType1ItemConfig.selectedValueText?.value

            // The border color from the config wins. When there is none, the stroke color falls
            // back to the theme's colorTertiaryVariant.
            val radioSelectedColor = selectorActionType1ItemConfig.borderConfig?.borderColor?.resolveColor() ?: AppContextHolder.mContext.resources.getColor(R.color.colorTertiaryVariant, AppContextHolder.mContext.theme)

            val radioDeselectedTextData = selectorActionType1ItemConfig.selectorInfoText?.toTextData(markdownParser)

            val radioSelectedTextData = selectorActionType1ItemConfig.footerText?.toTextData(markdownParser)
            val groupId = selectorActionType1ItemConfig.identity?.id
            val itemGroupType = selectorActionType1ItemConfig.identity?.type()
            val radioCloseIcon = selectorActionType1ItemConfig.selectorRightIcon?.toIconData()

            // A missing isFormElementNecessary counts as true and is passed on as isMandatory.
            val shouldCloseOtherGroupItems = selectorActionType1ItemConfig.isFormElementNecessary ?: true

            // The first ten arguments are positional, so their order must match the
            // FormElementSelectorData constructor. The false in the eighth slot is fixed for every
            // row.
            list.add(
                FormElementSelectorData(
                    itemTag,
                    titleTextData,
                    itemId,
                    isSelectedByDefault,
                    radioCloseIcon,
                    itemGroupType,
                    radioDeselectedTextData,
                    false,
                    radioSelectedTextData,
                    redDotConfig,
                    selectorStrokeColor = radioSelectedColor,
                    key = groupId,
                    layoutConfigData = margin,
                    bgConfigData = bgConfig2,
                    clickAction = clickActionData,
                    isMandatory = shouldCloseOtherGroupItems
                )
            )

            // The bottom separator is added after the row, so the visual order is the top
            // separator, then the row, then the bottom separator.
            selectorActionType1ItemConfig.snippetItemConfig?.bottomSeparator?.let {
                val bottomSeparator = it.toLineSeparatorData()
                bottomSeparator.bgConfigData = bgConfig2.copy()
                list.add(bottomSeparator)
            }
        }
    }
}
