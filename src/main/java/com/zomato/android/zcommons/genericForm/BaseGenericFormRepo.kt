/*
 * Forwards a form fetch to the service; the response may be null.
 */
package com.zomato.android.zcommons.genericForm

class BaseGenericFormRepo(private val service: BaseGenericFormService) {
    suspend fun getFormData(url: String, params: Map<String, String?>): GenericFormResponse? {
        return service.getData(url, params)
    }
}
