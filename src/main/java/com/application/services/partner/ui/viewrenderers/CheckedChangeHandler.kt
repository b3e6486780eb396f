/*
 * A single checked-change listener shared by many checkbox and radio views. The kind number picks
 * one branch, and that branch casts target and owner to the two objects it works with. The
 * branches update the bound model's checked state, write form values, enable a button, send
 * tracking, or pass the change on to a view model or interaction callback. The casts are
 * unchecked, so building the handler with objects that don't match its kind throws a
 * ClassCastException on the first toggle.
 */
package com.application.services.partner.ui.viewrenderers

import android.widget.CompoundButton
import com.application.services.partner.atomic.TapTrackingEvent
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.beans.TncCheckBox
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.hpfilteroption.HPFilterOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpreasonwidget.HPReasonWidgetConfig
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetType1View
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterType7View
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Shared checked-change listener; [kind] selects which view's handling runs,
 * with [target] and [owner] holding that handler's captured objects.
 */
class CheckedChangeHandler(
    val kind: Int,
    private val target: Any?,
    private val owner: Any?
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Runs on every checked change, both user taps and setChecked calls. Kinds 0, 2 and 3 filter
     * out changes they treat as not user-made, while the other kinds act on every change.
     */
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            0 -> {
                val viewHolder = target as ViewBindingViewHolder<*>
                val renderer = owner as FilterRadioViewRenderer
                // isPressed is true only while the button is being touched, so checks set during
                // binding are ignored. The callback fires when there is no item or when the new
                // state differs from the item's isSelected. For example, an item that is already
                // selected and is checked again sends nothing.
                if (button.isPressed) {
                    val item = viewHolder.item as FilterTypeItem.FilterRadioItem?
                    if (item == null || checked != item.isSelected) {
                        renderer.filterValueInteraction.onFilterValueChanged(
                            viewHolder.bindingAdapterPosition,
                            viewHolder.item as ListItem?,
                            checked
                        )
                    }
                }
            }

            1 -> {
                val tncBean = target as TncCheckBox?
                val fragment = owner as HPValidateOTPFragment
                // The change is written into the bean before the button and tracking logic read
                // it.
                tncBean?.checked = checked
                if (tncBean?.isBlocking == true) {
                    // Only a blocking checkbox controls the submit button, which is enabled only
                    // when the box is checked and the OTP has exactly 6 characters. Checked with a
                    // 5-character OTP gives a disabled button.
                    fragment.binding!!.submitButton.isEnabled = checked && fragment.otpText.length == 6
                }
                // The tracking parameters follow the new state. When the bean is null or the JSON
                // is null or blank, no event is sent.
                val trackingParams = if (checked) tncBean?.checkTrackingParams else tncBean?.uncheckTrackingParams
                val trackingJson = JsonUtils.asString(trackingParams)
                if (!trackingJson.isNullOrBlank()) {
                    AnalyticsTracker.trackEvent(trackingJson)
                }
            }

            2 -> {
                val checkBox = target as MaterialCheckBox
                val config = owner as HPFilterOptionWidgetConfig
                // Changes made by code are skipped. A user change gives a haptic click and then
                // dispatches only if a view model is attached.
                if (!ViewUtils2.isProgrammaticCheck(checkBox)) {
                    ViewUtils2.performHapticClick(checkBox)
                    val viewModel = config.viewModel
                    if (viewModel != null) {
                        val updatedConfig = config.copy()
                        updatedConfig.capsuleData.isSelected = checked
                        viewModel.dispatchAction(updatedConfig, "action_filter_option_check_changed")
                    }
                }
            }

            3 -> {
                val radioButton = target as MaterialRadioButton
                val config = owner as HPReasonWidgetConfig
                // Also skipped when the config is already marked selected, so tapping a selected
                // reason again dispatches nothing.
                if (!ViewUtils2.isProgrammaticCheck(radioButton) && config.isSelected != true) {
                    val viewModel = config.viewModel
                    if (viewModel != null) {
                        val updatedConfig = config.copy()
                        updatedConfig.isSelected = checked
                        viewModel.dispatchAction(updatedConfig, "action_reason_clicked")
                    }
                }
            }

            4 -> {
                val activity = target as BaseGenericFormActivity
                val item = owner as CheckboxItemData
                // Stores the text "true" or "false" under the item's id, and each toggle
                // overwrites the previous value.
                activity.viewModel.formValues.put(item.id, checked.toString())
            }

            5 -> {
                val item = target as CheckboxItemData
                val view = owner as CheckBoxSnippetType1View
                // The item's state is updated before the action is chosen, and the action matches
                // the new state.
                item.setChecked(checked)
                val actionData = if (checked) item.getCheckedClickAction() else item.getUncheckedClickAction()
                if (actionData != null) {
                    view.formFieldInteraction?.handleClickAction(actionData)
                    val providers = AtomicLibUtils.providers
                    // When an action exists and providers are present, the tap is sent as a
                    // tracking event on the Default dispatcher and the method returns, so
                    // handleFormField is skipped. Without an action, or with providers absent,
                    // handleFormField runs.
                    if (providers != null) {
                        providers.onDestroy()
                        val trackingDataList = item.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(
                                kotlinx.coroutines.Dispatchers.Default,
                                block = TapTrackingEvent(trackingDataList, "tap", null, null)
                            )
                        }
                        // Tap is handled by the action; the form field is left as is.
                        return
                    }
                }
                view.formFieldInteraction?.handleFormField(item)
            }

            6 -> {
                val snippetData = target as CheckBoxSnippetType4Data
                val view = owner as CheckBoxSnippetType4View
                snippetData.checkBoxData?.isChecked = checked
                // Marks the snippet as touched by the user before the interaction receives the
                // view's data.
                snippetData.touched = true
                view.interaction?.onZCheckBoxType4Clicked(view.data)
            }

            7 -> {
                // The snippet data may be null, and the interaction is still called, with null.
                val snippetData = target as CheckBoxSnippetType6Data?
                val view = owner as CheckBoxSnippetType6
                val checkBoxData: CheckBoxData? = snippetData?.checkBoxData
                checkBoxData?.isChecked = checked
                snippetData?.isChecked = checked
                view.interaction?.onZCheckBoxType6Toggled(snippetData)
            }

            // All handling for this kind lives in FilterType7View.onFilterCheckedChanged, which
            // receives the button and the new state.
            8 -> FilterType7View.onFilterCheckedChanged(
                target as FilterDataType7,
                owner as FilterType7View,
                button,
                checked
            )

            else -> {
                // Reached by every kind outside 0 to 8.
                val checkBoxData = target as CheckBoxData
                val cartButton = owner as GenericCartButton
                checkBoxData.isChecked = checked
                // Tracking is launched only when the checkbox has a click action and the provider
                // is present.
                if (checkBoxData.clickActionData != null) {
                    val providers = com.facebook.internal.security.SharedAppState.uiInitProvider
                    if (providers != null) {
                        providers.onDestroy()
                        val trackingDataList = checkBoxData.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(
                                kotlinx.coroutines.Dispatchers.Default,
                                block = TapTrackingEvent(trackingDataList, "tap", null, null)
                            )
                        }
                    }
                }
                // The listener is called on every toggle, even when clickActionData is null.
                cartButton.actionListener?.onStickyFooterItemCheckboxToggled(checkBoxData.clickActionData)
            }
        }
    }
}
