/*
 * Observes values for the ticket detail screen, with observerType choosing how each value is read.
 * Type 0 takes an Int? state: null shows the details container, any number hides it, and either
 * value goes to the support view. Every other type appends a non-blank string to the ticket
 * input's current text and sets the result back.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import androidx.lifecycle.Observer

internal class SalesforceTicketObserver(
    internal val observerType: Int,
    private val fragment: SalesforceTicketDetailFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> {
                val state = value as Int?
                fragment.binding!!.ticketDetailsContainer
                    .visibility = if (state == null) View.VISIBLE else View.GONE
                fragment.binding!!.ncvZSupport
                    .updateContent(state)
            }

            else -> {
                val text = value as String?
                val currentText = fragment.binding!!
                    .ticketInput?.text?.toString().orEmpty()
                val mergedText = StringBuilder(currentText)
                if (!text.isNullOrBlank()) {
                    mergedText.append(text)
                }
                fragment.binding!!
                    .ticketInput?.setText(mergedText)
            }
        }
    }
}
