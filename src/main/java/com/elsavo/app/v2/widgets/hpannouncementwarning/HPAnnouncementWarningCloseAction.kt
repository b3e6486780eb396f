/*
 * Reports a close click on the warning announcement to the config's view model, if there is one.
 */
package com.elsavo.app.v2.widgets.hpannouncementwarning

class HPAnnouncementWarningCloseAction(val config:HPAnnouncementWarningWidgetConfig) : () -> Unit {
    override fun invoke() {
        config.viewModel?.onWidgetAction(config, "action_announcement_warning_close_click")
    }
}
