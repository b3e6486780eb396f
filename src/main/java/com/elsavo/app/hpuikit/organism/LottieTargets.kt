package com.elsavo.app.hpuikit.organism

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3View

/** The tip card's checkbox animation, which its composition loads into (LottieResultHandler 6). */
val TipsSnippetType3View.lottieAnimationView: ZLottieAnimationView
    get() = checkboxLottie
