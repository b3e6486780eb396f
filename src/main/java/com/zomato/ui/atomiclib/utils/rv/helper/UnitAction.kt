/*
 * Do-nothing Function0 with one shared instance, used as fadeOut's default end callback.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

class UnitAction : Function0<Unit> {
    override fun invoke() {}

    companion object {
        val instance = UnitAction()
    }
}
