/*
 * Gson type token for ContactDetailName, used by the deserializer's name branch.
 */
package com.application.services.partner.screens.contactdetails.model

import com.google.gson.reflect.TypeToken

internal class NameDataType : TypeToken<ContactDetailName>()
