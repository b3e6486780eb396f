package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsViewStateLambda
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsViewTextLambda

import java.lang.ref.WeakReference

/**
 * Layouts are held through WeakReference, so binding does not keep a view alive.
 */
interface InstructionsBindingListener {
    fun bindViewState(layout: WeakReference<*>?, listener: InstructionsViewStateLambda?)
    fun bindTextState(layout: WeakReference<*>?, listener: InstructionsViewTextLambda?)
}
