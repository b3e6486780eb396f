/*
 * Starts a fresh fetch of option details when the fragment's support option is null, has no child
 * list, or has an empty one.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.model.responses.SupportOption

internal class SupportOptionListChecker(
    private val fragment: SupportOptionDetailFragment
) : (Int) -> Unit {

    override fun invoke(childSize: Int) {
        if (fragment.supportOption.let { option: SupportOption? ->
            val childList = option?.supportOptionChild ?: return@let true
            childList.isEmpty()
        }) {
            fragment.fetchOptionDetails()
        }
    }
}
