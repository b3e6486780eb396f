/*
 * Pushes device info through KarmaSdk, then starts its unique hash checker.
 */
package com.application.services.partner.ui.viewmodels

import com.zomato.karma.KarmaSdk

internal fun pushDataToKarma() {
    KarmaSdk.pushDeviceInfo()
    KarmaSdk.startUniqueHashChecker()
}
