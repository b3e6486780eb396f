package com.elsavo.app.v2.popup.hppayment

import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.widgets.HPWidgetConfig

/** The widget reports its actions to [viewModel]; returns the widget. */
internal fun <T : HPWidgetConfig> T.withCallback(viewModel: BaseHPVM<*, *>?): T = also { it.viewModel = viewModel }

/** The widget's place in the sheet's list; returns the widget. */
internal fun <T : HPWidgetConfig> T.withPosition(position: Int): T = also {
    it.index = position
    it.span = position
}
