package com.elsavo.app.v2.popup

import com.elsavo.app.v2.productdetails.HPProductBigImageFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig

/** The big image page's thumbnail list (PopupObserver 1). */
fun HPProductBigImageFragment.getNewAdapter(): HPWidgetAdapter = widgetAdapter

/** Marks the image at [position] as the selected one, the others not (the caller redraws the list). */
fun HPWidgetAdapter.setSelectedPosition(position: Int) {
    currentList.forEachIndexed { index, config ->
        (config as? HPProductImageWidgetConfig)?.isSelected = index == position
    }
}
