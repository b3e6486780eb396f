package com.elsavo.app.v2.search

import com.application.services.partner.R
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.HPWidgetTextSeparator1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hptextseparator1.HpTextSeparator1WidgetConfig
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * The row that closes the search results once the last page is shown: a text separator naming
 * the category ([categoryName]) that was searched in, handled by [viewModel] like the list's
 * other rows.
 */
fun SearchInteractor.createEndOfListWidget(categoryName: String?, viewModel: BaseHPVM<*, *>): HPWidgetConfig =
    HpTextSeparator1WidgetConfig(
        HPWidgetTextSeparator1Data(
            text = TextData2(text = WApplication.getApplication().getString(R.string.end_of_list_category, categoryName.orEmpty()))
        )
    ).apply { this.viewModel = viewModel }
