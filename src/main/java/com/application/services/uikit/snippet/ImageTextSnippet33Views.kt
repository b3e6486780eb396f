package com.application.services.uikit.snippet

import com.application.services.uikit.databinding.ContainerBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

// The type 33 row's action texts inside its icon view's ContainerBinding: the end text (its click
// reports endTextData) and the first subtitle (its click reports subtitle1Data).

val ContainerBinding.primaryActionText: SushiTextView
    get() = tvEnd

val ContainerBinding.secondaryActionText: SushiTextView
    get() = subtitle1
