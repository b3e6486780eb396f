package com.application.services.partner.epicentre.meetingsTracker.ui

/**
 * Positive action of the "Are you sure?" [com.application.services.partner.data.model.order.DialogData]:
 * has the view model upload the form.
 */
class ConfirmDialogAction(
    private val fragment: AddMeetingFragment
) : (String?, String?) -> Unit {

    /**
     * Both dialog string arguments are ignored; each positive tap submits the form once.
     */
    override fun invoke(
        p1: String?,
        p3: String?
    ) {
        val host = fragment

        host.viewModel.onSubmitForm()
    }
}
