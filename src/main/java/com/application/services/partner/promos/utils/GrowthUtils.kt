/*
 * Maps account type "1" to bucket "2", and any other value, including null, to "3".
 */
package com.application.services.partner.promos.utils

class GrowthUtils {
    companion object {
        fun toBucket(accountType: String?): String {
           return if(accountType=="1") "2" else  "3"
        }
    }
}
