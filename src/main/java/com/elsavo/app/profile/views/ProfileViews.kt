package com.elsavo.app.profile.views

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.SettingsBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.v2.beans.AccountDetails
import com.elsavo.app.v2.beans.BusinessDetails
import com.elsavo.app.v2.beans.PanDetails
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.beans.User

/*
 * The profile page's names (LiveDataObserver kind 14) for the views of fragment_hp_profile, bound
 * as SettingsBinding by AccountSettingsBinding's slot table (account_cl, name_llc/name_hint_hitv/
 * name_hitv, phone_no_*, email_*, pan_card_*, legal_entity_*, business_*), and for the signed-in
 * user's fields it shows.
 */

val SettingsBinding.clProfileInfoContainer: ConstraintLayout get() = headerLayout
val SettingsBinding.nameContainer: LinearLayoutCompat get() = privacyContainer
val SettingsBinding.nameHintHitv: HPIconTextView get() = walletIcon
val SettingsBinding.nameHitv: HPIconTextView get() = walletArrow
val SettingsBinding.phoneContainer: LinearLayoutCompat get() = accountContainer
val SettingsBinding.phoneNoHintHitv: HPIconTextView get() = pushIcon
val SettingsBinding.phoneNoHitv: HPIconTextView get() = pushArrow
val SettingsBinding.emailContainer: LinearLayoutCompat get() = helpContainer
val SettingsBinding.emailHintHitv: HPIconTextView get() = helpText
val SettingsBinding.emailHitv: HPIconTextView get() = helpIcon
val SettingsBinding.panCardContainer: ConstraintLayout get() = themeLayout
val SettingsBinding.panCardHintHitv: HPIconTextView get() = languageArrow
val SettingsBinding.panCardHitv: HPIconTextView get() = themeIcon
val SettingsBinding.panCardError: HPIconTextView get() = languageIcon
val SettingsBinding.legalEntityContainer: LinearLayoutCompat get() = walletContainer
val SettingsBinding.legalEntityHintHitv: HPIconTextView get() = supportIcon
val SettingsBinding.legalEntityHitv: HPIconTextView get() = supportArrow
val SettingsBinding.businessContainer: LinearLayoutCompat get() = optionsContainer
val SettingsBinding.businessHintHitv: HPIconTextView get() = editIcon
val SettingsBinding.businessHitv: HPIconTextView get() = logoutIcon

/** The user's account (organisation, PAN and business details). */
val SignedInUserResponse.accountDetails: AccountDetails? get() = account

/** The user's login phone number. */
val User.phone: String? get() = phoneNumber

/** The PAN number, its error and the legal entity's name. */
val PanDetails.number: String? get() = text
val PanDetails.errorMessage: String? get() = errorText
val PanDetails.legalName: String? get() = legalEntityName

/** The business detail's value and its label. */
val BusinessDetails.value: String? get() = text
val BusinessDetails.label: String? get() = placeHolderText
