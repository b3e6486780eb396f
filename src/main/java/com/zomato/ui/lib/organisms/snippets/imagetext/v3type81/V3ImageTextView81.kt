package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

/**
 * The V3ImageTextView view under the name the shared click listeners cast to.
 */
typealias V3ImageTextView81 = V3ImageTextView
