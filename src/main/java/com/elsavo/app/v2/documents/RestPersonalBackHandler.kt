/*
 * Ignores the received value and always triggers back navigation on HpRestPersonalDetailsActivity.
 */
package com.elsavo.app.v2.documents

class RestPersonalBackHandler(private val activity: HpRestPersonalDetailsActivity) :
    (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        activity.onBackPressed()
    }
}
