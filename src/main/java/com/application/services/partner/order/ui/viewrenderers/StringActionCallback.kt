/*
 * Declares a callback that receives a single string value.
 */
package com.application.services.partner.order.ui.viewrenderers

interface StringActionCallback {

  fun invoke(data: String)

}
