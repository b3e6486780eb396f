/*
 * Routes a compound button's checked change to one of several owners chosen by type, and casts
 * owner to the class that type expects, so a mismatched pair throws ClassCastException. Type 0 and
 * type 1 act only on user presses, and type 2 acts on any change that is not programmatic. Type 3
 * always forwards a subtitle click, and every other type syncs a radio button snippet.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.application.services.partner.databinding.DateTimePickerBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.profile.WhatsAppConfirmListener
import com.elsavo.app.v2.beans.SettingConfig
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPConfirmationPopup
import com.elsavo.app.v2.widgets.hpprinthardinvoicestatus.HPPrintHardInvoiceStatusView
import com.zomato.android.zcommons.location.LocationViewHolder
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonSnippetType5View
import java.util.Calendar

class SwitchCheckedChangeListener(
    val owner: Any,
    val type: Int
) : CompoundButton.OnCheckedChangeListener {

  override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
    when(this.type) {
      0 -> {
        val sheet = this.owner as ResStatusToggleBottomSheet
        // view is asserted non-null here and in types 1 and 2.
        if (view!!.isPressed) {
          val binding = sheet.binding!!
          // A press resets the sheet to position 0 with no reason checked and otpHolder hidden. It
          // also sets selectedDate to 300 days after the current time and leaves submit enabled.
          val rootView: View = (binding.otpHolder as DateTimePickerBinding).root
          rootView.visibility = View.GONE
          val binding2 = sheet.binding!!
          (binding2.radioGroup as RadioGroup).clearCheck()
          val binding3 = sheet.binding!!
          binding3.submitButton.isEnabled = true
          sheet.selectedPosition = 0
          sheet.selectionSet.set(sheet.SINGLE_SELECTION_COUNT, true)
          val c = Calendar.getInstance()
          c.add(Calendar.DAY_OF_MONTH, 300)
          val d = c.time
          sheet.selectedDate = d
        }
      }
      1 -> {
        val fragment = this.owner as HPProfileFragment
        if (!ViewUtils2.isProgrammaticCheck(view!!) && view.isPressed) {
          ViewUtils2.performHapticClick(view)
          val viewModel = fragment.viewModel
          // Turning the switch off is not applied here: it posts a confirmation popup request
          // whose WhatsAppConfirmListener receives the view model. Turning it on updates the
          // status at once.
          if (!isChecked) {
            val popupArgs = arrayOf<Any>(
                HPConfirmationPopup.HPConfirmationData("Before you proceed...", "Are you sure you want to miss order updates on WhatsApp?", "Yes, I\u2019m sure", "No, Cancel"),
                WhatsAppConfirmListener(viewModel)
            )
            val action = RedirectionController.RedirectionRequest("CONFIRMATION_POPUP", null, popupArgs, null, null)
            viewModel.redirectionEvent.setValue(action)
          } else {
            viewModel.updateWhatsAppStatus(true)
          }
        }
      }
      2 -> {
        val v = this.owner as HPPrintHardInvoiceStatusView
        // Unlike type 1, there is no isPressed check, so any change that is not programmatic is
        // handled.
        if (!ViewUtils2.isProgrammaticCheck(view!!)) {
          ViewUtils2.performHapticClick(view)
          val config = v.widgetConfig
          var whatsAppConfig: SettingConfig? = null
          val mSettingsConfig = config?.settingsConfig
          if (mSettingsConfig != null) {
            whatsAppConfig = mSettingsConfig.whatsappConfig
          }
          // The stored status is updated first, and the action is still dispatched when
          // whatsappConfig is missing.
          if (whatsAppConfig != null) {
            whatsAppConfig.status = if (isChecked) "ON" else "OFF"
          }
          val widgetConfig = v.widgetConfig
          if (widgetConfig != null) {
            val viewModel2 = widgetConfig.viewModel
            if (viewModel2 != null) {
              viewModel2.dispatchAction(isChecked, "action_whats_app_notification_status_change")
            }
          }
        }
      }
      3 -> {
        val locationViewHolder = this.owner as LocationViewHolder
        // isChecked is not used here; the click is forwarded only when both the view and the
        // listener are present.
        if (view != null) {
          val checkboxInteractionListener = locationViewHolder.listener
          if (checkboxInteractionListener != null) {
            locationViewHolder.checkBox.isChecked
            checkboxInteractionListener.onSubtitle2Clicked()
          }
        }
      }
      else -> {
        val radioButtonSnippetType5View = this.owner as RadioButtonSnippetType5View
        val radioButtonData = radioButtonSnippetType5View.currentData
        if (radioButtonData != null) {
          // Stores the new state in currentData and mirrors it onto radioButton; with no data, the
          // button is forced unchecked.
          radioButtonData.defaultSelected = isChecked
        }
        val selected = radioButtonData != null && radioButtonData.defaultSelected
        radioButtonSnippetType5View.radioButton.isChecked = selected
        val currentData = radioButtonSnippetType5View.currentData
        // Only a selection is reported to the interaction listener; unchecking is not reported.
        if (currentData != null && currentData.defaultSelected) {
          val listener = radioButtonSnippetType5View.interaction
          listener?.onRadioButtonSnippet5SelectedChanged(currentData)
        }
      }
    }
  }
}
