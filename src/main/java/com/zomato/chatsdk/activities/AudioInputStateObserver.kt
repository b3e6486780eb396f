/*
 * Maps an integer recording state onto the visibility of the audio input sheet's views, using the
 * widgets held by the given fragment. State 1 shows the recording controls, state 0 shows the idle
 * record prompt and calls the fragment's updateLayoutForState, and state 2 hides the recorder and
 * shows the audio player with the submit button. Any other value, including null, changes no view.
 */
package com.zomato.chatsdk.activities

import android.view.View

class AudioInputStateObserver(val fragment: AudioInputBottomSheetChatSDKFragment) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // A non-Int value makes this cast throw; null passes and matches no branch.
        val state = it as Int?
        when {
            state != null && state == 1 -> {
                fragment.recordLayout?.visibility = View.VISIBLE
                fragment.startRecordText?.visibility = View.GONE
                fragment.micIcon?.visibility = View.VISIBLE
                fragment.data?.let { data ->
                    data.shouldEnableOneTapRecord?.apply {
                        // The stop icon is only shown here, never hidden; with one-tap recording
                        // off it keeps whatever visibility it had.
                        if (data.shouldEnableOneTapRecord == true) {
                            fragment.stopIcon?.visibility = View.VISIBLE
                        }
                    }
                }
                fragment.recordLengthText?.visibility = View.VISIBLE
                fragment.recordHelpText?.visibility = View.VISIBLE
                fragment.audioPlayerRoot?.visibility = View.GONE
                fragment.exampleText?.visibility = View.VISIBLE
                fragment.submitButton?.visibility = View.GONE
            }

            state != null && state == 0 -> {
                fragment.recordLayout?.visibility = View.VISIBLE
                fragment.micIcon?.visibility = View.VISIBLE
                // This runs before the lines below, so for each view set after it those lines
                // decide the final visibility.
                fragment.updateLayoutForState()
                fragment.recordLengthText?.visibility = View.GONE
                fragment.stopIcon?.visibility = View.GONE
                fragment.recordHelpText?.visibility = View.GONE
                fragment.audioPlayerRoot?.visibility = View.GONE
                fragment.exampleText?.visibility = View.VISIBLE
                fragment.submitButton?.visibility = View.GONE
            }
            state != null && state == 2 -> {
                fragment.recordLayout?.visibility = View.GONE
                fragment.micIcon?.visibility = View.GONE
                fragment.stopIcon?.visibility = View.GONE
                fragment.startRecordText?.visibility = View.GONE
                fragment.recordLengthText?.visibility = View.GONE
                fragment.recordHelpText?.visibility = View.GONE
                fragment.audioPlayerRoot?.visibility = View.VISIBLE
                fragment.exampleText?.visibility = View.GONE
                fragment.submitButton?.visibility = View.VISIBLE
            }
        }
    }

}
