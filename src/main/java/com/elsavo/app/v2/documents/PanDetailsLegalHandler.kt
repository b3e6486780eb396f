/*
 * Reports a legal tap to the activity, then hides iconThree in the form binding it was given.
 */
package com.elsavo.app.v2.documents

import com.elsavo.app.databinding.FormInputBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import kotlin.jvm.internal.Lambda

class PanDetailsLegalHandler(private val activity: HpPanDetailsActivity, private val binding: FormInputBinding) :
    Lambda<Unit>(1), Function1<String, Unit> {

    /**
     * The legal string is never read; only the call itself matters.
     */
    override fun invoke(legal: String) {
        activity.onLegalClicked()
        binding.iconThree.visibility = false.toVisibility()
    }
}
