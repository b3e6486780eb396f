package com.elsavo.app.hpuikit.utilities

/**
 * UI helpers of the HP screens.
 */
object HPUiUtils {

    /**
     * An action's data or tracking params as the JSON text a redirection request carries; null for
     * null.
     */
    @JvmStatic
    fun convertData(data: Any?): String? = JsonUtils.toJsonString(data)
}
