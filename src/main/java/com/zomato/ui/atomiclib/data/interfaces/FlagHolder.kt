/*
 * Wraps one immutable Boolean; unlike BooleanHolder it is not Serializable.
 */
package com.zomato.ui.atomiclib.data.interfaces

class FlagHolder(
    val flag: Boolean,
)
