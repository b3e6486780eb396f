package com.elsavo.app.v2.documents

import com.elsavo.app.databinding.FormInputBinding
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import kotlin.jvm.internal.Lambda

/**
 * HpPanDetailsActivity :: hides the form icon once a PAN is received.
 */
class PanDetailsVisibilityHider(private val activity: HpPanDetailsActivity, private val binding: FormInputBinding) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(pan: String) {
        activity.binding
        // The icon is hidden for any received value, including an empty string.
        binding.iconFour.visibility = ViewUtils2.toVisibility(false)
    }
}
