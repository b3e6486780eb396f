/*
 * Dialog callback that switches the fragment to the captured tag.
 */
package com.application.services.partner.ui.fragments

class ResSelectorSwitchAction(private val fragment: ResSelectorFragment, private val tag: String): ()-> Unit{
    override fun invoke() {
        fragment.fetchResDetailsAndSwitch(tag)
    }
}
