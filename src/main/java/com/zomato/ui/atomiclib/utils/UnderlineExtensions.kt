package com.zomato.ui.atomiclib.utils

import android.content.Context
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData

/**
 * The dashed underline's spacing below the text for [underlineData] ([ViewUtils2.getDashedSpacing]),
 * as the embedded title button sizes its underline.
 */
fun Context.getUnderlineWidth(underlineData: UnderlineButtonData?): Float =
    ViewUtils2.getDashedSpacing(this, underlineData)
