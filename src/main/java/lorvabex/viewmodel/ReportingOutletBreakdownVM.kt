/*
 * Holds the outlet breakdown screen state and builds its rows. getOutletBreakdownMetrics returns a
 * LiveData whose builder runs OutletBreakdownFetchLambda with this view model. That lambda writes
 * topContainer and bottomContainer and, through OutletBreakdownSnippetsLambda, calls
 * multiLineTextSnippetType2Transformer for each multi-line result.
 */
package lorvabex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.MultiLineTextSnippetType2Data
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.snippet.MultiLineTextSnippetRvData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import lorvabex.network.LorvaBexRepository

class ReportingOutletBreakdownVM(
    val repo : LorvaBexRepository
): BaseViewModel() {

    /**
     * Null until a fetch succeeds; each successful fetch overwrites it with the response header's
     * value, which may itself be null.
     */
    var topContainer: TopContainerData? = null
    var bottomContainer: BottomContainerData? = null

    // Builds the rows of a multi-line text card, with optional spacers above and below each item.
    fun multiLineTextSnippetType2Transformer(
        snippetData: MultiLineTextSnippetType2Data?
    ): ArrayList<Any> {
        val viewModels = arrayListOf<Any>()
        // For each item the order is: optional top spacer, the row, optional bottom spacer. An
        // item with both separators adds three entries. A null item still adds a row with all
        // fields null, and null items gives an empty list.
        snippetData?.items?.forEachIndexed { _, item ->
            if (item?.snippetItemConfig?.topSeparator != null) {
                viewModels.add(
                    SpaceVRModel(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.colorSecondaryVariant, AppContextHolder.mContext.theme
                        ),
                        AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    )
                )
            }
            // Title and subtitle4 are recoloured secondary variant, and subtitle1 and subtitle3
            // primary; subtitle2 keeps the colour that toTextData gives it.
            val title = item?.title?.toTextData()?.copy(
                textColor = AppContextHolder.mContext.resources.getColor(
                    R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme
                )
            )
            val subtitle1 = item?.subtitle?.toTextData()?.copy(
                textColor = AppContextHolder.mContext.resources.getColor(
                    R.color.textColorPrimary, AppContextHolder.mContext.theme
                )
            )?.apply {
                // The margin is set on the copy returned above, so the snippet gets the copied
                // object with both the new colour and the end margin.
                layoutConfigData = LayoutConfigData(marginEnd = R.dimen.sushi_spacing_macro)
            }
            val subtitle2 = item?.subtitle2?.toTextData()
            val subtitle3 = item?.subtitle3?.toTextData()?.copy(
                textColor = AppContextHolder.mContext.resources.getColor(
                    R.color.textColorPrimary, AppContextHolder.mContext.theme
                )
            )
            val subtitle4 = item?.subtitle4?.toTextData()?.copy(
                textColor = AppContextHolder.mContext.resources.getColor(
                    R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme
                )
            )?.apply {
                layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_micro)
            }
            // The rating is the title value of the rating snippet's tag, or null when any link in
            // that chain is missing.
            val rating = item?.ratingSnippet?.tagV2?.title?.value
            val snippet = MultiLineTextSnippetRvData(
                title, subtitle1, subtitle2, subtitle3, subtitle4, rating = rating
            )
            snippet.layoutConfigData = LayoutConfigData.defaultConfig()
            viewModels.add(snippet)
            if (item?.snippetItemConfig?.bottomSeparator != null) {
                viewModels.add(
                    SpaceVRModel(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.colorSecondaryVariant, AppContextHolder.mContext.theme
                        ),
                        AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    )
                )
            }
        }
        return viewModels
    }

    // Loads the breakdown for the tab, date, time period and widget filter (passed in that order to
    // the API); the fetch stores the header containers before it emits the rows.
    fun getOutletBreakdownMetrics(
        selectedTab: String?,
        selectedDate: String?,
        selectedTimePeriod: String?,
        filter: String?
    ): LiveData<Resource<Any>> = liveData {
        // A null tab becomes an empty string here. The date, time period and filter are passed on
        // as they are, and the fetch turns nulls into empty strings. They fill dateRange, filter1,
        // filter2 and filter3 in that order.
        OutletBreakdownFetchLambda(this@ReportingOutletBreakdownVM, selectedTab.orEmpty(), selectedDate, selectedTimePeriod, filter)
            .invoke(this)
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
