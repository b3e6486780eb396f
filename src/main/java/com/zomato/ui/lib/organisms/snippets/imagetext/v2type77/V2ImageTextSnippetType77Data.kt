package com.zomato.ui.lib.organisms.snippets.imagetext.v2type77

/**
 * The v2 image text type 77 data under the name its view, renderer and listeners use.
 */
typealias V2ImageTextSnippetType77Data = V2ImageTextSnippetDataType77
