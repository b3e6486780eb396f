/*
 * Turns a track-offers response into the flat list of rows the screen shows. Each rate card is
 * changed in place: its title5 gets a two-colour start-date line, and its items are filled from
 * TrackOffersCurator.curateOfferDetails, whose dateFormat and dateFormatter are used to read and
 * print the date. The first filter group, if it has items, becomes a FiltersRowData in which the
 * chip matching filterId is selected. The result puts that row first, followed by either the rate
 * cards or a single no-content state.
 */
package com.application.services.partner.offer.ui.trackoffer

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.application.services.partner.R
import com.application.services.partner.base.GrowthSnippetCurator
import com.application.services.partner.data.model.order.FilterItem
import com.application.services.partner.offer.model.TrackOffersResponse
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.parseDate
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.FiltersRowData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.zmfeaturepromos.R as PromosR

class CurateTrackOffersAction(
    private val offerDetails: TrackOffersResponse?,
    private val curator: TrackOffersCurator,
    private val filterId : String
) {

    /**
     * Suspends because the curator's detail curation is a suspend function, and returns a mixed
     * list of FiltersRowData, rate cards and no-content state.
     */
    suspend operator fun invoke() : List<Any> {

        // A null response or a null card list counts as empty, which leads to the no-content
        // branch below.
        val rateCardList = offerDetails?.rateCardList ?: emptyList()

        rateCardList.forEach { rateCardRVData ->

            val key = AppContextHolder.getString(R.string.start_date) + ": "
            val value = rateCardRVData.startDate?.parseDate(curator.dateFormat)?.let {
                curator.dateFormatter.format(it)
            }

            rateCardRVData.title5 = GrowthSnippetCurator.buildKeyValueSpannable(key, value)
            val spannable = SpannableStringBuilder()

            // Add the key with the desired color
            val keyColor = ForegroundColorSpan(
                AppContextHolder.getColor(R.color.sushi_merchant_grey_800)
            )
            // The key span runs from the offset recorded before the label was appended to the
            // current end, so only the label is grey and the value stays black.
            val keyStart = spannable.length
            spannable.append("${AppContextHolder.getString(R.string.start_date)}: ")
            spannable.setSpan(keyColor, keyStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // Add the value with the desired color
            val valueColor = ForegroundColorSpan(
                AppContextHolder.getColor(R.color.sushi_black)
            )
            // If the card has no date, nothing is appended and the value span has zero length; the
            // INCLUSIVE_EXCLUSIVE flag allows that, whereas EXCLUSIVE_EXCLUSIVE would throw.
            val valueStart = spannable.length
            rateCardRVData.startDate?.parseDate(curator.dateFormat)?.let {
                val value = curator.dateFormatter.format(it)
                value?.let { spannable.append(value) }
            }
            spannable.setSpan(valueColor, valueStart, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            rateCardRVData.title5 = spannable

            // Replaces the card's items with the curated detail rows, and drops anything the
            // curator returns that is not a ListItem.
            rateCardRVData.items = curator.curateOfferDetails( rateCardRVData).filterIsInstance<ListItem>()
        }

        // Only the first filter group is read, and its sixth component is its item list; an empty
        // list counts as absent, so no filter row is built.
        val filterItems: List<FilterItem>? = offerDetails?.filters?.firstOrNull()
            ?.let { (_, _, _, _, _, filterItems) ->
                filterItems?.takeIf {
                    it.isNotEmpty()
                }
            }

        val filtersRowData: FiltersRowData? = filterItems?.let {
            val filteredItems = it.map {
                // Builds one chip per filter item, selected when its value equals filterId; for
                // example, filterId "live" selects the item whose value is "live".
                FilterRVData(
                    title = it.name,
                    value = it.value,
                    selected = it.value == filterId,
                    openPriority = 0,
                    layoutConfigData = LayoutConfigData().also(MiniSpacingConfigurator),
                )
            }
            // The row's padding comes from the macro spacing config, and its background uses the
            // theme's primary colour with femto-radius corners.
            val layoutConfigData = LayoutConfigData().also(MacroSpacingConfigurator)
            val bgConfigData = BgConfigData(
                bckColor = AppContextHolder.mContext.resources.getColor(
                    R.color.colorPrimary,
                    AppContextHolder.mContext.theme
                ),
                cornerRadius = R.dimen.sushi_spacing_femto
            )
            FiltersRowData(
                filteredItems,
                "filter_id",
                layoutConfigData,
                bgConfigData,
                true
            )
        }
        // The filter row, when present, comes first, so it still shows above the no-content state
        // when the card list is empty.
        return buildList<Any> {
            filtersRowData?.let { add(it) }
            if(rateCardList.isEmpty()) {
                val appContext = AppContextHolder.mContext
                add(
                    NoContentViewStateData.create(
                        type = 3,
                        title = appContext.resources.getString(PromosR.string.no_offers_to_show_here),
                        subTitle = appContext.resources.getString(PromosR.string.track_offers_no_content_text),
                        imageRes = R.drawable.no_results
                    ).copy(
                    layoutConfigData = LayoutConfigData().also(AloneSpacingConfigurator)
                ))
            } else {
                // The cards added here are the same objects that were changed in the loop above.
                addAll(rateCardList)
            }
        }
    }

}
