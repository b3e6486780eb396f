package com.application.services.partner.support.ui.fragments

import com.application.services.partner.data.model.GenericBaseResponse
import com.application.services.partner.ui.snippet.model.ClickActionData

class DialogActionHandler(
    private val response: GenericBaseResponse<ClickActionData>,
    private val fragment: UpdateOutletNameLocationFragment
) : (String?, String?) -> Unit {
    /**
     * Moves on to the FSSAI upload step for a "next" button, otherwise pops the back stack.
     */
    override fun invoke(p1: String?, p2: String?) {
        // Only a positive button of type "next" moves forward; a missing dialog, button or type
        // pops the back stack.
        val type = response.dialogData?.positiveBtn?.type

        val isNextAction = type == "next"
        if (isNextAction) {
            fragment.viewModel.screenState.value = "upload_fssai_details"
        } else {
            fragment.activity?.supportFragmentManager?.popBackStack()
        }
    }
}
