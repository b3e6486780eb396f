/*
 * Callback that receives an optional SpacingConfigData to apply.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.config.SpacingConfigData

interface SpacingConfigListener {
    fun setSpacingConfig(spacingConfig: SpacingConfigData?)
}
