/*
 * Callback contract through which a type 25 snippet reports clicks, including dropdown selections,
 * on top of tooltip handling.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.zomato.ui.lib.data.TooltipHandler

interface V3ImageTextSnippetType25Listener : TooltipHandler {
    fun onZV3ImageTextSnippetType25Clicked(snippetData: ZV3ImageTextSnippetDataType25?)
}
