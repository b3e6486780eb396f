/*
 * Updates the toggle-all header or the progress dialog from a Boolean, chosen by kind.
 */
package com.elsavo.app.v2.notificationsetting

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R

class NotificationToggleObserver(private val activity: HPNotificationSettingActivity, val kind: Int) : Observer<Any?>{
    override fun onChanged(data: Any?) {
        when(kind){
            HPNotificationSettingActivity.INITIAL_INDEX->{
                (data as Boolean).also { state->
                    activity.binding.run {
                        // The header stays hidden until the first allGroupsEnabled value arrives.
                        toggleAllContainer.visibility = View.VISIBLE
                        // When all groups are enabled the header offers to disable all; otherwise
                        // it offers to enable all.
                        toggleAllTitle.text = activity.getString(when(state){
                            true -> R.string.disable_all_title_text
                            else -> R.string.enable_all_title_text
                        })
                        toggleAllSubtitle.text = activity.getString(when(state){
                            true -> R.string.disable_all_subtitle_text
                            else -> R.string.enable_all_subtitle_text
                        })
                        // Setting isChecked calls the switch's check-change listener when the
                        // state changes, so suppressToggle is lowered around it to mark that
                        // change as coming from code.
                        activity.suppressToggle=false
                        toggleAllSwitch.isChecked = state
                        activity.suppressToggle=true
                    }
                }
            }

            else->{
                (data as Boolean).also {
                    // true shows the progress dialog and false dismisses it.
                    if(it){
                        activity.progressDialog.show()
                    } else{
                        activity.progressDialog.dismiss()
                    }
                }
            }
        }
    }

}
