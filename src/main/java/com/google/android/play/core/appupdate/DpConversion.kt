package com.google.android.play.core.appupdate

import android.content.Context

/** [dp] density-independent pixels in pixels of [context]'s display (c_2.P). */
fun dpToPx(context: Context, dp: Float): Float = c_2.P(context, dp)
