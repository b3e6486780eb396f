package com.application.services.partner.order.models

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.application.services.partner.data.model.order.Dish
import kotlin.jvm.internal.Ref.IntRef

// Builds a dish label; out-of-stock dishes are coloured red and counted in highlightCount.
internal val DishLabelFormatter = { highlightCount: IntRef ->
    { dish: Dish ->
        "${dish.quantity} x ${dish.name}".let {
            // The counter rises once per out-of-stock dish; the red span covers the whole label,
            // for example "2 x Soup", while in-stock dishes return a plain String.
            with(it) { if (dish.isOOS) highlightCount.element++.let { SpannableString(this).apply { setSpan(ForegroundColorSpan(Color.RED), 0, this.length, 0) } } else this }
        }
    }
}
