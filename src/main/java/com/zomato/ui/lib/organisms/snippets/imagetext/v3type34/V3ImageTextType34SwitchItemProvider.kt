/*
 * Wraps one SwitchItemData as a no-argument function that returns it on every call.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

class V3ImageTextType34SwitchItemProvider(
    val item: SwitchItemData,
) : Function0<SwitchItemData> {
    override fun invoke(): SwitchItemData = item
}
