package com.elsavo.app.profile.views

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.elsavo.app.databinding.LabelRowBinding
import com.elsavo.app.databinding.OutletProfileBinding
import com.elsavo.app.databinding.TextInputSheetBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.OutletDetails
import com.elsavo.app.v2.beans.PanDetails
import com.elsavo.app.v2.beans.ProfileMeta
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/*
 * The outlet edit page's names (LiveDataObserver kind 13) for the views of fragment_hp_edit_outlet,
 * bound as OutletProfileBinding (FormBinding's slots: alert_mcv, header_info_hitv, info_hitv,
 * user_name_tiet, user_address_tiet, contact_us_llc, document_llc), of its contact rows
 * (view_contact_us_item: icon_font_tv, text_hitv) and document rows (view_outlet_document_item:
 * gst_til, gst_tiet, save_gst_hitv), and for the outlet's fields it shows.
 */

val OutletProfileBinding.headerInfoContainer: MaterialCardView get() = cardView
val OutletProfileBinding.headerInfoHitv: HPIconTextView get() = thirdIconTextView
val OutletProfileBinding.helpInfoHitv: HPIconTextView get() = fourthIconTextView
val OutletProfileBinding.etOutletName: TextInputEditText get() = thirdInput
val OutletProfileBinding.etAddress: TextInputEditText get() = firstInput
val OutletProfileBinding.llContactUs: LinearLayoutCompat get() = layoutTwo
val OutletProfileBinding.llDocuments: LinearLayoutCompat get() = layoutThree

val LabelRowBinding.clContainer: LinearLayoutCompat get() = rootLayout
val LabelRowBinding.tvIcon: TextView get() = label
val LabelRowBinding.titleHitv: HPIconTextView get() = actionIcon

val TextInputSheetBinding.tilDocument: TextInputLayout get() = inputLayout
val TextInputSheetBinding.etDocument: TextInputEditText get() = inputEdit
val TextInputSheetBinding.hitvVerify: HPIconTextView get() = clearIcon

/** The outlet's alert, shown above its details. */
val OutletDetails.headerInfo: String? get() = alertMessage

/** The outlet's address as one text. */
val OutletDetails.address: String? get() = formattedOutletAddress

/** The outlet's documents (PAN, GST, FSSAI ...). */
val OutletDetails.panDetails: List<PanDetails?>? get() = documentDetails

/** The outlet's GSTIN. */
val OutletDetails.gstin: String? get() = gstIn

/** A document's label and the CTA that verifies it. */
val PanDetails.label: String? get() = placeHolderText
val PanDetails.verifyAction: CTA? get() = cta

/** The help line shown under the outlet's details (the profile config's support text). */
val ProfileMeta.helpText: String? get() = supportText
