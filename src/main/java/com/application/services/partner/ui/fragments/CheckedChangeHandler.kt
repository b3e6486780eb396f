/*
 * Routes a checked-state change from any CompoundButton to one of fifteen branches chosen by kind.
 * Each branch casts target to one screen, view or widget config type and updates its state or
 * calls its callbacks. Kinds 0 through 13 have their own branches, and every other value falls
 * through to the payment snippet branch, so a kind paired with the wrong target type fails at the
 * cast. Kinds 3, 4 and 6 skip changes that ViewUtils2 marks as programmatic, so setting the state
 * from code does not start a save or dispatch.
 */
package com.application.services.partner.ui.fragments

import android.widget.CompoundButton
import com.application.services.partner.databinding.StatefulScreenBinding
import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.profile.HPEditProfileFragment
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.profile.PrintInvoicePopupAction
import com.elsavo.app.v2.cartv4.HPCartActivityV4
import com.elsavo.app.v2.cartv4.HPCartV4Interactor
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.widgets.hpcheckoutitem.HPCheckoutItemWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationsettingitem.HPNotificationSettingItemWidgetConfig
import com.zomato.android.zcommons.location.LocationViewHolder
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonSnippetType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextV2Type9Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextType34Snippet
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3View
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetView
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View

/**
 * Checked-change listener shared by several screens: [kind] selects the handler,
 * [target] is the object that handler works on.
 */
