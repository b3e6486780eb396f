package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.TextData3

/**
 * Implemented by data that carries an already resolved image and title, either of which may be
 * null (ZLottieImageTextView binds them).
 */
interface ImageTextData2 {
    val zImageData: ResolvedImageData?
    val zTitleData: TextData3?
}
