/*
 * Defines the callbacks a host implements to receive taps on a type 19 snippet as a whole or on
 * its image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ImageTextType19Listener {
    fun onZV2ImageTextSnippetType19Clicked(v2ImageTextSnippetDataType19: V2ImageTextSnippetDataType19?, view: View?)

    fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?)
}
