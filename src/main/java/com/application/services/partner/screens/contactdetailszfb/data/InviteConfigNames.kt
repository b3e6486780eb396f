package com.application.services.partner.screens.contactdetailszfb.data

/*
 * The invite config under the names its screen's observer (network.socket.LiveDataObserver kind 2)
 * reads: the page data is the response's data, the phone input its phone config, the role section
 * its role config and the contact line its email config (the other way to invite).
 */

val InviteConfigResponse.pageData: InviteConfigData? get() = data

val InviteConfigData.phoneInput: PhoneConfig? get() = phoneConfig
val InviteConfigData.roleSection: RoleConfig? get() = roleConfig
val InviteConfigData.contactInfo: EmailConfig? get() = emailConfig

/** The phone field's length, the default country's ISD code and flag. */
val PhoneConfig.maxLength: Int? get() = defaultPhoneLength
val PhoneConfig.countryCode: String? get() = defaultCountryIsd
val PhoneConfig.flagUrl: String? get() = defaultCountryFlag

/** The config names no country (only its ISD code and flag), so no name is shown beside them. */
val PhoneConfig.countryName: String? get() = null

/** The contact line's text. */
val EmailConfig.text: String? get() = title

/** A role row's label and the key the invite sends. */
val InviteRole.label: String? get() = title
val InviteRole.key: String? get() = role
