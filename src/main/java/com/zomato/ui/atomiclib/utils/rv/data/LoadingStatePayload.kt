/*
 * Serializable data class holding one flag, shouldShowLoader, with equality by value.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class LoadingStatePayload(val shouldShowLoader: Boolean) : Serializable
