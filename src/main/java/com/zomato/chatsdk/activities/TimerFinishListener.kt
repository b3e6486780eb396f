/*
 * When the circular timer finishes, applies the activity's pending status message if one is set;
 * with none, nothing happens.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatuikit.molecules.CircularTimerView

class TimerFinishListener(private val activity: CallbackActivity) : CircularTimerView.OnTimerFinishedListener {
    override fun onTimerFinished() {
        activity.statusMessageData?.let { activity.setStatusMessage(it) }
    }
}
