/*
 * Applies a cart page top-section state to the activity's views in one pass: app bar background
 * and corner, move-to-cart banner, cart tab widget and its top spacing, the top nudge, then header
 * visibility. Each field is read from the state on every call, so a missing field is passed on as
 * null or hides its view rather than being skipped.
 */
package com.elsavo.app.v2.cartv4

import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetConfig
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.applyDimenSpacing
import com.zomato.ui.atomiclib.utils.dpToPxFloat

/**
 * Renders the cart page's top section state: the app bar gradient, the "move items to cart"
 * banner (with click dispatch), the cart tab, the top nudge info and the header.
 * A `null` state hides the tab and applies the extra top spacing.
 */
class CartStateObserver(
    private val activity: HPCartActivityV4,
) : Function1<HPCartV4Interactor.CartPageTopSectionStateHolder?, Unit> {
    override fun invoke(state: HPCartV4Interactor.CartPageTopSectionStateHolder?) {
        val data = state

        // With no state or no app bar color, the gradient falls back to a single white color
        // entry.
        val appBarGradient = GradientColorData(
            listOf(data?.appBarContainer?.bgColor ?: ColorData("white", "000")),
        )
        val appBar = activity.binding3.appBar
        // The drawable is built only when the view has a context; otherwise the background is set
        // to null.
        appBar.background = appBar.context?.let { appBarGradient.createBackgroundDrawable(it) }

        // The top-left radius alone drives the outline, converted from dp to pixels, and is 0 when
        // absent.
        ViewUtils2.setRoundedOutline(activity.binding3.appBar, dpToPxFloat(data?.appBarContainer?.radiusParams?.topLeftRadius ?: 0f))

        val moveToCartData = data?.moveItemsCartCTA
        activity.binding3.bannerCard.visibility = ViewUtils2.toVisibility(moveToCartData != null)
        activity.binding3.moveHitv.setCtaData(moveToCartData?.text, textColor = moveToCartData?.textColor)
        Glide.with(activity).load(moveToCartData?.imageURL).into(activity.binding3.badgeImage)
        // A new listener is attached on each call, even when the CTA is null, so clicks carry the
        // latest data.
        activity.binding3.bannerCard.setOnClickListener(ClickDispatcher2(8, moveToCartData, activity))

        val cartSegments = data?.cartSegments
        cartSegments?.let {
            activity.binding3.cartTabWidget.run {
                visibility = ViewUtils2.toVisibility(true)
                bind(HPCartV2TabWidgetConfig(cartSegments = it))
            }
        }
        // Hidden explicitly so a tab shown by an earlier state does not stay visible once segments
        // are gone.
        if (cartSegments == null) {
            activity.binding3.cartTabWidget.visibility = ViewUtils2.toVisibility(false)
        }

        val nudgeInfoTop = data?.nudgeInfoTop
        // A top nudge gets the smaller femto top spacing; without one the tab gets the extra
        // spacing.
        if (nudgeInfoTop != null) {
            activity.binding3.cartTabWidget.applyDimenSpacing(
                top = R.dimen.sushi_spacing_femto
            )
        } else {
            activity.binding3.cartTabWidget.applyDimenSpacing(
                top = R.dimen.sushi_spacing_extra
            )
        }

        activity.binding3.nudgeView.setNudgeInfo(activity.viewModel.toNudgeState(nudgeInfoTop))
        // Runs last and needs the view model's interactor to be an HPCartV4Interactor for the
        // cast.
        activity.updateHeaderVisibility((activity.viewModel.interactor as HPCartV4Interactor).appBarState)
    }
}
