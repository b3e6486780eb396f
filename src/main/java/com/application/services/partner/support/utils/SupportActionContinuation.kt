/*
 * Fetches the customer contact for a non-null target and dials it only if the lookup succeeds.
 */
package com.application.services.partner.support.utils

import android.app.Activity

suspend fun SupportActionUtils.dialTargetContact(target: String?, activity: Activity) {
    if (target == null) return
    repository.value.getCustomerContact(target).onSuccess { number ->
        SupportActionUtils.dialNumber(activity, number)
    }
}
