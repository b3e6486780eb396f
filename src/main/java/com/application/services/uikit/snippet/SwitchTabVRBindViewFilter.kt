/*
 * Predicate that is true only for a SushiButton; null or anything else gives false.
 */
package com.application.services.uikit.snippet

import com.zomato.sushilib.atoms.buttons.SushiButton

object SwitchTabVRBindViewFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is SushiButton
    }
}
