/*
 * Widget wrapper that creates a new HPSearchTopCardView from the given context.
 */
package com.elsavo.app.v2.widgets.hpsearchtopcard

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPSearchTopCardWidget(context: Context): HPWidget(context){

    override fun createView(context: Context): View = HPSearchTopCardView(context)
}
