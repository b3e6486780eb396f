package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

/**
 * The v3 image-text type 33 renderer under the name the snippet factory registers it by.
 */
typealias V3ImageTextViewRendererType33 = ImageTextType33ViewRenderer
