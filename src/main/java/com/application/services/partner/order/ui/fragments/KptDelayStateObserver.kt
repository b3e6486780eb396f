/*
 * Renders a delay-selection bottom sheet from a stream of Resource<PickupDelayResponse>. Each
 * emission first resets the sheet's no-content view and then routes by status to a loading, error
 * or success handler. On success, the handler fills the header, question texts, adapter list and
 * banner from the response and then asks the sheet to refresh. On error, it shows a retry state
 * whose action is built from the sheet and the message given to this observer.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PickupDelayResponse
import com.application.services.partner.order.ui.viewrenderers.TimeSelectorModel
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.valueIfTrue
import com.zomato.zimageloader.ZImageLoader

class KptDelayStateObserver(
    private val sheet: KPTDelayBottomSheet,
    private val message: String
) : (Resource<PickupDelayResponse>) -> Unit {
    private fun handleLoading() {
        sheet.binding?.noContentView?.updateContent(5)
    }

    /**
     * A null response does nothing, which leaves the no-content view as invoke reset it. A null or
     * blank title falls back to the delay_order string.
     */
    private fun handleSuccess(response: PickupDelayResponse?) {
        response?.run {
            val _timeBuckets = mutableListOf<TimeSelectorModel>()

            sheet.headerBinding?.titleText?.text = title?.takeUnless { it.isBlank() }
                ?: AppContextHolder.mContext.resources
                    .getString(R.string.delay_order)
            sheet.binding?.apply {
                questionView?.setTextOrHide(question)

                subtitleView?.setTextOrHide(questionSubtitle)
            }
            // Each bucket is wrapped in its own model with medium vertical and big horizontal
            // padding, in response order. A null bucket list submits an empty list.
            timeBuckets?.forEachIndexed { index, bucket ->
                _timeBuckets.add(
                    TimeSelectorModel(bucket, false, true).apply {
                        configHolder.layoutConfig = LayoutConfigData(
                            paddingTop = R.dimen.spacing_medium,
                            paddingBottom = R.dimen.spacing_medium,
                            paddingStart = R.dimen.spacing_big,
                            paddingEnd = R.dimen.spacing_big
                        )
                    }
                )
            }

            sheet.adapter?.run {
                // A separate copy is submitted, so the adapter never holds the local builder list.
                submitList(_timeBuckets.toList())
            }

            response.bannerUrl?.run {
                ZImageLoader.loadUrlWithDimensions(
                    sheet.binding?.bannerView,
                    this,
                    2131230927,
                    2131230927
                )
            }
            sheet.refreshView(sheet.view)
        }
    }

    /**
     * The state passed depends on whether the throwable is a NoConnectivityException, so lost
     * connectivity gets a different no-content state than other or null errors. Retry reuses the
     * same sheet and message.
     */
    private fun handleError(t: Throwable?) {
        sheet.binding?.noContentView?.updateContent(
            valueIfTrue(t is NoConnectivityException, 1) ?: 2,
            onRetry = KptDelayRetryAction(sheet, message)
        )
    }

    override operator fun invoke(
        resource: Resource<PickupDelayResponse>,
    ) {
        // Runs with null before dispatch on every emission, so an earlier loading or error state
        // is replaced even for statuses the when ignores.
        sheet.binding?.noContentView?.updateContent(null)
        when (resource.status) {

            Resource.Status.ERROR -> handleError(resource.throwable)
            Resource.Status.LOADING -> handleLoading()
            Resource.Status.SUCCESS -> handleSuccess(resource.data)
            else -> Unit
        }
    }
}
