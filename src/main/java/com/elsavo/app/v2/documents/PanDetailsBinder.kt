/*
 * Fills the PAN details screen from a details response and is passed around as a one-argument
 * callback. Every read uses safe calls, so a null response supplies null values instead of failing
 * here.
 */
package com.elsavo.app.v2.documents

import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import kotlin.jvm.internal.Lambda

class PanDetailsBinder(private val activity: HpPanDetailsActivity) : Lambda<Unit>(1), Function1<DocumentDetailsResponse?, Unit> {
    override fun invoke(response: DocumentDetailsResponse?) {
        val binding = activity.getViewBinding()
        binding.titleText.text = response?.title
        Glide.with(activity).load(response?.titleImage).into(binding.bannerImage)
        binding.titleHitv.bind(text = response?.heading)
        binding.subTitleHitv.bind(text = response?.subHeading)
        // The account section is shown only when account details exist, which is the same
        // condition the let block below uses to fill it.
        binding.accountSection.visibility = (response?.documentDetails?.data?.accountDetails != null).toVisibility()

        response?.documentDetails?.data?.accountDetails?.let {
            binding.accountLabelHitv.bind(text = it.heading)
            binding.accountNameHitv.bind(text = it.subHeading)
            Glide.with(activity).load(it.avatarIcon).into(binding.avatarImage)
            Glide.with(activity).load(it.backgroundImage).centerCrop().into(binding.closeImage)
        }

        val data = response?.documentDetails?.data
        // The activity binds the document fields itself, and PanVerifyResponseHandler reuses that
        // step.
        activity.bindDocumentData(data)

        val cta = response?.primaryCTA
        // The button is always shown but enabled only when isCTAEnabled is exactly true, so null
        // means disabled.
        binding.submitButton.visibility = true.toVisibility()
        binding.submitButton.text = cta?.text
        binding.submitButton.isEnabled = response?.isCTAEnabled == true
    }
}
