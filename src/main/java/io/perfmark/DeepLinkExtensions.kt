package io.perfmark

import android.content.Context
import android.os.Bundle

/** Opens a deep link from this context (see c_2.n0). */
fun Context.n0(deeplink: String, extras: Bundle?) = c_2.n0(this, deeplink, extras)
