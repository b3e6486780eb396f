/*
 * Builds the rewards widget: createView returns an HPRewardsWidgetView for the given context.
 */
package com.elsavo.app.v2.widgets.hprewards

import android.content.Context
import android.view.View
import com.elsavo.app.v2.widgets.HPWidget

class HPRewardsWidget(context: Context) : HPWidget(context) {
    override fun createView(context: Context): View = HPRewardsWidgetView(context)
}
