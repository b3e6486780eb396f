/*
 * Supplies the right button from the view's current data on each call; null without data.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import com.zomato.ui.atomiclib.data.button.ButtonData

class RightButtonProvider(val view: MastHeadBaseView<MastHeadBaseData>) : (() -> ButtonData?) {
    override fun invoke(): ButtonData? {
        return view.getCurrentData()?.rightButton
    }

}
