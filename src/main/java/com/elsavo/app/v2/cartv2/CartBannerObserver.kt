/*
 * Renders a nullable CTA into the cart's move banner: a null value hides the container, and a
 * non-null one fills its text, icon and image.
 */
package com.elsavo.app.v2.cartv2

import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.ViewUtils2

class CartBannerObserver(
    val activity: HPCartActivityV3
) : Function1<CTA?, kotlin.Unit> {

    override operator fun invoke(value: CTA?) {
        val binding = activity.binding
        val view = binding.moveContainer
        view.visibility = ViewUtils2.toVisibility(value != null)
        binding.moveHitv.setData(text = value?.text, icon = value?.icon)
        Glide.with(activity).load(value?.imageUrl).into(binding.moveIv)
        // The click dispatcher is given the same value, so it also receives null when the banner
        // is hidden.
        view.setOnClickListener(ClickDispatcher(8, value, activity))
    }
}
