/*
 * Empty marker interface, so implementing it adds only Serializable.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

interface RvDataMarker : Serializable
