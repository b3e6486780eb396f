package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Status
import com.application.services.partner.data.model.SearchResponse
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import com.application.services.partner.zmfeaturesupport.R as SupportR

/**
 * Handles a search response: refreshes the result list, shows the empty state when
 * a typed query returns no results, and emits the "text_typed_for_deelink_search"
 * analytics event.
 */
class SearchHelpResultsHandler(
    val fragment: SearchHelpFragment
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A null payload ends handling here, so neither the list, the empty state nor the
                // analytics event is touched.
                val response = resource.data as SearchResponse? ?: return
                // The list is refreshed before the empty-state check, so an empty response clears
                // the previous results.
                fragment.adapter?.submitList(fragment.viewModel.adapterList(response))
                // The empty state is only shown when something was typed and nothing matched
                if (!response.searchResults.isNullOrEmpty() || fragment.binding?.searchInput?.text.isNullOrEmpty()) {
                    fragment.binding?.emptyView?.visibility = View.GONE
                } else {
                    fragment.binding?.emptyView?.visibility = View.VISIBLE
                    // Server-supplied empty-result text takes precedence; the local strings apply
                    // only when it or its field is null.
                    fragment.binding?.emptyTitle?.text =
                        response.emptyResultMessage?.title
                            ?: AppContextHolder.mContext.resources.getString(SupportR.string.oops_no_result_found)
                    fragment.binding?.emptySubtitle?.text =
                        response.emptyResultMessage?.subtitle
                            ?: AppContextHolder.mContext.resources.getString(SupportR.string.try_searching_for_something_else)
                }
                // Sent on every successful non-null response, including empty ones; with no
                // results the last field is null, and a null deeplink appears as the text "null".
                AnalyticsEvent(
                    "text_typed_for_deelink_search",
                    fragment.source,
                    AppPreferences.resId,
                    fragment.binding?.searchInput?.text.toString(),
                    response.searchResults?.joinToString { "${it?.deeplink}" }
                ).send()
            }

            Status.ERROR -> {
                // Only toasts while the fragment is attached; a null context drops the message
                // silently.
                fragment.context?.showToast(
                    R.color.sushi_merchant_grey_800,
                    resource.message
                        ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
            }

            else -> Unit
        }
    }
}
