/*
 * Builds the statement detail screen's recycler rows from a statements overview response. A header
 * card comes from the top header's bottom container, then a thin separator, then for each
 * non-divider section a title row with start and end amounts, followed by line items for
 * deductions and additions sections. The last response is kept in soaData and read back through
 * currentSummaryData and statementsResponse. Row builders read dimensions and colours through
 * AppContextHolder.mContext, so that context must be set before any rows are built.
 */
package com.application.services.partner.soa

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.data.StatementsOverviewData
import com.application.services.partner.soa.data.StatementsOverviewSectionItem
import com.application.services.partner.soa.data.StatementsOverviewSubsectionItem
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * repo is exposed as repository; markdownParser turns the header container's text configs into
 * TextData in buildBottomItem.
 */
class SoaDetailViewModel(
    private val repo: SOARepository,
    val markdownParser: MarkdownParser,
) : BaseViewModel() {

    /**
     * Shared backing field for currentSummaryData and statementsResponse; it stays null until a
     * caller assigns currentSummaryData.
     */
    var soaData: StatementsOverviewData? = null
    var title = ""
    var subtitle = ""
    private val defaultText: String = ""
    val itemsLiveData = MutableLiveData<Resource<List<ListItem>>>()
    /**
     * The same LiveData object as itemsLiveData, not a copy, so a value posted through either name
     * reaches observers of both.
     */
    val items: MutableLiveData<Resource<List<ListItem>>> = itemsLiveData

    /** The statements repository under the name the statement loaders use. */
    val repository: SOARepository
        get() = repo

    /** The last statements response (the summary the past-cycle loads keep the current cycle of). */
    var currentSummaryData: StatementsOverviewData?
        get() = soaData
        set(value) {
            // Writing here changes what statementsResponse returns, because both read soaData.
            soaData = value
        }

    /** The last statements response, as the date range picker reads its limits from it. */
    val statementsResponse: StatementsOverviewData?
        get() = soaData

    /** The statement rows of [data] (current cycle, past cycle, chart, overview, sections). */
    suspend fun buildSoaItems(data: StatementsOverviewData): List<ListItem> =
        ArrayList<ListItem>().also { curateRvData(data, this, it) }

    /** The current cycle's payout-change row: the header's bottom container as built for the detail screen. */
    suspend fun getPayoutChangeSnippet(bottomContainerData: BottomContainerData?): ListItem? =
        buildBottomItem(bottomContainerData)

    /** Saves [payoutDay], the day picked on the payout-change row's value sheet, as the outlet's payout day. */
    fun updatePayoutDay(payoutDay: String): LiveData<Resource<BaseResponse>> =
        liveData { payoutDayUpdateCoroutine(payoutDay, this@SoaDetailViewModel) }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Curates data on the default dispatcher
     * @param data [StatementsOverviewData]
     * @return processed data list
     */
    private suspend fun curateRvDataCoroutine(data: StatementsOverviewData): MutableList<ListItem?> {
        // Elements are nullable because buildBottomItem returns null for a missing container, and
        // that null is still added as the first element.
        val rvData: MutableList<ListItem?> = mutableListOf()

        // Rows are built off the main thread, and withContext suspends until the block ends, so
        // rvData is complete when it is returned.
        withContext(Dispatchers.Default) {
            rvData.add(
                buildBottomItem(
                    data.topHeaderData?.bottomContainerData,
                )?.apply {
                    // Replaces the card's background with a copy whose corner radius is macro
                    // spacing, keeping the colours buildBottomItem chose.
                    bgConfigData = bgConfigData.copy(
                        cornerRadius = R.dimen.sushi_spacing_macro,
                    )
                },
            )

            // The separator under the header card uses the same height, colour and top margin as
            // addSpacer.
            rvData.add(
                SpaceView(
                    color = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                    height = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    marginTop = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.spacing_less),
                ),
            )

            // Null sections are skipped and divider sections add no rows. Sections [A, divider, B]
            // give A's rows, a spacer, then B's rows; B gets no spacer because it is the last
            // element. Sections [A, B, divider] give A, spacer, B, spacer, because B is not the
            // last element.
            data.lineItemsData?.sections?.forEach { section ->
                section?.let {
                    if (it.type != "divider") {
                        addSummarySection(it, rvData)
                        // Checks whether this section equals the list's last element; only a
                        // section that does gets no trailing spacer.
                        if (it != data.lineItemsData.sections.last()) addSpacer(rvData)
                    }
                }
            }
        }
        return rvData
    }

    /**
     * Adds the title row of a section, followed by its line items for deductions and additions
     *
     * @param sectionItem section to show
     * @param rvData data for recycler adapter
     */
    fun addSummarySection(
        sectionItem: StatementsOverviewSectionItem,
        rvData: MutableList<ListItem?>,
    ) {
        // The raw start text is also TitleData's first argument; a null start becomes empty text
        // only in startData.
        val start = sectionItem.startText
        val startData = TextData(
            text = start ?: "",
            textSizeInDimens = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
            textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorPrimaryVariant, AppContextHolder.mContext.theme),
            fontWeight = 500,
        ).apply { layoutConfigData = LayoutConfigData.Presets.createBasePaddings() }

        val end = sectionItem.endText
        val endData = TextData(
            text = end ?: "",
            textSizeInDimens = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
            textColor = when {
                // A colour sent with the section takes precedence over the type-based colours, and
                // a non-blank string that Color.parseColor cannot read makes it throw
                // IllegalArgumentException.
                !sectionItem.endTextColour.isNullOrBlank() -> Color.parseColor(sectionItem.endTextColour)

                // Green applies to these two section types only when no end colour is sent; every
                // other case uses the primary variant text colour.
                sectionItem.type == "transferrable_amount" ||
                    sectionItem.type == "net_receivables"
                -> AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_green_600,
                    AppContextHolder.mContext.theme,
                )

                else -> AppContextHolder.mContext.resources.getColor(
                    R.color.textColorPrimaryVariant,
                    AppContextHolder.mContext.theme,
                )
            },
            fontWeight = 500,
        ).apply {
            layoutConfigData = LayoutConfigData.Presets.createBasePaddings()
        }

        rvData.add(
            TitleData(
                start,
                startData,
                null,
                endData,
            ),
        )

        // Only deductions and additions add line items and a spacer after them. Other types give
        // just the title row, so a deductions section that is not last is followed by two spacers,
        // this one and the one from curateRvDataCoroutine.
        when (sectionItem.type) {
            "deductions" -> {
                addLineItems(sectionItem.deductions, rvData)
                addSpacer(rvData)
            }

            "additions" -> {
                addLineItems(sectionItem.additions, rvData)
                addSpacer(rvData)
            }
        }
    }

    /**
     * Adds list of item(line)
     *
     * @param itemsList [List] of subsection items for line items
     * @param rvData data for recycler adapter
     */
    private fun addLineItems(
        itemsList: List<StatementsOverviewSubsectionItem>?,
        rvData: MutableList<ListItem?>,
    ) {
        // A null list adds nothing. Each entry becomes one TitleData with size 300 text in the
        // secondary variant colour on both sides.
        itemsList?.forEachIndexed { index, it ->
            val start = it.startText
            val startData = TextData(
                text = start ?: "",
                textSizeInDimens = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                fontWeight = 500,
                )

            val end = it.endText
            val endData = TextData(
                text = end ?: "",
                textSizeInDimens = AppContextHolder.getDimension(R.dimen.sushi_textsize_300),
                textColor = AppContextHolder.getColor(R.color.textColorSecondaryVariant),
                fontWeight = 500,
                )

            val titleData = TitleData(
                start,
                startData,
                null,
                endData,
            )

            // The entry at the first index equal to the list's last element gets a nano top
            // margin, and every other entry gets femto. The bottom margin comes out as base
            // spacing whichever branch is checked.
            titleData.layoutConfigData = LayoutConfigData(
                marginTop = if (index == itemsList.indexOf(itemsList.last())) {
                    R.dimen.sushi_spacing_nano
                } else {
                    R.dimen.sushi_spacing_femto
                },
                marginBottom = if (index == itemsList.lastIndex || index != itemsList.lastIndex) {
                    R.dimen.sushi_spacing_base
                } else {
                    R.dimen.sushi_spacing_femto
                },
                marginStart = R.dimen.sushi_spacing_base,
                marginEnd = R.dimen.sushi_spacing_base,
            )

            rvData.add(
                titleData,
            )
        }
    }

    /**
     * Adds a divider spacer between items
     *
     * @param rvData data for recycler adapter
     */
    fun addSpacer(rvData: MutableList<ListItem?>) {
        // Called between sections by curateRvDataCoroutine and after deductions or additions line
        // items by addSummarySection, so the same divider appears in both places.
        rvData.add(
            SpaceView(
                height = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                color = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                marginTop = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.spacing_less),
            ),
        )
    }

    /**
     * Builds bottom item
     *
     * @param bottomContainerData
     * @return left image with title and icon item, or null when there is no data
     */
    private suspend fun buildBottomItem(bottomContainerData: BottomContainerData?): LeftImageWithTitleAndIconData? {
        // A missing container yields no row at all, rather than an empty card.
        bottomContainerData ?: return null
        // The title takes the title config's right icon, or its left icon when there is no right
        // one, as its end icon.
        val titleData = bottomContainerData.titleConfig()?.toTextData(markdownParser)?.copy(
            iconData = bottomContainerData.titleConfig()?.iconConfig()?.iconData(),
        )
        // Changes the bottom padding on the layout config of the TextData just built, adding space
        // between the subtitle and the description.
        val subtitleData = bottomContainerData.subtitleConfig()?.toTextData(markdownParser)?.apply {
            this.layoutConfigData.paddingBottom = R.dimen.sushi_spacing_base
        }
        val iconData = bottomContainerData.iconConfig()?.iconData()
        // The description overrides the config's size with textsize 400 and weight 500 and sets
        // maxLines to null instead of keeping the config's value.
        val descriptionData =
            bottomContainerData.descriptionConfig()?.toTextData(markdownParser)?.copy(
                textSizeInDimens = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                fontWeight = 500,
                maxLines = null,
            )
                ?.apply {
                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
                }
        // The tap action is the first non-null of: the title icon's action, the leading icon's
        // action, the description's action, then the container's own action. For example, with no
        // title icon and a leading icon carrying action X, the card uses X.
        return LeftImageWithTitleAndIconData(
            title = titleData,
            subtitle = subtitleData,
            description = descriptionData,
            iconData = iconData,
            clickAction = (
                bottomContainerData.titleConfig()?.iconConfig()?.clickAction()
                    ?: bottomContainerData.iconConfig()?.clickAction()
                ) ?: bottomContainerData.descriptionConfig()?.clickAction()
                ?: bottomContainerData.defaultClickAction(),
        ).apply {
            // The background falls back to colorPrimary when the container has no bgColor or its
            // resolveColor yields null; the stroke is always the secondary variant colour.
            bgConfigData = BgConfigData(
                bckColor = bottomContainerData.bgColorConfig()?.resolveColor()
                    ?: AppContextHolder.mContext.resources.getColor(
                        R.color.colorPrimary,
                        AppContextHolder.mContext.theme,
                    ),
                strokeColor = AppContextHolder.mContext.resources.getColor(
                    R.color.colorSecondaryVariant,
                    AppContextHolder.mContext.theme,
                ),
                cornerRadius = R.dimen.sushi_spacing_macro,
            )
            // Base margins outside the card, plus base padding on the start and end inside it.
            layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                this.paddingStart = R.dimen.sushi_spacing_base
                this.paddingEnd = R.dimen.sushi_spacing_base
            }
        }
    }
}

