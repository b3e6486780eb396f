/*
 * Holds a callback that takes a character sequence and an integer.
 */
package com.application.services.uikit.customviews

class TextChangeListenerHolder(val listener: (CharSequence, Int) -> Unit)
