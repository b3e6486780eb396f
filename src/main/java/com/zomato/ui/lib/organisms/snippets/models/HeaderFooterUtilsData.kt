package com.zomato.ui.lib.organisms.snippets.models

import java.io.Serializable

/**
 * Base of the header/footer background layouts. It also keeps the scroll state of the layout's
 * fade: how far the list has scrolled under it and the alpha that gives.
 */
abstract class HeaderFooterUtilsData : Serializable {
    var scrollOffset: Float = 0f
    var alpha: Float = 1f
}
