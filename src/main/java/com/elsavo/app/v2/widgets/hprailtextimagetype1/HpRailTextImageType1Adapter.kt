/*
 * Plugs the text-and-image rail into HPWidget: createView builds an HpRailTextImageType1View and
 * passes it the inherited scrollStateHolder so the rail's scroll position can be kept.
 */
package com.elsavo.app.v2.widgets.hprailtextimagetype1

import android.content.Context
import android.view.View
import com.elsavo.app.utility.HPScrollStateHolder
import com.elsavo.app.v2.widgets.HPWidget

class HpRailTextImageType1Adapter(
    context: Context,
    hpScrollStateHolder: HPScrollStateHolder
) : HPWidget(context, hpScrollStateHolder) {

    override fun createView(context: Context): View = HpRailTextImageType1View(context, scrollStateHolder = scrollStateHolder)
}
