/*
 * Sealed UI result whose single case carries a nullable Boolean value.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

sealed class UiResult {
    class BooleanValue(
            val value: Boolean?
    ) : UiResult()
}
