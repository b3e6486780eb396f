package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

/**
 * The data of the v2 type 31 image text snippet under the name its listeners take it by: the
 * V2ImageTextSnippetDataType39 that V2ImageTextSnippetView (V2ImageTextSnippetType31View) binds.
 */
typealias ZV2ImageTextSnippetType31Data = V2ImageTextSnippetDataType39
