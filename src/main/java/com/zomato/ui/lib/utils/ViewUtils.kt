package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The UI library's view helpers, reached under this name by its snippets; ViewUtils2 holds them.
 */
typealias ViewUtils = ViewUtils2
