/*
 * Lets a data class expose an optional second subtitle as TextData2.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData2

interface Subtitle2Provider {
    val subtitle2: TextData2?
}
