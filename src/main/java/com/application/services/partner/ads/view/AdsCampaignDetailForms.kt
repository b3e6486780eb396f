package com.application.services.partner.ads.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.application.services.partner.ads.models.network.ads.TrendsFilterData
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.databinding.AdsDetailFragmentBinding

/*
 * The campaign detail screen under the call forms of the screens that open it.
 */

/**
 * The detail of the campaign [adsCampaignId] (product [productId], in the state [campaignState]),
 * under the argument names the campaigns tab uses; the same arguments as the screen's own factory.
 */
fun AdsCampaignDetailFragment.Companion.newInstance(
    adsCampaignId: String?,
    productId: Int,
    campaignState: String?,
    requestId: String?,
    requestType: String?,
): AdsCampaignDetailFragment = newInstance(adsCampaignId, productId, campaignState, requestId, requestType)

/**
 * The load's state under the second name the renewal observer reads (Resource.Status2 holds the
 * same values); typed Any, as the observer compares it with Status2's values, not with the enum's.
 */
internal val Resource<*>.status2: Any
    get() = status

/** The loader shown while a renewal is updated (none when the layout has no such view). */
internal val AdsDetailFragmentBinding.progressLoader: View?
    get() = root.findViewById(R.id.progressLoader)

/**
 * Shows the trends filter sheet over the screen of [fragmentManager]: the filters [filters], with
 * [selected] (the filter shown now) checked; the sheet reads both from its arguments.
 */
fun ViewTrendsDialog.Companion.show(
    fragmentManager: FragmentManager,
    filters: List<TrendsFilterData>,
    selected: String,
) {
    ViewTrendsDialog().apply {
        arguments = Bundle().apply {
            putParcelableArrayList("trends_filter_data", ArrayList(filters))
            putString("trends_selected", selected)
        }
    }.show(fragmentManager, TAG)
}

/** The action's type (its label), as the detail screen tells its own update action apart. */
internal val com.application.services.uikit.utils.ClickAction.label: String?
    get() = getLabel()

/** Whether the group is open (the detail screen's expand event sends it). */
internal val com.application.services.partner.promos.viewrenderers.ExpandableTitleData.expanded: Boolean
    get() = isExpanded

/** The action the row runs when tapped (null when it is not tappable). */
internal fun com.application.services.uikit.utils.ClickActionProvider.getClickAction(): com.application.services.uikit.utils.ClickAction? =
    clickAction
