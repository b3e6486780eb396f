/*
 * Serializable pair of an optional position index and an arbitrary payload object.
 */
package com.zomato.ui.atomiclib.utils

import java.io.Serializable

data class DeliverPayload(
  val index: Int? = null,
  val payload: Any?
) : Serializable
