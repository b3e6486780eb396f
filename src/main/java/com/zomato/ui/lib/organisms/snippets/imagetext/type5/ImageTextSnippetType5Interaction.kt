package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * Taps of the type 5 image text card (the bound item) and of its top right icon (the icon's action and the tapped view).
 */
interface ImageTextSnippetType5Interaction {
    fun onImageTextType5Click(snippet: ImageTextSnippetDataType5?)
    fun onImageTextType5TopRightIconClick(p0: ActionItemData?, p1: WeakReference<View>?)
}
