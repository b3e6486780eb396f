/*
 * Each call returns the owner's current bottom-container button data, or null if any step in the
 * chain is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35


class BottomContainerDataProvider(
    val owner: ImageTextV3Type35Helper
) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return owner.currentData?.bottomContainer?.buttonData
    }
}
