package com.elsavo.app.v2.widgets.hpfilterrail

import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.beans.AppRatingNudge
import com.elsavo.app.v2.beans.CartDiscountPage

/*
 * What the rail and rating clicks of WidgetClickListener hand to the view model: the rating nudge's
 * "rate now" action (its CTA's action) and the sampling rail's subheading action (the subheading
 * CTA's action).
 */

fun AppRatingNudge.rateNowAction(): CTAAction? = cta?.action

fun CartDiscountPage.subheadingAction(): CTAAction? = subHeadingCTA?.action
