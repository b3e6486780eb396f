/*
 * Click callback that ignores both views and calls onAction on the owner's actionListener, if one
 * is set.
 */
package com.application.services.uikit.snippet

import android.view.View
import kotlin.jvm.internal.Lambda

class DebouncedCallbackLambda(private val owner: MetricDetailDelegate) :
    Lambda<Unit>(2), Function2<View, View, Unit> {

    override fun invoke(view: View, clickedView: View) {
        owner.actionListener?.onAction()
    }
}
