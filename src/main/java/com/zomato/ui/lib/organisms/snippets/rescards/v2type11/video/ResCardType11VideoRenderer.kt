package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

/**
 * The type 11 video res card renderer under the name the snippet factory registers it by; its
 * second argument (pooled views) is the factory's shouldUtiliseCachedViews.
 */
typealias ResCardType11VideoRenderer = ZV2ResCardVideoRenderer
