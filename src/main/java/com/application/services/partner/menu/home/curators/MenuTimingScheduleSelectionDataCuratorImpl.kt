/*
 * Builds the list items for a menu timing-schedule screen. updateSchedule must run first: it
 * stores the out-of-stock entity and the schedule, and creates the date-time selector used as the
 * card header. loadItems then reads that stored state on Dispatchers.Default. It produces an
 * optional entity title, followed by a heading and a card of radio options for the autoTurnOn
 * section, then the same for the manualTurnOn section. buildSectionList supplies the renderers for
 * these item types. Until updateSchedule has been called, loadItems returns an empty list and
 * getCardHeader returns null.
 */
package com.application.services.partner.menu.home.curators

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.core.text.inSpans
import com.application.services.partner.R
import com.application.services.partner.data.model.TimingScheduleSelectionData
import com.application.services.partner.data.model.TimingSelectionSection
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.partner.utils.capitalizeFirst
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.DateSelectionListener
import com.application.services.uikit.snippet.DateTimeSelectorDelegate
import com.application.services.uikit.snippet.DateTimeSelectorRVData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date

class MenuTimingScheduleSelectionDataCuratorImpl : MenuItemDataCurator {

    /**
     * All three fields stay null until updateSchedule runs, and each later call replaces all three
     * together.
     */
    private var oosData: MenuOOSData? = null
    private var scheduleData: TimingScheduleSelectionData? = null
    private var dateSelector: DateTimeSelectorRVData? = null

    /**
     * Returns the selector built by the most recent updateSchedule, or null before the first call.
     */
    override fun getCardHeader(): DateTimeSelectorRVData? {
        return dateSelector
    }

