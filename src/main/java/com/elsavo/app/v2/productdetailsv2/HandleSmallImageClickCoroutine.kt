/*
 * Posts a non-null image config's span to the view model's scrollPosition; a null config does
 * nothing.
 */
package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig

fun HandleSmallImageClick(it: HPProductImageWidgetConfig?, viewModel: HPProductDetailsV2VM){
    it?.let {param->
        viewModel.scrollPosition.postValue(param.span)
    }
}
