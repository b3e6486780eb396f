/*
 * Function object that ignores its view and always returns no masthead data.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

class MastHeadNullFunction(val view: MastHeadBaseView<MastHeadBaseData>) : (() -> MastHeadBaseData?) {
    override fun invoke(): MastHeadBaseData? {
        return null
    }

}
