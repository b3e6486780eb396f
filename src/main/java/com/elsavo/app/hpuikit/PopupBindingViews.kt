package com.elsavo.app.hpuikit

import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.databinding.BannerBaseBinding
import com.elsavo.app.hpuikit.databinding.LottieCardBinding

/*
 * The popups' views under the names HPStatusPopup and HPFullScreenPopup use: the wrapper each
 * centres its content card in (the layout's root) and the status popup's title and description.
 */

/** The status popup's root (wrapper_cl), which holds the content card. */
val LottieCardBinding.wrapperCl: ConstraintLayout
    get() = footerLayout

/** The status popup's heading (title_htv). */
val LottieCardBinding.titleHtv: HPTextView
    get() = subtitleText

/** The status popup's description (description_htv). */
val LottieCardBinding.descriptionHtv: HPTextView
    get() = titleText

/** The full-screen popup's root (wrapper_cl), which holds the content card. */
val BannerBaseBinding.wrapperCl: ConstraintLayout
    get() = rootLayout
