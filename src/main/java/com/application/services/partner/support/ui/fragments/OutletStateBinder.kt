/*
 * Renders the fragment's layout from viewModel.screenState.value, not from the state argument. It
 * shows the footer only for "address_details" and the content only for "upload_fssai_details". It
 * then fills the visible step from viewModel.updateDetails and from values held in the view model,
 * and attaches click handlers that get the fragment. A shared tail sets the divider, submit button
 * and stepper for the state. The address branch finishes by calling onAddressDetailsShown, after
 * all of its views are bound.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import android.widget.TextView
import com.application.services.partner.R
import com.application.services.partner.support.databinding.editOutletName
import com.application.services.partner.support.databinding.editOutletAddress
import com.application.services.partner.support.databinding.mapsGroup
import com.application.services.partner.support.databinding.tvError
import com.application.services.partner.support.databinding.detectLocationButton
import com.application.services.partner.support.databinding.locCordsIcon
import com.application.services.partner.support.databinding.howToShareLocationTv
import com.application.services.partner.support.databinding.groupTimer
import com.application.services.partner.support.databinding.locationUrlLabel
import com.application.services.partner.support.databinding.locationUrlSubtitle
import com.application.services.partner.support.databinding.locationUrlInput
import com.application.services.partner.support.databinding.latitudeInput
import com.application.services.partner.support.databinding.longitudeInput
import com.application.services.partner.support.databinding.tvFssaiTitle
import com.application.services.partner.support.databinding.groupExistingFssai
import com.application.services.partner.support.databinding.cbExistingFssai
import com.application.services.partner.support.databinding.inputFssai
import com.application.services.partner.support.databinding.tvFssaiMandatory
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.uploadFssai
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.existingFssai
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.title
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.checkboxText
import com.application.services.partner.support.model.responses.outletdetailsupdatediy.mandatoryText
import com.application.services.partner.support.ui.viewmodels.ViewModelLayoutConfigs
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.gms.maps.SupportMapFragment

class OutletStateBinder(private val fragment: UpdateOutletNameLocationFragment) : (String?) -> Unit {
    override fun invoke(state: String?) {
        // The next two lines show at most one of footer and content. Any other state, such as
        // "under_verification" or "loading_ticket_details", hides both.
        fragment.binding?.footerBinding?.root?.visibility = if (fragment.viewModel.screenState.value == "address_details") View.VISIBLE else View.GONE
        fragment.binding?.contentBinding?.container?.visibility = if (fragment.viewModel.screenState.value == "upload_fssai_details") View.VISIBLE else View.GONE
        when (fragment.viewModel.screenState.value) {
            "address_details" -> {
                // If updateDetails or stepOne is null, the safe calls below hide the optional
                // fields and leave hints and labels empty.
                val data = fragment.viewModel.updateDetails?.stepOne
                fragment.binding?.footerBinding?.apply {
                    tvTitle?.also { tv ->
                        tv.bindTextView(TextData(AppContextHolder.getString(R.string.edit), startIconData = IconData(iconSize = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_base), parsedIconChar = AppContextHolder.getString(R.string.iconfont_edit), iconColor = AppContextHolder.getColor(R.color.sushi_white)), layoutConfigData = LayoutConfigData.of(ViewModelLayoutConfigs.DEFAULT), drawablePadding = AppContextHolder.getDimensionPixelSize(R.dimen.sushi_spacing_mini), hasBackground = true, bgConfigData = BgConfigData(bckColor = AppContextHolder.getColor(R.color.sushi_black)), textColor = AppContextHolder.getColor(R.color.sushi_color_white)))
                    }

                    editOutletName.also { inputField ->
                        inputField.visibility = if (data?.outletName == null) View.GONE else View.VISIBLE
                        inputField.hint = data?.outletName?.hintText
                        inputField.editText.setText(fragment.viewModel.outletName)
                    }

                    editOutletAddress.also { inputField ->
                        inputField.visibility = if (data?.outletAddress == null) View.GONE else View.VISIBLE
                        inputField.hint = data?.outletAddress?.hintText
                        inputField.editText.setText(fragment.viewModel.outletAddress)
                    }

                    // The whole maps group depends only on locationData being present, apart from
                    // isMapEnabled.
                    mapsGroup.visibility = if (data?.locationData == null) View.GONE else View.VISIBLE

                    fragment.binding?.footerBinding?.cardContainer?.visibility = if(data?.isMapEnabled == true) View.VISIBLE else View.GONE

                    if(data?.isMapEnabled == true) {
                        // The map fragment is looked up in the child fragment manager. If it is
                        // missing, the nullable cast gives null and setupMap is never called.
                        // Otherwise setupMap runs once the map is ready.
                        val mapFragment =
                            fragment.childFragmentManager.findFragmentById(com.application.services.partner.zmfeaturesupport.R.id.map_view) as SupportMapFragment?
                        mapFragment?.getMapAsync(fragment::setupMap)
                    }


                    // The error text reuses currentLocationText, the same string used for the
                    // detect-location button below.
                    tvError.text = data?.locationData?.coordinates?.currentLocationText
                    latitudeInput.hint = data?.locationData?.coordinates?.latitude?.hintText
                    latitudeInput.editText.setText(fragment.viewModel.latitudeInput)
                    longitudeInput.hint = data?.locationData?.coordinates?.longitude?.hintText
                    longitudeInput.editText.setText(fragment.viewModel.longitudeInput)

                    detectLocationMapsButton.setTextOrHide(data?.locationData?.coordinates?.mapsLinkText)
                    detectLocationButton.setTextOrHide(data?.locationData?.coordinates?.currentLocationText)
                    // The spacing config is applied to the icon data before binding. A missing
                    // icon passes null to bindIconTextView.
                    locCordsIcon.bindIconTextView(data?.locationData?.coordinates?.icon?.toIconData()?.apply {
                        layoutConfigData = LayoutConfigData.of(LayoutSpacingConfigurer.SPACING_CONFIG)
                    })

                    // Both help handlers get locationData as it is, which can be null when stepOne
                    // lacks it.
                    locCordsIcon.setDebouncedClick(LocationHelpClickHandler(fragment, data?.locationData))
                    howToShareLocationTv.setDebouncedClick(ShareLocationHelpClickListener(fragment, data?.locationData))

                    locationUrlLabel.text = data?.locationData?.mapUrl?.heading
                    locationUrlInput.hint = data?.locationData?.mapUrl?.hintText
                    locationUrlSubtitle.text = data?.locationData?.mapUrl?.subText
                    howToShareLocationTv.text = data?.locationData?.mapUrl?.shareLocationHelpData?.title
                    (googleMapsLink as TextView).setTextOrHide(data?.locationData?.mapUrl?.mapsLinkText)
                    // The timer is hidden when the map is enabled or stepThree is present; if
                    // updateDetails is null, both checks fail and the timer is shown.
                    fragment.binding?.footerBinding?.groupTimer?.visibility = if(fragment.viewModel.updateDetails?.stepOne?.isMapEnabled == true ||fragment.viewModel.updateDetails?.stepThree != null) View.GONE else View.VISIBLE

                }
                fragment.viewModel.onAddressDetailsShown()
            }
            "upload_fssai_details" -> {
                val stepTwo = fragment.viewModel.updateDetails?.stepTwo
                fragment.binding?.contentBinding?.let { content ->
                    fragment.toolbarBinding?.actionContainer?.visibility = View.GONE
                    // updateFssai's title takes priority, and uploadFssai's title is the fallback
                    // when updateFssai or its title is null.
                    content.tvFssaiTitle.text = stepTwo?.updateFssai?.title ?: stepTwo?.uploadFssai?.title
                    fragment.binding?.contentBinding?.groupExistingFssai?.visibility = if (stepTwo?.existingFssai == null) View.GONE else View.VISIBLE
                    val existingFssai = stepTwo?.existingFssai
                    val checkBox = content.cbExistingFssai
                    checkBox.text = existingFssai?.checkboxText
                    // With no restaurant, the FSSAI input keeps whatever editable state it already
                    // had.
                    val restaurant = fragment.restaurant
                    val fssaiInput = content.inputFssai
                    if (restaurant != null) {
                        // The FSSAI number on record is shown read-only
                        val editText = fssaiInput.editText
                        // A blank or null number on record is not written, but the field is still
                        // locked below.
                        restaurant.fssaiNumber?.takeIf { it.isNotBlank() }?.let { fssai ->
                            editText.setText(fssai)
                            editText.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.textColorSecondary, AppContextHolder.mContext.theme))
                        }
                        // Turning off focus, click, soft keyboard and long click together stops
                        // both typing and paste menus.
                        editText.isFocusable = false
                        editText.isClickable = false
                        editText.setShowSoftInputOnFocus(false)
                        editText.isFocusableInTouchMode = false
                        editText.isLongClickable = false
                    }
                    val tvFssaiMandatory = content.tvFssaiMandatory
                    existingFssai?.mandatoryText?.let { tvFssaiMandatory.text = it }
                    // Say outletAddress is "A" and the restaurant's address is "B", or the
                    // restaurant is null. Then the mandatory note is shown and both checkbox and
                    // input are disabled. If both sides are null they compare equal, so the
                    // controls stay enabled.
                    if (fragment.viewModel.outletAddress != fragment.restaurant?.address) {
                        tvFssaiMandatory.visibility = View.VISIBLE
                        checkBox.isEnabled = false
                        fssaiInput.editText.isEnabled = false
                    } else {
                        tvFssaiMandatory.visibility = View.GONE
                        checkBox.isEnabled = true
                        fssaiInput.editText.isEnabled = true
                    }
                    fragment.toolbarBinding?.actionText?.let {
                        // The toolbar action starts in its off state on each bind, before its
                        // click listener is replaced. Both happen only when actionText exists.
                        fragment.updateToolbarActionState(false)
                        it.setDebouncedClick(FssaiAttachmentClickListener(fragment, content))
                    }
                    fragment.toolbarBinding?.actionIcon?.let {
                        // The action icon submits through UpdateOutletNameClick, separate from the
                        // attachment flow on actionText.
                        it.setDebouncedClick(UpdateOutletNameClick(fragment))
                    }
                }
            }
        }
        // Every state except "loading_ticket_details", including a null state, counts as showing
        // content.
        val showContent = fragment.viewModel.screenState.value != "loading_ticket_details"
        fragment.binding?.divider?.visibility = if (showContent) View.VISIBLE else View.GONE
        fragment.binding?.submitButton?.let {
            it.visibility = if (showContent) View.VISIBLE else View.GONE
            // The enabled state is recomputed on every bind with isInputValid(false), so it
            // follows the latest view-model values.
            it.isEnabled = fragment.viewModel.isInputValid(false)
        }
        fragment.binding?.apply {
            // This uses the same test as showContent, so the stepper, divider and submit button
            // appear and disappear together.
            stepperView.visibility = if (fragment.viewModel.screenState.value != "loading_ticket_details") View.VISIBLE else View.GONE
            when (fragment.viewModel.screenState.value) {
                "address_details" -> {
                    // The three known states pass one, two and three step indices to stepperSteps.
                    // Any other state leaves the stepper steps and button text as they were.
                    stepperView.setSteps(fragment.viewModel.stepperSteps(listOf(0)))
                    fragment.binding?.submitButton?.text = AppContextHolder.mContext.resources.getString(R.string.next)
                }
                "under_verification" -> {
                    stepperView.setSteps(fragment.viewModel.stepperSteps(listOf(0, 1, 2)))
                    // Under verification, the button only says okay. No step content is shown,
                    // because both containers are hidden above.
                    fragment.binding?.submitButton?.text = AppContextHolder.mContext.resources.getString(R.string.okay)
                }
                "upload_fssai_details" -> {
                    stepperView.setSteps(fragment.viewModel.stepperSteps(listOf(0, 1)))
                    fragment.binding?.submitButton?.text = AppContextHolder.mContext.resources.getString(R.string.confirm)
                }
            }
        }
    }
}
