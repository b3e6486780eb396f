/*
 * Ends the ticket activity and returns the given result code with an Intent that carries no
 * extras.
 */
package com.zomato.chatsdk.activities

import android.content.Intent

class NewTicketFinishConsumer(private val activity: NewTicketActivity) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        val data = Intent()
        activity.setResult(resultCode, data)
        activity.finish()
    }
}
