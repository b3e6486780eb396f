/*
 * Sets the view model's media position to the image config's span; a null config changes nothing.
 */
package com.elsavo.app.v2.productdetails

import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig

internal fun HandleSmallImageClickJob(
    imageConfig: HPProductImageWidgetConfig?,
    viewModel: HPProductDetailsVM
) {
    imageConfig?.let {
        viewModel.mediaPosition.setValue(it.span)
    }
}
