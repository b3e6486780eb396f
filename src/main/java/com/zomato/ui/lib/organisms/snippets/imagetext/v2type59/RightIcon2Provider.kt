/*
 * Returns the owner view's current rightIcon2 on every call, or null while the view holds no data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import com.zomato.ui.atomiclib.data.IconData
import kotlin.jvm.internal.Lambda

class RightIcon2Provider(val owner: V2ImageTextSnippetView) : Lambda<IconData?>(0), Function0<IconData?> {
    override fun invoke(): IconData? = owner.currentData?.rightIcon2
}
