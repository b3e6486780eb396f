/*
 * Drives the feedback form screen from the status of the CSAT form response. Loading and error
 * show the retry state with different flags, and success hides it. Success then binds the form
 * when shouldShowCsat is true, or otherwise builds an invalid-state screen from the form's
 * invalidStatePopup: image, title, message, form title and a repurposed submit button. The success
 * popup is stored on the activity here, before any submission, so the submission observer can show
 * it later.
 */
package com.zomato.chatsdk.activities

import android.view.View
import com.application.services.partner.R
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.chatcorekit.network.response.CSATForm
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.Status
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setImage

class FeedbackStateObserver(val activity: FeedbackActivity) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val data = it as ChatCoreBaseResponse<*>
        when (data.status) {
            Status.SUCCESS -> {
                activity.showRetryState(false, false)
                val csatForm = data.data as CSATForm?
                activity.alertData = csatForm?.feedback?.submitSuccessPopup
                // A null form or a null flag both take the invalid-state branch, where every field
                // read may be null.
                if (csatForm?.shouldShowCsat == true) {
                    activity.bindFeedbackData(
                        csatForm.feedback
                    )
                } else {
                    activity.noFeedbackImageView.setImage(
                        csatForm?.feedback?.invalidStatePopup?.image
                    )
                    activity.noFeedbackTitle.setData(
                        TextData3.create(
                            25,
                            csatForm?.feedback?.invalidStatePopup?.title,
                            textColorAttr = R.attr.color_text_default
                        )
                    )
                    activity.noFeedbackMessage.setData(
                        TextData3.create(
                            13,
                            csatForm?.feedback?.invalidStatePopup?.message,
                            textColorAttr = R.attr.color_text_default
                        )
                    )
                    activity.noFeedbackView?.visibility = View.VISIBLE
                    activity.scrollView?.visibility = View.GONE
                    activity.bindTitle(csatForm?.feedback?.formTitle)
                    activity.submitButton?.let { button ->
                        val buttonData = csatForm?.feedback?.invalidStatePopup?.neutralAction?.apply {
                            // Missing type and size default to solid and large; apply changes the
                            // popup's own action object in place.
                            type = type ?: "solid"
                            size = size ?: "large"
                        }
                        button.setData(buttonData)
                    }
                    // Replaces any earlier click listener on the button with a
                    // ClickDispatchListener built with 5.
                    activity.submitButton?.setOnClickListener(
                        ClickDispatchListener(activity, 5)
                    )
                }
            }
            Status.LOADING -> {
                activity.showRetryState(true, true)
            }
            Status.ERROR -> {
                activity.showRetryState(true, false)
            }
            Status.FINISHED_WITH_SUCCESS -> {
                activity.setResult(1)
                activity.finish()
            }
            else -> {}
        }
    }

}