/** A text of [textSizeInDimens] px. */
private fun TextData(text: CharSequence, textSizeInDimens: Float, textColor: Int, fontWeight: Int) =
    TextData(text = text, textSize = textSizeInDimens, textColor = textColor, fontWeight = fontWeight)

/** This text with [iconData] after it. */
private fun TextData.copy(iconData: IconData?) = copy(endIconData = iconData)

/** This text at [textSizeInDimens] px in [fontWeight]. */
private fun TextData.copy(textSizeInDimens: Float, fontWeight: Int, maxLines: Int? = this.maxLines) =
    copy(textSize = textSizeInDimens, fontWeight = fontWeight, maxLines = maxLines)

// The header card's parts under the names the detail screen reads (description = the left text, the icon = the
// prefix icon, the background = the snippet's background colour).
private fun BottomContainerData.titleConfig() = titleConfig
private fun BottomContainerData.subtitleConfig() = subtitleConfig
private fun BottomContainerData.descriptionConfig() = leftText
private fun BottomContainerData.iconConfig() = startIconConfig
/**
 * The container's own click action is only the last fallback in the card's tap-action chain.
 */
private fun BottomContainerData.defaultClickAction() = clickAction
private fun BottomContainerData.bgColorConfig() = bgColor

/** The icon after a text (its right icon, else its left one). */
private fun TextConfig.iconConfig() = rightIcon ?: leftIcon
/**
 * Only the description config's click action is read through this, as the third choice in that
 * chain.
 */
private fun TextConfig.clickAction() = clickAction
private fun IconConfig.iconData() = toIconData()
private fun IconConfig.clickAction() = clickAction

/** The header card: title, subtitle, the description under them, the leading icon and the tap's action. */
private fun LeftImageWithTitleAndIconData(
    title: TextData?,
    subtitle: TextData?,
    description: TextData?,
    iconData: IconData?,
    clickAction: ClickAction?,
) = LeftImageWithTitleAndIconData(
    title = title, subtitle = subtitle, subtitle2 = description, startIconData = iconData, clickAction = clickAction,
)
