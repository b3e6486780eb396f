/*
 * Exposes the repository's getContactDetails call as getContactDetailsResult and returns its
 * Result unchanged.
 */
package com.application.services.partner.screens.contactdetails.data

import com.application.services.partner.screens.contactdetails.model.ContactDetailResponse

suspend fun ContactDetailsRepo.getContactDetailsResult(): Result<ContactDetailResponse> = getContactDetails()
