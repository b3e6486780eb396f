/*
 * Neutral only dismisses the resolve dialog. Positive asks the activity's view model, if present,
 * to set the callback status to RESOLVED.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.viewmodels.CallbackActivityVM

class ResolveDialogListener(private val activity: CallbackActivity) :
    ChatSDKDialogFragment.ChatSDKDialogListener {
    override fun onNeutralClick(dialog: ChatSDKDialogFragment) {
        dialog.dismiss()
    }

    override fun onPositiveClick(dialog: ChatSDKDialogFragment) {
        activity.viewModel?.updateStatus(CallbackActivityVM.CallbackStatus.RESOLVED)
    }
}
