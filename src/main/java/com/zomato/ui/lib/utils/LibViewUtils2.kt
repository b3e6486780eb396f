package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The UI library's view helpers under the name some snippets import; ViewUtils2 holds them.
 */
typealias LibViewUtils2 = ViewUtils2
