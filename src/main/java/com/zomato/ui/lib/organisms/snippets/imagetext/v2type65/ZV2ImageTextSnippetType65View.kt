package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

/**
 * The v2 image text type 65 view (it binds ZV2ImageTextSnippetType65Data) under the name the click
 * listeners cast to.
 */
typealias ZV2ImageTextSnippetType65View = V2ImageTextSnippetType65View
