/*
 * Reports a close click on the error announcement to the config's view model, if there is one.
 */
package com.elsavo.app.v2.widgets.hpannouncementerror

class HPAnnouncementErrorCloseAction(val config:HPAnnouncementErrorWidgetConfig) : () -> Unit {
    override fun invoke() {
        config.viewModel?.onWidgetAction(config, "action_announcement_error_close_click")
    }
}
