/*
 * Returns the owner view's current buttonData on every call, or null while the view holds no data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import com.zomato.ui.atomiclib.data.button.ButtonData
import kotlin.jvm.internal.Lambda

class ButtonDataProvider(val owner: V2ImageTextSnippetView) : Lambda<ButtonData?>(0), Function0<ButtonData?> {
    override fun invoke(): ButtonData? = owner.currentData?.buttonData
}
