package com.google.android.play.core.appupdate

import android.content.Context

/** [dp] density-independent pixels in pixels of [context]'s display (OrderingStateAndCurlRecorder.dpToPixels). */
fun dpToPx(context: Context, dp: Float): Float = OrderingStateAndCurlRecorder.dpToPixels(context, dp)
