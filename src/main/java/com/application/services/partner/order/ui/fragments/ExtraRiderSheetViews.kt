package com.application.services.partner.order.ui.fragments

import android.widget.ImageView
import com.application.services.partner.order.databinding.OrderActionsBinding
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/* The extra rider sheet's views in OrderActionsBinding's slots (OrderActionsBinding.bind fills them). */
internal val OrderActionsBinding.bannerImage: ImageView
    get() = imageView

internal val OrderActionsBinding.title: SushiTextView
    get() = firstTextView

internal val OrderActionsBinding.subtitle: SushiTextView
    get() = secondTextView

internal val OrderActionsBinding.foodItemsText: SushiTextView
    get() = thirdTextView

internal val OrderActionsBinding.tvTitle: SushiTextView
    get() = fourthTextView

internal val OrderActionsBinding.closeIcon: SushiTextView
    get() = fifthTextView

internal val OrderActionsBinding.yesButton: SushiButton
    get() = primaryButton

internal val OrderActionsBinding.noButton: SushiButton
    get() = secondaryButton
