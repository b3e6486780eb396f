package com.zomato.chatsdk.activities

import com.zomato.chatsdk.utils.PermissionUtils2

/**
 * The screen closes on the secondary button, and on the primary one only when close (the
 * settings page opens) is true.
 */
class ShareLocationCloseListener(
    private val chatSdkShareLocationActivity: ChatSdkShareLocationActivity
) : PermissionUtils2.ShareLocationListener {

    override fun onPrimaryClick(close: Boolean) {
        if (close) {
            chatSdkShareLocationActivity.finish()
        }
    }

    override fun onSecondaryClick() {
        chatSdkShareLocationActivity.finish()
    }
}
