package com.elsavo.app.v2.widgets.hpcreditheader

/**
 * The shared click listener (click type, target, payload), under the name the filter pills use.
 */
typealias IndexedClickListener = WidgetClickDispatcher
