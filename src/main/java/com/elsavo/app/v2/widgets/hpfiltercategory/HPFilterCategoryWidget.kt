/*
 * Makes HPWidget create an HPFilterCategoryView as this widget's view.
 */
package com.elsavo.app.v2.widgets.hpfiltercategory

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPFilterCategoryWidget(context: Context) : HPWidget(context) {



    override fun createView(context: Context): View {
        return HPFilterCategoryView(context)
    }

}
