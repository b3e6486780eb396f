/*
 * Wraps one immutable Boolean flag in a Serializable object.
 */
package com.zomato.ui.atomiclib.data.interfaces

import java.io.Serializable

class BooleanHolder(val flag: Boolean) : Serializable
