/*
 * Predicate that is true only for a SushiButton instance; null or any other value gives false.
 */
package com.application.services.uikit.snippet

import com.zomato.sushilib.atoms.buttons.SushiButton

object SwitchTabVRCreateViewHolderFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is SushiButton
    }

}
