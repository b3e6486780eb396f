package com.elsavo.app.v2.merchantonboarding

import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The widget configs of a list read as universal list data (the big image page's thumbnails,
 * which are widget configs), without its nulls.
 */
internal fun List<UniversalRvData?>?.extractWidgetConfigs(): ArrayList<HPWidgetConfig> =
    ArrayList(this.orEmpty().filterIsInstance<HPWidgetConfig>())
