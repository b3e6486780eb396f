/*
 * Contract for attaching a lifecycle owner, held through a weak reference so it can still be
 * collected, to lambdas that push state or text into a pill view.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsViewStateLambda
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsViewTextLambda

import java.lang.ref.WeakReference

interface InstructionsBindingListener {
    fun bindViewState(reference: WeakReference<LifecycleOwner>, layout: InstructionsViewStateLambda)
    fun bindTextState(reference: WeakReference<LifecycleOwner>, layout: InstructionsViewTextLambda)
}