class CheckedChangeHandler(
    val target: Any,
    val kind:   Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Kinds 3, 4 and 6 need a non-null btn because they use !!, while kind 8 does nothing when btn
     * is null.
     */
    override fun onCheckedChanged(btn: CompoundButton?, isChecked: Boolean) {
        when (kind) {
        // The primary button is enabled only while the box is checked, so unchecking it disables
        // the button again.
        0 -> {
            (target as StatefulScreenBinding).apply {
                primaryButton.isEnabled = isChecked
            }
        }

        // The open-only flag is stored before applyFilters runs, so the filter pass sees the new
        // value. With a null viewModel both calls are skipped.
        1 -> {
            (target as ResSelectorFragment).apply {
                viewModel?.showOnlyOpen = isChecked
                viewModel?.applyFilters(null)
            }
        }

            2 -> {
                val view = target as HPOrdersPayNowView
                // The callback runs only when ignoreWalletCheck is true, and otherwise this change
                // has no effect here.
                if (view.ignoreWalletCheck) {
                    view.onWalletCheckChange?.invoke(isChecked)
                }
            }

            3 -> {
                (target as HPEditProfileFragment).apply {
                    // Acts only on a press that is not marked programmatic, so restoring the
                    // toggle from saved data does not save the profile again.
                    if (!ViewUtils2.isProgrammaticCheck(btn!!) && btn.isPressed){
                        ViewUtils2.performHapticClick(btn)
                        // The toggle is stored as the string "ON" or "OFF", and saveProfileInfo is
                        // flagged as a toggle update.
                        viewModel.editProfileFields.gstToggleStatus = if (isChecked) "ON" else "OFF"
                        viewModel.saveProfileInfo(isToggleUpdate = true)
                    }
                }
            }

            4 -> {
                (target as HPProfileFragment).apply {
                    if (!ViewUtils2.isProgrammaticCheck(btn!!) && btn.isPressed){
                        ViewUtils2.performHapticClick(btn)
                        val config = GetConfigTask.config?.printHardInvoice?.successModalPopUp
                        val consentPopup = GetConfigTask.config?.printHardInvoice?.consentPopup
                        // listOfNotNull drops missing header images from either popup config.
                        // PrintInvoicePopupAction is given both configs and the new checked state.
                        HPUtils.preloadImages(viewModel.getApplication(), listOfNotNull(config?.headerImage, consentPopup?.headerImage),PrintInvoicePopupAction(config, consentPopup,isChecked, viewModel))
                    }
                }
            }

            5 -> {
                (target as HPCartActivityV4).apply {
                    // Assumes the cart view model's interactor is an HPCartV4Interactor.
                    val interactor = ((viewModel.interactor) as HPCartV4Interactor)
                    interactor.isCheckoutEnabled = isChecked
                    // The checkout flag is set before the fetch, so the refetch with source
                    // "CHECKBOX" uses the new value.
                    viewModel.fetchCartPageData("CHECKBOX", checkGPS = false, isMoreItemsAdded = false,  true)
                    // Checked and unchecked states each send their own tracking params, and
                    // nothing is tracked when those params are null.
                    val trackingData = if (isChecked) {
                        viewModel.pageState.bottomSectionState?.checkoutContainer?.checkedTrackingParams
                    } else {
                        viewModel.pageState.bottomSectionState?.checkoutContainer?.unCheckedTrackingParams
                    }
                    trackingData?.let { AnalyticsTracker.trackClickEvent(it) }
                }
            }

            6 -> {
                (target as HPCheckoutItemWidgetConfig).apply {
                    // Unlike kinds 3 and 4, this branch does not also require isPressed.
                    if (!ViewUtils2.isProgrammaticCheck(btn!!)) {
                        ViewUtils2.performHapticClick(btn)
                        // The new COD state is set on the object returned by copy() rather than
                        // assigned to the target here, and then dispatched as "action_cod_check".
                        viewModel?.dispatchAction((this.copy() as HPCheckoutItemWidgetConfig).apply { isCODChecked = isChecked }, "action_cod_check")
                    }
                }
            }

            7 -> {
                (target as HPNotificationSettingItemWidgetConfig).apply {
                    // Unlike kind 6, this branch sets the config's own isChecked before
                    // dispatching it.
                    this.isChecked = isChecked
                    viewModel?.dispatchAction(this, "action_notification_toggle")
                }
            }

            8 -> {
                (target as LocationViewHolder).apply {
                    // With a non-null button and listener, any change is forwarded as an
                    // info-container click, and the checked value is not passed on.
                    if (btn != null) {
                        listener?.let {
                            subtitle5CheckBox.isChecked
                            it.onInfoContainerClicked()
                        }
                    }
                }
            }

            9 -> {
                (target as RadioButtonSnippetType3View).apply {
                    // A refused or unanswered change resets the radio button to the stored
                    // selection. For example, refusing an uncheck while isSelected is true sets
                    // the button back to checked.
                    if (interaction?.isRadioButtonSnippet3NewSelectedValueAllowed(isChecked) == true) {
                        snippetData?.isSelected = isChecked
                        interaction?.onRadioButtonSnippet3SelectedChanged(snippetData)
                    } else {
                        radioButton.isChecked = snippetData?.isSelected == true
                    }
                }
            }

            10 -> {
                (target as ImageTextV2Type9Snippet).apply {
                    // Changes are ignored while the snippet shows its loader; otherwise the action
                    // button is enabled only while the box is checked.
                    snippetData?.takeIf { !it.showLoader }?.let { data ->
                        data.checkBoxData?.isChecked = isChecked
                        actionButton?.isEnabled = isChecked
                    }
                }
            }

            11 -> {
                (target as V3ImageTextType34Snippet).apply {
                    currentData?.checkBoxData?.isChecked = isChecked
                    // The lottie plays only when the box is checked and the interaction reports
                    // the animation as not yet shown. The interaction is notified in either case.
                    interaction?.let { interaction -> 
                        if (isChecked && !interaction.haveShownPureVegFleetCheckboxAnimation()) {
                            playCheckBoxLottie()
                        }
                        interaction.onV3ImageTextSnippetType34CheckboxChecked(isChecked, currentData)
                    }
                }
            }

            12 -> {
                (target as TipsSnippetType3View).apply {
                    // The state is stored on the tip checkbox data before the interaction receives
                    // it together with that checkbox's clickAction.
                    snippetData?.tipCheckBoxData?.isChecked = isChecked
                    interaction?.onTipsSnippetType3CheckBoxClick(isChecked, snippetData?.tipCheckBoxData?.clickAction, snippetData)
                }
            }

            13 -> {
                (target as ToggleSnippetView).apply {
                    // Only the data is updated here, and no callback is made.
                    data?.toggleButtonData?.isSelected = isChecked
                }
            }

            else -> {
                // Every kind other than 0 through 13 ends up here, so the target must be a
                // PaymentSnippetType1View.
                val view = target as PaymentSnippetType1View
                view.onRadioButtonCheckedChanged(btn, isChecked)
            }
        }
    }
}
