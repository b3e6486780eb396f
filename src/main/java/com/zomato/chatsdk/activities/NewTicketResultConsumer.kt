/*
 * Hands each received code to the activity's handleErrorCode.
 */
package com.zomato.chatsdk.activities

class NewTicketResultConsumer(private val activity: NewTicketActivity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        activity.handleErrorCode(code)
    }
}
