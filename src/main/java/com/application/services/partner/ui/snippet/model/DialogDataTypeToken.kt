/*
 * Gson TypeToken subclass that fixes the target type to DialogData.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.data.model.order.DialogData
import com.google.gson.reflect.TypeToken

class DialogDataTypeToken : TypeToken<DialogData>()