    /**
     * Item order is: entity title, then section 1 heading and card, then section 2 heading and
     * card. Each heading is added inside buildSection before its card is returned, which keeps it
     * directly above that card.
     */
    override suspend fun loadItems(): List<ListItem> = withContext(Dispatchers.Default) {
        val dataList = mutableListOf<ListItem>()
        // The title is added only when entityName is non-blank; a null oosData, a null name or a
        // blank name all skip it.
        oosData?.entityName?.takeIf { it.isNotBlank() }?.let {
            dataList.add(
                TitleData(
                    id = "3",
                    title = buildTitleText(LayoutConfigData()).copy(
                        linkTextColor = AppContextHolder.mContext.resources.getColor(
                            R.color.color_transparent,
                            AppContextHolder.mContext.theme
                        )
                    )
                ).apply {
                    // Keeps the base paddings but overrides the top padding with the loose
                    // spacing.
                    layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                        paddingTop = R.dimen.sushi_spacing_loose
                    }
                }
            )
        }
        // Section number 1 becomes the card id "1" inside buildSection. A section with no usable
        // options still leaves its heading in dataList, but no card is added for it.
        scheduleData?.autoTurnOn?.let {
            buildSection(1, it, dataList)?.let {
                dataList.add(it)
            }
        }
        scheduleData?.manualTurnOn?.let {
            buildSection(2, it, dataList)?.let {
                dataList.add(it)
            }
        }
        return@withContext dataList
    }

    /**
     * Each call creates a fresh selector that starts on selectedDate, uses 5-minute steps and is
     * limited to maxDaysAllowed days.
     */
    override fun updateSchedule(
        oosRvData: MenuOOSData?,
        scheduleItems: TimingScheduleSelectionData?,
        selectedDate: Date,
        maxDaysAllowed: Int
    ) {
        oosData = oosRvData
        scheduleData = scheduleItems
        dateSelector = DateTimeSelectorRVData(
            defaultSelectedDate = selectedDate, minuteInterval = 5, maxDaysAllowed = maxDaysAllowed
        ).also {
            it.layoutConfigData = LayoutConfigData(marginBottom = R.dimen.sushi_spacing_base)
        }
    }

    /**
     * Builds a bold entity-type label followed by ": " and the entity name. For example,
     * entityType "CATEGORY" and entityName "Desserts" give the bold category string, then ":
     * Desserts". Any other entityType, null included, gives an empty bold part, so the text starts
     * with ": ".
     */
    override fun buildTitleText(configData: LayoutConfigData): TextData {
        val id = oosData?.entityName
        val oosType = oosData?.entityType
        val title =
            when (oosType) {
                "SUB_CATEGORY" -> {
                    // Only the sub-category label is passed through capitalizeFirst; the other two
                    // strings are used as stored.
                    capitalizeFirst(
                        AppContextHolder.mContext
                            .resources.getString(com.application.services.partner.zmfeaturemenu.R.string.sub_category)
                    )
                }

                "CATALOGUE" -> {
                    AppContextHolder.mContext
                        .resources.getString(R.string.item)
                }

                "CATEGORY" -> {
                    AppContextHolder.mContext
                        .resources.getString(com.application.services.partner.zmfeaturemenu.R.string.category)
                }

                else -> {
                    ""
                }
            }

        val spannableBuilder = SpannableStringBuilder()
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The bold span covers only the label; the separator and the name appended afterwards stay
        // regular weight.
        spannableBuilder.inSpans(boldSpan) {
            append(title)
        }

        return TextData(
            text = spannableBuilder.append(": ").append(id),
            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
            textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
            linkTextColor = AppContextHolder.getColor(R.color.colorSecondary),
            fontWeight = 500
        ).apply {
            // The caller's layout config is attached to the returned text, so the same title can
            // be placed with different spacing.
            layoutConfigData = configData
        }
    }

    /**
     * Never returns null: when nothing is stored, it returns a fresh MenuOOSData.
     */
    override fun getOosData(): MenuOOSData {
        return oosData ?: MenuOOSData()
    }

    /**
     * Wraps the radio-option, date-time selector and spacer renderers in an ActionsRenderer, and
     * lists TitleVR separately beside it, covering the item types that loadItems and getCardHeader
     * produce.
     */
    override fun buildSectionList(
        interactionListener: ItemActionListener,
        dateTimeSelectorListener: DateSelectionListener
    ): ArrayList<ItemViewBinder<*, *>> {
        return arrayListOf<ItemViewBinder<*, *>>(
            ActionsRenderer(
                arrayListOf<ItemViewBinder<*, *>>(
                    TextWithRightRadioViewRenderer(
                        interactionListener
                    ),
                    DateTimeSelectorDelegate(dateTimeSelectorListener),
                    SpaceVR(),
                )
            ),
            TitleVR()
        )
    }

    /**
     * As a side effect, appends the section heading to dataList, then returns a card of the
     * section's options, or null when it has no options.
     */
    private fun buildSection(
        sectionNumber: Int,
        timingSection: TimingSelectionSection,
        dataList: MutableList<ListItem>
    ): CardContainerData? {
        val timingOptions = mutableListOf<ListItem>()
        // nullToEmpty means a heading is always appended; a null title gives an empty heading
        // rather than none.
        timingSection.title.nullToEmpty().let { title ->
            dataList.add(
                TitleData(
                    title = TextData(
                        title,
                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                        textColor = AppContextHolder.mContext.resources.getColor(
                            R.color.textColorPrimaryVariant,
                            AppContextHolder.mContext.theme
                        ), fontId = 600
                    )
                ).apply {
                    layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                        marginTop = R.dimen.sushi_spacing_loose
                        marginBottom = R.dimen.sushi_spacing_femto
                    }
                }
            )
        }
        // Null entries are dropped before building, so they never produce a row or a divider.
        timingSection.timingSelectOptions?.filterNotNull()?.toMutableList()?.let { options ->
            options.forEach {
                // A divider goes between options but not after the last one. For example, three
                // options give option, divider, option, divider, option, which is five children.
                val isLastItem = options.last() == it
                timingOptions.add(
                    TextWithRightRadioModel(
                        id = it.slug,
                        title = TextData(
                            text = it.displayText.nullToEmpty(),
                            textSize = AppContextHolder.getDimension(R.dimen.sushi_textsize_400),
                            textColor = AppContextHolder.getColor(R.color.textColorPrimaryVariant),
                            fontId = 500
                        ),
                        subTitle = TextData(
                            text = it.displaySubText.nullToEmpty(),
                            textColor = AppContextHolder.getColor(R.color.textColorTertiary),
                            typeFamilyRatio = Pair(1f, 1.25f)
                        ).apply {
                            layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_base)
                        },
                        extraData = it,
                        isSelected = false
                    ).apply {
                        layoutConfigData = LayoutConfigData.Presets.createBasePaddings().apply {
                            paddingTop = R.dimen.sushi_spacing_extra
                            paddingBottom = R.dimen.sushi_spacing_extra
                        }
                    }
                )
                if (isLastItem.not()) {
                    timingOptions.add(
                        SpaceView(
                            color = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                            height = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                            marginStart = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base), marginEnd = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        )
                    )
                }
            }
        }
        // The card id is the section number as a string, "1" or "2"; with no options the caller
        // adds no card.
        return if (timingOptions.isEmpty().not()) {
            CardContainerData(
                id = sectionNumber.toString(),
                childDataList = timingOptions,
                cornerRadius = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            ).apply {
                // The card uses base margins, a thin outline in the secondary-variant colour and
                // the timing card background colour.
                this.layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
                this.bgConfigData = BgConfigData(
                    strokeColor = AppContextHolder.getColor(R.color.colorSecondaryVariant),
                    strokeWidth = R.dimen.sushi_spacing_pico,
                    bckColor = AppContextHolder.getColor(com.application.services.partner.zmfeaturemenu.R.color.timing_card_bg_color),
                    cornerRadius = R.dimen.sushi_spacing_base
                )
            }
        } else {
            null
        }
    }
}
