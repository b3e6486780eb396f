/*
 * Gson TypeToken capturing the nullable ErrorResponse type for parsing error bodies.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.ErrorResponse

class GetAccessPermissionErrorType: com.google.gson.reflect.TypeToken<ErrorResponse?>()
