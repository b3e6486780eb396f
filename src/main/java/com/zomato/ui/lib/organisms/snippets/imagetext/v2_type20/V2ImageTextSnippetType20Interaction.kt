/*
 * Callback contract the view uses to report taps on the whole card and on the copy icon, each
 * passing the bound snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import android.view.View

interface V2ImageTextSnippetType20Interaction {
    fun onZV2ImageTextSnippetType20Clicked(clickView: View?, data: V2ImageTextSnippetDataType20?)
    fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)
}
