/*
 * Bind data for the type-4 snackbar row: spacing, the animation config, and two flags that turn
 * the color animation on and flip the slide direction.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class SnackbarSnippetDataType4(
    val spacingConfiguration: Spacing? = null,
    @SerializedName("animation_config")
    @Expose
    val animationConfig: AnimationConfigData? = null,
    val shouldShowAnimation: Boolean? = false,
    val shouldSwitchAnimationDirection: Boolean? = false) : BaseSnackbarData(), SpacingWrapper {
    /**
     * Lets spacing logic read spacingConfiguration through SpacingWrapper.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
