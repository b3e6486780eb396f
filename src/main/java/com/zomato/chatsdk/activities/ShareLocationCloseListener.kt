package com.zomato.chatsdk.activities

import com.zomato.chatsdk.utils.PermissionUtils2

/**
 * The screen closes on cancel, and on a result only when close is true.
 */
class ShareLocationCloseListener(
    private val chatSdkShareLocationActivity: ChatSdkShareLocationActivity
) : PermissionUtils2.ShareLocationListener {

    override fun onResult(close: Boolean) {
        if (close) {
            chatSdkShareLocationActivity.finish()
        }
    }

    override fun onCancel() {
        chatSdkShareLocationActivity.finish()
    }
}
