/*
 * Fills the wallet detail header from the expandedState of QuickLinksToolbarData: a background
 * color on imageTwo, the title, the avatar image, the subtitle from heading, and the amount from
 * subHeading.
 */
package com.elsavo.app.v2.wallet

import com.application.services.partner.R
import com.elsavo.app.v2.beans.QuickLinksToolbarData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import androidx.core.content.ContextCompat

internal class QuickLinksToolbarBinder(private val activity: HPWalletDetailActivity): Function1<QuickLinksToolbarData?, Unit>{
  override fun invoke(data: QuickLinksToolbarData?) {
    val  binding = activity.binding
    // Uses sushi_blue_100 whenever resolveColor returns null for the given bgColor.
    val barTheme = ViewUtils2.resolveColor(binding.imageTwo.context, data?.expandedState?.bgColor)
        ?: ContextCompat.getColor(binding.imageTwo.context, R.color.sushi_blue_100)
    binding.imageTwo.setBackgroundColor(barTheme)

    // Each text view gets its own textSize number with the matching text model; all fields are
    // read through safe calls, so a null data passes null models along.
    val textDataFactory = TextData3.factory
    ViewUtils2.setTextData(binding.title, textDataFactory.fromTextModel(
        textSize = 25,
        textModel = data?.expandedState?.title
    ))
    ViewUtils2.loadImage(binding.avatar, data?.expandedState?.foregroundImage)
    ViewUtils2.setTextData(binding.subtitle, textDataFactory.fromTextModel(
        textSize = 37,
        textModel = data?.expandedState?.heading
    ))
    ViewUtils2.setTextData(binding.amount, textDataFactory.fromTextModel(
        textSize = 22,
        textModel = data?.expandedState?.subHeading
    ))
  }
}
