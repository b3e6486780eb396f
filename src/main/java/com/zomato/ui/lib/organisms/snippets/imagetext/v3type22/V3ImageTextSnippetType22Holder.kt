package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

/**
 * The v3 type 24 card (it renders V3ImageTextSnippetDataType24 and reports to
 * V3ImageTextSnippetType24Interaction) under the name its renderer and click listeners use.
 */
typealias V3ImageTextSnippetType22Holder = V3ImageTextSnippetType24Holder
