/*
 * Routes a CompoundButton check change to one of fifteen handlers, picked by kind, after casting
 * target to the type that handler expects. Most handlers write the new state into the target's
 * data or a copy of its config, then notify a view model or listener with an action name. Several
 * first require a real touch press or a free click lock from ViewUtils2, so programmatic changes
 * or repeats are dropped. Kind 10 and the fallback branch also fire tap tracking on GlobalScope. A
 * kind paired with the wrong target fails with ClassCastException at the first cast.
 */
package com.application.services.partner.screens.valueselection

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.application.services.partner.atomic.TapTrackingEvent
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingActivity
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingInteractor
import com.elsavo.app.v2.notificationsetting.enableAllGroupsToggleContinuation
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingInteractor.Companion.hasDisabledItems
import com.elsavo.app.v2.widgets.hpcartv2productcheckbox.HPCartV2ItemCbWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutitem.HPCheckoutItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationsettingitem.HPNotificationSettingItemWidgetConfig
import com.elsavo.app.v2.widgets.hpprinthardinvoicestatus.HPPrintHardInvoiceStatusView
import com.elsavo.app.v2.widgets.hpreportissuesitem.HPReportIssuesItemWidgetConfig
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4View
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.checkbox.CheckboxView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ImageTextSnippetType43View
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonType7Snippet
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonType9Snippet
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1ViewHolder
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One instance is meant per button; kind must match the runtime type of target.
 */
