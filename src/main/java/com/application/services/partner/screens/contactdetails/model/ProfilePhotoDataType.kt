/*
 * Gson type token for ContactDetailPhoto, used for profile_photo items.
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.reflect.TypeToken

internal class ProfilePhotoDataType : TypeToken<ContactDetailPhoto>()
