/*
 * Lets callers read the view's current top container button as a no-argument function, giving null
 * when any link is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.zomato.ui.atomiclib.data.button.ButtonData

class TopContainerButtonFunction(val provider: V2ImageTextSnippetType65View) : Function0<ButtonData?> {
    override fun invoke(): ButtonData? {
        return provider.currentData?.topContainer?.button
    }
}
