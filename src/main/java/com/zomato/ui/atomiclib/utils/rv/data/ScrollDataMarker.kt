/*
 * Empty marker interface extending Serializable; it declares no members to implement.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

interface ScrollDataMarker : Serializable
