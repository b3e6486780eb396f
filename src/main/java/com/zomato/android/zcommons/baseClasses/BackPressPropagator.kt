/*
 * A back-press handler that BaseFragment expects as the parent of any fragment that is itself a
 * BackPressHandler.
 */
package com.zomato.android.zcommons.baseClasses

interface BackPressPropagator : BackPressHandler
