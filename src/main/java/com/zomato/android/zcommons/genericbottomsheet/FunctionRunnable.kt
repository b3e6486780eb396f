package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ImageTextSnippet

/**
 * Cases 0, 1 and 2 all call the action directly; any other value passes it to
 * ImageTextSnippet.invokeAction.
 */
class FunctionRunnable(val action: () -> Unit, val caseId: Int) : Runnable {
    /**
     * Do the specified operation inside this `run()` method.
     */
    override fun run() {
        when(caseId) {
            0 -> {
                action()
            }
            1 -> {
                action()
            }
            2 -> {
                action()
            }
            else-> {
                ImageTextSnippet.invokeAction(action)
            }
        }
    }
}
