/*
 * Exposes a nullable Boolean saying whether the state list animator should be removed.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface ListAnimatorHolder {
    val shouldRemoveStateListAnimator: Boolean?
}
