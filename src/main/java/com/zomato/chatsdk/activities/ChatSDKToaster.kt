package com.zomato.chatsdk.activities

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * Shows a plain toast for the chat screens, at the top or the bottom of the screen.
 */
object ChatSDKToaster {
    fun make(message: String?, context: Context, length: Int, position: Int) {
        val toast = Toast.makeText(context, message.orEmpty(), if (length == BaseToasterData.LENGHT_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        if (position == BaseToasterData.POSITION_TOP) {
            toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
        toast.show()
    }
}
