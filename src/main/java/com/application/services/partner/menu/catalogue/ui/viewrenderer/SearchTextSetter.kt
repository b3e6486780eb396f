/*
 * A (String) -> Unit callback that copies each received value into state.text.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

class SearchTextSetter(val state: SimpleTextInputFieldData) : (String) -> Unit {
    override fun invoke(value: String) {
        state.text = value
    }
}
