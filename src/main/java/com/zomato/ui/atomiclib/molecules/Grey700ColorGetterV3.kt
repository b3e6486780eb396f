/*
 * Looks up the sushi_grey_700 colour from the context's resources on each invocation and returns
 * it boxed as Any.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import com.application.services.partner.R
import kotlin.jvm.internal.Lambda

class Grey700ColorGetterV3(private val context: Context) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return context.resources.getColor(R.color.sushi_grey_700)
    }
}
