/*
 * Back-press callback that, while enabled, swallows back presses so no back navigation happens.
 */
package com.elsavo.app.profile

import androidx.activity.OnBackPressedCallback

private class BackPressedCallback(
    enable: Boolean
) : OnBackPressedCallback(
    enable
) {

    override fun handleOnBackPressed() {

        // Intentionally left blank!
    }
}
