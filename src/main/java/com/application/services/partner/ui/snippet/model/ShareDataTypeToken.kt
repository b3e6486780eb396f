/*
 * Gson TypeToken subclass that fixes the target type to ShareData.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class ShareDataTypeToken : TypeToken<ShareData>()
