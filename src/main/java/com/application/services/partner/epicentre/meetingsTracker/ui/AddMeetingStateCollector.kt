package com.application.services.partner.epicentre.meetingsTracker.ui

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.epicentre.meetingsTracker.model.AddMeetingsState
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that drives all state-to-UI mapping for the fragment:
 *   - shows/updates/hides the submit button (text/visibility/enabled/color)
 *   - toggles the progress view
 *   - submits the UI list into the list adapter
 *   - passes the no-content state to the no-content view
 *   - shows toast messages + the form-submit dialog
 */
class AddMeetingStateCollector(
    private val fragment: AddMeetingFragment
) : FlowCollector<AddMeetingsState> {

    override suspend fun emit(value: AddMeetingsState) {
        val state= value
        val buttonData = state.bottomButtonData
        val host = fragment

        val binding = host.binding
        val isUploading = state.isFormUploading

        when {
            // With no binding (view destroyed) the button work is skipped, but the adapter, toast
            // and dialog steps below still run.
            binding != null -> binding.actionButton?.let { btn ->
                btn.setText(buttonData?.text)
                // Only an explicit true counts as a valid form; null paints the button like false.
                val bgColor=if(state.isBottomButtonEnabled == true){
                    R.color.sushi_blue_500
                }else{
                    R.color.colorTertiary
                }
                btn.setButtonColor(
                    AppContextHolder.mContext.resources
                        .getColor(bgColor, AppContextHolder.mContext.theme)
                )

                // The button is hidden whenever the text is null, empty or blank, so an absent
                // bottomButtonData hides it.
                btn.visibility=if (!buttonData?.text.isNullOrBlank()) View.VISIBLE else View.GONE

                btn.isEnabled = !isUploading
            }
            else -> {}
        }

        // Progress view follows the loading flag.
        binding?.progressBar?.visibility=if (state.isLoading) View.VISIBLE else View.GONE

        // Repeats the enabled flag outside the let, with the same result whenever the button
        // exists.
        binding?.actionButton?.isEnabled = !isUploading

        // Reading the lazy adapter creates it on first emit even if the binding is gone.
        val adapter=host.adapter
        adapter.submitList(state.uiList)

        val ncvData=state.ncv
        val noContentView=binding?.noContentView
        // A fresh retry action is passed on every emission; it reads the fragment's view model
        // when invoked.
        noContentView?.setStateData(ncvData, NoContentRetryAction(fragment))

        val fragmentContext=fragment.context
        // The toast is attempted on every emission while attached, with whatever message the state
        // carries, including null.
        fragmentContext?.let { context ->
            val errorEvent=state.errorMessage
            val message=errorEvent?.getValue()
            val textColor=R.color.sushi_merchant_grey_800
            showToast(textColor, context, message)
        }

        // Result dialog; once it closes the form result is published and this fragment is popped.
        val dialogData=state.formSubmitDialog
        // requireContext throws if the fragment is detached when dialog data arrives, unlike the
        // guarded context above.
        dialogData?.showDialog(
            fragment.requireContext(),
            fragment.activity as? DeepLinkHandler,
            defaultDismissMillis = 10000L,//10 seconds
            onDismiss = SubmitFormCloser(fragment)
        )
    }
}
