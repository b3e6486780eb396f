/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function. Any
 * Observer that is also a FunctionAdapter over the same function therefore compares equal to it.
 */
package com.application.services.partner.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Lambda wrapper for observer that is used in LiveData
 */
class LambdaObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

  override fun onChanged(t: T) = function(t)

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?) =
    other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

  override fun hashCode() = function.hashCode()
}
