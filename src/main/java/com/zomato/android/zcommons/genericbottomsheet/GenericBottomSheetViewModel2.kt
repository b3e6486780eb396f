package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ApiBaseUrlProvider
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.android.zcommons.utils.SpacingConfig
import com.zomato.android.zcommons.utils.ThemeUtilsKt
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.ThemeMode
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ThemeConfig
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data

/**
 * Snippet interaction callbacks are not handled here. They are forwarded to
 * snippetInteractionProvider through Kotlin delegation.
 */
class GenericBottomSheetViewModel2(
    var bottomSheetData: GenericBottomSheetData?,
    private val snippetInteractionProvider: SnippetInteractionListener
) : BaseCommonsKitViewModel(), SnippetInteractionListener by snippetInteractionProvider,
    GenericBottomSheetViewModel {

    var expanded = false
    val itemsLiveData: MutableLiveData<List<SnippetItem>> = MutableLiveData()
    val primaryButtonLiveData: MutableLiveData<ButtonData> = MutableLiveData()
    val secondaryButtonLiveData: MutableLiveData<ButtonData> = MutableLiveData()
    val textLiveData: MutableLiveData<TextData?> = MutableLiveData()
    val subtitleData: MutableLiveData<TextData?> = MutableLiveData()
    val snackBarData: MutableLiveData<GenericBottomSheetData.SnackBarData> = MutableLiveData()
    val overlayData: MutableLiveData<NitroOverlayData?> = MutableLiveData()

    init {
        // Created and not kept
        MutableLiveData<Any?>()
    }

    val autoScrollEvent: SingleLiveEvent<GenericBottomSheetData.AutoScrollConfig?> = SingleLiveEvent()

    init {
        // Created and not kept
        Pair(null, null)
    }

    val bottomSheetConfig: MutableLiveData<GenericBottomSheetData.BottomSheetConfigData> =
        MutableLiveData()
    /**
     * This flag is not tied to primaryButtonLiveData, so it must be set separately whenever a
     * primary button is posted.
     */
    var hasPrimaryButton = false
    val footerData: MutableLiveData<RvPayload> = MutableLiveData()
    val horizontalBottomButtonsLiveData: MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons> =
        MutableLiveData()
    val headerData: MutableLiveData<GenericBottomSheetData.Header> = MutableLiveData()
    /**
     * As a SingleLiveEvent, closeEvent delivers each close request once. A re-subscribing
     * observer, for example after rotation, does not receive it again.
     */
    val closeEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val durationLiveData = MutableLiveData<Double>()

    /**
     * Rewrites spacing on the given items in place, so the caller's list objects change and the
     * list itself is not copied. When shouldSkipCustomCuration is true nothing is touched. A null
     * bottomSheetData counts as false, so curation runs. Values set here are dimension resource
     * ids, not pixels, except the image size for ImageTextSnippetDataType30.
     */
    fun applySnippetSpacing(items: List<SnippetItem>) {
        val isEdgeToEdge = bottomSheetData?.shouldSkipCustomCuration ?: false
        if (isEdgeToEdge) return

        var prevSnippet: SnippetItem? = null
        // The when picks the first matching branch. If one item matches several of these types,
        // only the earliest branch applies, so reordering the branches can change its spacing.
        items.forEachIndexed { index, item ->
            when (item) {
                is ZTextViewSnippetData -> {
                    // This edits the existing layoutConfigData, so fields not set here keep their
                    // incoming values. The branches that assign a new LayoutConfigData instead
                    // discard all earlier layout values.
                    item.textViewItemData.layoutConfigData.apply {
                        paddingStart =
                            R.dimen.sushi_spacing_page_side
                        paddingEnd =
                            R.dimen.sushi_spacing_page_side
                        marginTop = R.dimen.sushi_spacing_page_side
                    }
                    // The secondary text is optional, so nothing happens when it or its layout
                    // config is null. Its top margin is smaller than the primary's, which keeps it
                    // close to the primary text.
                    item.secondaryTextViewItemData?.layoutConfigData?.apply {
                        paddingStart =
                            R.dimen.sushi_spacing_page_side
                        paddingEnd =
                            R.dimen.sushi_spacing_page_side
                        marginTop = R.dimen.sushi_spacing_micro
                    }
                }

                is V2ImageTextSnippetDataType14 -> {
                    // Assigning a fresh LayoutConfigData replaces any server-sent layout, leaving
                    // only the four paddings set here.
                    item.layoutConfig =
                        LayoutConfigData().apply {
                            paddingTop =
                                R.dimen.sushi_spacing_page_side
                            paddingBottom =
                                R.dimen.sushi_spacing_page_side
                            paddingEnd =
                                R.dimen.sushi_spacing_page_side
                            paddingStart =
                                R.dimen.sushi_spacing_page_side
                        }
                }

                is ImageTextSnippetDataType37 -> {
                    item.layoutConfig =
                        LayoutConfigData().apply {
                            marginTop = R.dimen.sushi_spacing_page_side
                            marginBottom = R.dimen.sushi_spacing_base
                            paddingStart = R.dimen.sushi_spacing_page_side
                            paddingEnd = R.dimen.sushi_spacing_page_side
                        }
                }

                is V2ImageTextSnippetDataType10 -> {
                    when {
                        item is V2ImageTextSnippetDataType10 -> {
                            item.layoutConfig =
                                LayoutConfigData().apply {
                                    marginTop = R.dimen.sushi_spacing_base
                                    marginStart = R.dimen.sushi_spacing_base
                                    marginEnd = R.dimen.sushi_spacing_base
                                    marginBottom = R.dimen.sushi_spacing_base
                                }
                        }

                        // This condition checks whether the next item is a TextSnippetType10Data.
                        // The lookup uses index + 1, so for the last item it asks for a position
                        // past the end of the list.
                        ListUtils2.getItemAt(index + 1, items) is TextSnippetType10Data -> {
                            item.layoutConfig =
                                LayoutConfigData().apply {
                                    paddingTop = R.dimen.sushi_spacing_mini
                                    paddingBottom = R.dimen.sushi_spacing_mini
                                    marginTop = R.dimen.sushi_spacing_page_side
                                    marginBottom = R.dimen.sushi_spacing_page_side
                                    marginEnd = R.dimen.sushi_spacing_page_side
                                    marginStart = R.dimen.sushi_spacing_page_side
                                }
                        }
                    }
                }

                is SnippetData2 -> {
                    // Only a SnippetData2 whose first child is a PlanWidgetSnippetType3Data gets
                    // end spacing. Any other SnippetData2 keeps whatever spacing it already had.
                    val planSnippet = ListUtils2.getItemAt(0, item.items)
                    if (planSnippet is PlanWidgetSnippetType3Data) {
                        item.spacing =
                            ApiBaseUrlProvider.createSpacing(
                                end = R.dimen.sushi_spacing_page_side
                            )
                    }
                }

                is PlanWidgetSnippetType3Data -> {
                    item.spacingConfiguration =
                        SpacingConfig(
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side
                        )
                }

                is MultilineTextSnippetDataType1 -> {
                    item.spacingConfiguration =
                        ApiBaseUrlProvider.createSpacing(
                            R.dimen.sushi_spacing_page_side,
                            if (prevSnippet is MultilineTextSnippetDataType1) {
                                R.dimen.sushi_spacing_extra
                            } else {
                                R.dimen.sushi_spacing_page_side
                            },
                            R.dimen.sushi_spacing_page_side
                        )
                }

                is AccordionSnippetDataType1 -> {
                    item.spacingConfiguration =
                        SpacingConfig(
                            isFirstItem = R.dimen.sushi_spacing_page_side,
                            topSpacing = R.dimen.sushi_spacing_page_side,
                            bottomSpacing = R.dimen.sushi_spacing_extra,
                            isLastItem =
                                if (index == items.size - 1) {
                                    R.dimen.sushi_spacing_loose
                                } else {
                                    R.dimen.sushi_spacing_femto
                                }
                        )
                }

                is ImageTextSnippetDataType30 -> {
                    // ResourceUtils converts the dimension to pixels here because imageWidth and
                    // imageHeight take sizes, not resource ids.
                    item.imageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.size_44)
                    item.imageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_44)
                    item.spacingConfiguration =
                        SpacingConfig(
                            isFirstItem = R.dimen.sushi_spacing_extra,
                            topSpacing = R.dimen.sushi_spacing_extra,
                            bottomSpacing = R.dimen.sushi_spacing_loose,
                            isLastItem =
                                if (index == items.size - 1) {
                                    R.dimen.sushi_spacing_alone
                                } else {
                                    R.dimen.sushi_spacing_femto
                                }
                        )
                }

                is CheckboxItemData -> {
                    item.spacingConfiguration =
                        ApiBaseUrlProvider.createSpacing(
                            end = R.dimen.sushi_spacing_page_side,
                            top = R.dimen.sushi_spacing_page_side
                        )
                }

                is AccordionSnippetDataType14 -> {
                    item.layoutConfigData =
                        LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_page_side,
                            paddingEnd = R.dimen.sushi_spacing_page_side,
                            paddingTop = R.dimen.sushi_spacing_page_side,
                            paddingBottom = R.dimen.sushi_spacing_page_side
                        )
                }

                is RadioButton4Extras -> {
                    // When the app follows the system theme, only the item whose adaptiveListItem
                    // equals ThemeMode.DEFAULT.value is selected. Otherwise the item matching
                    // ThemeConfig.selectedTheme is selected. Both comparisons are case-sensitive.
                    // Each item's selected flag is overwritten on every call, so earlier
                    // selections do not survive.
                    if (ThemeUtilsKt.isFollowSystemTheme() &&
                        item.adaptiveListItem.equals(ThemeMode.DEFAULT.value, ignoreCase = false)
                    ) {
                        item.selected = true
                    } else if (!ThemeUtilsKt.isFollowSystemTheme()) {
                        item.selected = item.adaptiveListItem.equals(ThemeConfig.selectedTheme, ignoreCase = false)
                    } else {
                        item.selected = false
                    }
                }
            }
            // This runs for every item, including types that match no branch above. prevSnippet is
            // therefore always the item directly before the current one.
            // MultilineTextSnippetDataType1 relies on it to tighten the gap between two
            // consecutive multiline snippets.
            prevSnippet = item
        }
    }

    /**
     * The cross button shares its LiveData with the horizontal bottom buttons. Posting to either
     * name updates observers of both.
     */
    override fun getCrossButtonLiveData(): MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons> =
        horizontalBottomButtonsLiveData
}
