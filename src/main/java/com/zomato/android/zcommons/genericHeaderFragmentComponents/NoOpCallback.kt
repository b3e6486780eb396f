/*
 * A four-argument callback that ignores all its arguments and returns null; the shared INSTANCE
 * lets callers reuse one object.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents


class NoOpCallback : Function4<Int, Int, Int, Function1<Float, Unit>, Unit?> {

    override fun invoke(p1: Int, p2: Int, p3: Int, p4: Function1<Float, Unit>): Unit? {
        return null
    }

    companion object {
        val INSTANCE = NoOpCallback()
    }
}
