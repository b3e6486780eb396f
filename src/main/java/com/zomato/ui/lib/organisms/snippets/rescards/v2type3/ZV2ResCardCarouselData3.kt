package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

/**
 * The carousel res card data of type 3 under the name its view and renderers use.
 */
typealias ZV2ResCardCarouselData3 = ZCV2ResCardCarouselData3
