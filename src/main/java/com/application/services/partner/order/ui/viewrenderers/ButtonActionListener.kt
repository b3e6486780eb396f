/*
 * Callback contract through which button taps report an integer action code.
 */
package com.application.services.partner.order.ui.viewrenderers

interface ButtonActionListener {
    fun onButtonAction(type: Int)
}
