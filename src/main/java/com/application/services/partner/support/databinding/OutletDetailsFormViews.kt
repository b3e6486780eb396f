package com.application.services.partner.support.databinding

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

/*
 * Views of the outlet name/location screen (fragment_update_outlet_name_location) that the two
 * shared form bindings do not hold as fields: the footer (SupportFormBinding) carries the address
 * step, the content (CheckoutFormBinding) the FSSAI step. Each is looked up by its id in the form.
 */

val SupportFormBinding.editOutletName: SushiTextInputField get() = root.findViewById(R.id.editOutletName)

val SupportFormBinding.editOutletAddress: SushiTextInputField get() = root.findViewById(R.id.editOutletAddress)

val SupportFormBinding.mapsGroup: Group get() = root.findViewById(R.id.mapsGroup)

val SupportFormBinding.tvError: SushiTextView get() = root.findViewById(R.id.tvError)

val SupportFormBinding.detectLocationButton: SushiButton get() = root.findViewById(R.id.detectLocationButton)

val SupportFormBinding.locCordsIcon: SushiIconTextView get() = root.findViewById(R.id.locCordsIcon)

val SupportFormBinding.howToShareLocationTv: SushiTextView get() = root.findViewById(R.id.howToShareLocationTv)

val SupportFormBinding.groupTimer: Group get() = root.findViewById(R.id.groupTimer)

val SupportFormBinding.locationUrlLabel: SushiTextView get() = root.findViewById(R.id.locationUrlLabel)

val SupportFormBinding.locationUrlSubtitle: SushiTextView get() = root.findViewById(R.id.locationUrlSubtitle)

val SupportFormBinding.locationUrlInputDummyView: View get() = root.findViewById(R.id.locationUrlInputDummyView)

/** The map link field: inputEmail on this form. */
val SupportFormBinding.locationUrlInput: SushiTextInputField get() = inputEmail as SushiTextInputField

val SupportFormBinding.coordinatesLabel: SushiTextView get() = root.findViewById(R.id.coordinatesLabel)

/** inputName and inputPhone carry latitude and longitude on this form, in that order. */
val SupportFormBinding.latitudeInput: SushiTextInputField get() = inputName as SushiTextInputField

val SupportFormBinding.longitudeInput: SushiTextInputField get() = inputPhone as SushiTextInputField

val CheckoutFormBinding.tvFssaiTitle: SushiTextView get() = container.findViewById(R.id.tvFssaiTitle)

val CheckoutFormBinding.groupExistingFssai: Group get() = container.findViewById(R.id.groupExistingFssai)

val CheckoutFormBinding.cbExistingFssai: SushiCheckBox get() = container.findViewById(R.id.cbExistingFssai)

val CheckoutFormBinding.inputFssai: SushiTextInputField get() = container.findViewById(R.id.inputFssai)

val CheckoutFormBinding.tvFssaiMandatory: SushiTextView get() = container.findViewById(R.id.tvFssaiMandatory)

/** The form's scroll container (tvHint holds it in the scrolling form). */
val SupportFormBinding.nestedScrollView: NestedScrollView? get() = tvHint as? NestedScrollView

/* Views of the raise-ticket sheet (bottomsheet_raise_ticket) that CheckoutFormBinding does not hold. */

val CheckoutFormBinding.raiseTicketAttachmentAction: View get() = container.findViewById(R.id.raiseTicketAttachmentAction)

val CheckoutFormBinding.raiseTicketDismissButton: View get() = container.findViewById(R.id.raiseTicketDismissButton)

val CheckoutFormBinding.raiseTicketToolbarTitle: SushiTextView get() = container.findViewById(R.id.raiseTicketToolbarTitle)
