/*
 * Gson type token for reading an error body as ErrorResponse.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ManageContactDetailsRepoTypeToken : TypeToken<ErrorResponse>()