class CheckChangeDispatcher(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val sheet = target as ValueSelectBottomSheet
                // isPressed is true only during a touch, so setChecked calls made in code do not
                // reach the view model. A null button throws here.
                if (button!!.isPressed) {
                    sheet.viewModel.onCheckboxPressed()
                }
            }
            1 -> {
                val fragment = target as HPProfileFragment
                // Skips when the button is click-locked and requires a press, then locks the
                // button before sending the new account manager status.
                if (!ViewUtils2.isClickLocked(button!!) && button.isPressed) {
                    ViewUtils2.lockClick(button)
                    fragment.viewModel.updateAccountManagerStatus(isChecked)
                }
            }
            2 -> {
                val activity = target as HPNotificationSettingActivity
                // The bulk update runs only while suppressToggle is true.
                if (activity.suppressToggle) {
                    val viewModel = activity.viewModel
                    viewModel.getInteractor()
                    val widgets = viewModel.notificationGroups
                    // A null group list is iterated as empty. Each item config gets both isChecked
                    // and enabled set to the master toggle value.
                    for (config in widgets ?: ArrayList()) {
                        if (config is HPNotificationSettingItemWidgetConfig) {
                            config.isChecked = isChecked
                            config.enabled = isChecked
                        }
                    }
                    // The list is republished after the loop, so observers see all groups changed
                    // at once.
                    viewModel.widgetConfigs.value = extractWidgetConfigs(widgets)
                    viewModel.getInteractor()
                    // The master flag is derived from the updated items rather than from
                    // isChecked.
                    viewModel.allGroupsEnabled.value = !widgets.hasDisabledItems()
                    // The previous update job is cancelled before the new launch, so only the
                    // latest toggle's continuation keeps running in viewModelScope.
                    viewModel.updateJob?.cancel(null)
                    viewModel.updateJob = viewModel.viewModelScope.launch(
                        viewModel.exceptionHandler,
                        block = { enableAllGroupsToggleContinuation(viewModel) }
                    )
                }
            }
            3 -> {
                val config = target as HPCartV2ItemCbWidgetConfig
                // Checks the lock and a real press but does not lock the button itself.
                if (!ViewUtils2.isClickLocked(button!!) && button.isPressed) {
                    val viewModel = config.viewModel
                    if (viewModel != null) {
                        // The new checked state is set on the result of duplicate() and sent as
                        // the action payload, not written into config.
                        val updatedConfig = config.duplicate()
                        (updatedConfig as HPCartV2ItemCbWidgetConfig).checked = isChecked
                        viewModel.handleAction(updatedConfig, "ACTION_CART_ITEM_CHECK")
                    }
                }
            }
            4 -> {
                val config = target as HPCheckoutItemWidgetConfig
                // This branch and kind 5 lock the button but do not check isPressed, so checked
                // changes made in code also dispatch while the button is unlocked.
                if (!ViewUtils2.isClickLocked(button!!)) {
                    ViewUtils2.lockClick(button)
                    val viewModel = config.viewModel
                    if (viewModel != null) {
                        val updatedConfig = config.duplicate()
                        (updatedConfig as HPCheckoutItemWidgetConfig).checked = isChecked
                        viewModel.handleAction(updatedConfig, "ACTION_ZPL_CHECK")
                    }
                }
            }
            5 -> {
                val config = target as HPCheckoutPaymentItemWidgetConfig
                if (!ViewUtils2.isClickLocked(button!!)) {
                    ViewUtils2.lockClick(button)
                    val viewModel = config.viewModel
                    if (viewModel != null) {
                        val updatedConfig = config.duplicate()
                        (updatedConfig as HPCheckoutPaymentItemWidgetConfig).paymentOption?.setSelected(isChecked)
                        viewModel.handleAction(updatedConfig, "action_payment_check_change")
                    }
                }
            }
            6 -> {
                val statusView = target as HPPrintHardInvoiceStatusView
                if (!ViewUtils2.isClickLocked(button!!)) {
                    ViewUtils2.lockClick(button)
                    // Sends the raw Boolean as the payload; nothing is sent if the widget config
                    // or view model is null.
                    statusView.widgetConfig?.viewModel?.handleAction(isChecked, "action_print_hard_invoice_status_change")
                }
            }
            7 -> {
                val config = target as HPReportIssuesItemWidgetConfig
                // Ignores isChecked and sends the whole config, with no lock or press check.
                config.viewModel?.handleAction(config, "ACTION_REPORT_ISSUES_SELECT_PRODUCT_CHECKBOX_CLICK")
            }
            8 -> {
                val radioView = target as RadioButton4View
                val listener = radioView.interaction
                // The listener can veto a change. With no listener, the change is treated as
                // vetoed.
                if (listener != null && listener.isRadioButtonSnippet4NewSelectedValueAllowed(isChecked)) {
                    val data = radioView.data
                    if (data != null) {
                        data.selected = isChecked
                    }
                    // Called even when data is null, in which case the listener receives null.
                    listener.onRadioButtonSnippet4SelectedChanged(data)
                } else {
                    // Selection not allowed: restore the previous state
                    radioView.radioButton.isChecked = radioView.data?.selected == true
                }
            }
            9 -> {
                val checkboxView = target as CheckboxView
                // Only records the state; no listener is notified.
                checkboxView.data?.checkBoxData?.isChecked = isChecked
            }
            10 -> {
                val snippetView = target as ImageTextSnippetType43View
                val inputField = snippetView.inputField
                // enteredText stays null when the field text is null.
                var enteredText = inputField.editText.text?.toString()
                // Drop the prefix shown in the field from the entered value
                if (snippetView.prefix.length > 0 && enteredText != null &&
                    enteredText.startsWith(snippetView.prefix, false)
                ) {
                    // The cut starts right after the prefix, so the whole prefix is removed
                    // whatever its length.
                    enteredText = enteredText.substring(enteredText.indexOf(snippetView.prefix) + snippetView.prefix.length)
                }
                // Written before the listener call, so currentData already holds the new state
                // when the listener reads it.
                snippetView.currentData?.checkBoxData?.setChecked(isChecked)
                // Repeats the prefix strip with an empty fallback so the stored text is never
                // null. Example: prefix "ab" and text "ab12" give "12"; text "12" is kept whole.
                var fieldText = inputField.editText.text?.toString() ?: ""
                if (snippetView.prefix.length > 0 && fieldText.startsWith(snippetView.prefix, false)) {
                    fieldText = fieldText.substring(fieldText.indexOf(snippetView.prefix) + snippetView.prefix.length)
                }
                snippetView.currentData?.textFieldData?.textData?.setText(fieldText)
                snippetView.listener?.onZV3ImageTextSnippetType43CheckboxToggled(
                    isChecked,
                    snippetView.currentData,
                    enteredText
                )
                val trackingParams = LinkedHashMap<String, String>()
                // A null enteredText is recorded as the string "null". Missing ids fall back to
                // "textfield" and "checkbox"; if both ids are equal, the checkbox entry overwrites
                // the text entry.
                trackingParams[snippetView.currentData?.textFieldData?.id ?: "textfield"] = enteredText.toString()
                trackingParams[snippetView.currentData?.checkBoxData?.id ?: "checkbox"] = isChecked.toString()
                val checkBoxData = snippetView.currentData?.checkBoxData
                if (checkBoxData != null) {
                    AtomicLibUtils.provider?.getTracker()?.trackEvent(checkBoxData, "tap", trackingParams)
                }
                val trackingProvider = com.facebook.internal.security.SharedAppState.uiInitProvider
                if (trackingProvider != null) {
                    trackingProvider.getTracker()
                    val trackingDataList = snippetView.currentData?.trackingDataList
                    if (trackingDataList != null) {
                        // The tracking coroutine runs on Dispatchers.Default, outside any
                        // lifecycle scope, and is not awaited.
                        GlobalScope.launch(
                            kotlinx.coroutines.Dispatchers.Default,
                            block = TapTrackingEvent(trackingDataList, "tap", null, null)
                        )
                    }
                }
            }
            11 -> {
                val snippet = target as RadioButtonType7Snippet
                if (isChecked) {
                    // Only a change to checked notifies the listener. A null data returns from the
                    // whole handler.
                    snippet.interaction?.onRadioButtonSnippet7SelectedChanged(snippet.data ?: return)
                }
            }
            // Ignores isChecked; the snippet recomputes its own selection state.
            12 -> (target as RadioButtonType9Snippet).updateSelectionState()
            13 -> {
                val holder = target as TipsSnippetType1ViewHolder
                // State is saved before the listener gets it together with the checkbox's
                // clickAction.
                holder.data?.saveTipCheckBox?.setChecked(isChecked)
                holder.listener?.onTipsSnippetType1CheckBoxClick(
                    isChecked,
                    holder.data?.saveTipCheckBox?.clickAction
                )
            }
            else -> {
                // The fallback branch handles every kind above 13, and negative kinds too.
                val snippet = target as ZCheckBoxType3Snippet
                snippet.currentData?.checkBoxData?.setChecked(isChecked)
                if (button != null) {
                    // Reports checkBox.isChecked, not the isChecked argument, and only when a
                    // button was passed.
                    snippet.listener?.onCheckBox3Tapped(snippet.checkBox.isChecked, snippet.currentData)
                }
                // Rebinds the view from the updated data after the listener has run.
                snippet.setData(snippet.currentData)
                val trackingProvider = com.facebook.internal.security.SharedAppState.uiInitProvider
                if (trackingProvider != null) {
                    trackingProvider.getTracker()
                    // Tracking data comes from checkBoxData here, unlike kind 10, which reads it
                    // from currentData.
                    val trackingDataList = snippet.currentData?.checkBoxData?.trackingDataList
                    if (trackingDataList != null) {
                        GlobalScope.launch(
                            kotlinx.coroutines.Dispatchers.Default,
                            block = TapTrackingEvent(trackingDataList, "tap", null, null)
                        )
                    }
                }
            }
        }
    }
}
