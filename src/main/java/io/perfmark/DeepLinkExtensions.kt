package io.perfmark

import android.content.Context
import android.os.Bundle

/** Opens a deep link from this context (see NavigationHelpers.openDeepLink). */
fun Context.n0(deeplink: String, extras: Bundle?) = NavigationHelpers.openDeepLink(this, deeplink, extras)
