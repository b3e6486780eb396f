/*
 * Serves three LiveData streams through one observer chosen by mode. Mode 0 renders the HTML
 * product description, mode 1 passes errors to the fragment, and every other mode sends widget
 * configs to the adapter. The description container and separator are shown only when the HTML
 * description is not blank. When info is present, its completion callback runs after the page
 * loads through ProductDescriptionWebClient, or at once when there is nothing to load.
 */
package com.elsavo.app.v2.productdetails

import android.os.Bundle
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import kotlin.math.roundToInt

class ProductDetailsObserver3(val fragment: HPProductDetailsFragment, val mode: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                val b = fragment
                val info = t as HPProductDetailsInteractor.ProductDescriptionInfo?
                val binding = b.binding

                val web = info?.productDescription
                // Visibility comes from the HTML description alone; the heading is still set even
                // when the section is hidden.
                val hasDescription = !web?.getHtmlDescription().isNullOrBlank()
                val vis = ViewUtils2.toVisibility(hasDescription)
                binding.descriptionContainer.visibility = vis
                binding.productHeaderHitv.setData(web?.heading)
                val pb = web?.getHtmlDescription()
                if (web != null && pb != null) {
                    binding.descriptionWebView.webViewClient =
                        ProductDescriptionWebClient(info!!)
                    // The HTML is loaded as inline UTF-8 data with no base URL and no history URL.
                    binding.descriptionWebView.loadDataWithBaseURL(
                        null,
                        pb,
                        "text/html",
                        "UTF-8",
                        null,
                    )
                } else {
                    // The callback is invoked directly in this branch, so anything waiting on it
                    // is not left blocked.
                    info?.webPageProcessingCompletedCallback?.invoke()
                }

                binding.descriptionSeparator.visibility = vis
            }

            1 -> {
                val b = fragment
                val error = t as HPError?

                b.handleError(error)
            }

            else -> {
                val b = fragment
                val list = t as List<HPWidgetConfig?>?

                val confs = list?.extractWidgetConfigs()

                // Every product image widget is sized to 52dp in pixels; for example, a density of
                // 2.75 gives 52 × 2.75 = 143.
                confs?.filterIsInstance<HPProductImageWidgetConfig>()?.forEach { w ->
                    w.size = (52f *
                            b.requireContext().resources.displayMetrics.density).roundToInt()
                }

                b.widgetAdapter.submitList(confs)
            }
        }
    }
}
