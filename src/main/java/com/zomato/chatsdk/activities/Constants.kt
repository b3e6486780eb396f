package com.zomato.chatsdk.activities

/**
 * Keys and codes the chat screens hand back to the screen that started them.
 */
object Constants {

    object Extras {
        /** The action the caller should take next, read from the result intent. */
        const val ACTION = "EXTRA_ACTION"
    }

    object Actions {
        /** Open support instead. */
        const val SUPPORT = "support"
    }

    object ResultCodes {
        /** The screen closed because its flow failed. */
        const val ERROR = 2
    }
}
