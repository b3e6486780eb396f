/*
 * Widget whose createView supplies a new HPFilterSubCategoryV2View. TYPE_NAME is the default type
 * string that the matching config reports.
 */
package com.elsavo.app.v2.widgets.hpfiltersubcategoryV2

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPFilterSubCategoryV2Widget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View {
        return HPFilterSubCategoryV2View(context)
    }

    companion object{
        const val TYPE_NAME="HP_FILTER_SUB_CATEGORY_V2_WIDGET"
    }
}
