/*
 * A two-view click callback that ignores both views and does nothing.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.View

val EmptyDebouncedClickHandler: (View, View) -> Unit = { _, _ -> }
