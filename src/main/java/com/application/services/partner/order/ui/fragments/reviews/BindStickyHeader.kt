/*
 * Binds a nullable StickyHeader onto the reviews fragment's sticky header card. The card is shown
 * when an item arrives and hidden on null. Four text views are then bound, the title, subtitle,
 * action button and start icon, each from its matching config in bottomContainerData and each with
 * its own spacing configurer. A null header or a missing config passes null to bindTextView for
 * that view.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.data.model.StickyHeader
import com.application.services.partner.utils.LayoutBaseSpacingConfigurer
import com.application.services.partner.utils.LayoutDefaultSpacingConfigurer
import com.application.services.partner.utils.LayoutMacroSpacingConfigurer
import com.application.services.partner.utils.SpacingConfigurer
import com.application.services.uikit.utils.bindTextView
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiTextView

class BindStickyHeader(private val fragment: ReviewsFragment) :
    Function1<StickyHeader?, Unit> {
    override fun invoke(item: StickyHeader?): Unit {
        // Nothing happens while the fragment has no binding, so a header delivered after the view
        // is gone is dropped.
        fragment.binding?.stickyHeader?.run {
            (this.rootView as MaterialCardView).visibility = if (item != null) View.VISIBLE else View.GONE
            // Each binding builds text data from its config and sets spacing inside apply, so
            // spacing is only assigned when that config exists.
            bindTextView(
                title as SushiTextView,
                item?.bottomContainerData?.titleConfig?.toTextData()?.apply {
                    spacingConfigurers = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(LayoutBaseSpacingConfigurer)
                }
            )
            bindTextView(
                subTitle as SushiTextView,
                item?.bottomContainerData?.subtitleConfig?.toTextData()?.apply {
                    spacingConfigurers = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(LayoutMacroSpacingConfigurer)
                }
            )
            bindTextView(
                actionButton as SushiTextView,
                item?.bottomContainerData?.actionButtonConfig?.toTextData()?.apply {
                    spacingConfigurers = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(LayoutDefaultSpacingConfigurer)
                }
            )
            bindTextView(
                startIcon as SushiTextView,
                item?.bottomContainerData?.startIconConfig?.toTextData()?.apply {
                    spacingConfigurers = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(SpacingConfigurer.instance)
                }
            )
        }
    }
}
