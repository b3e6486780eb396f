package com.elsavo.app.v2.serviceable

/** Callback that ignores the value it receives. */
internal object NoOpIntHandler : Function1<Int, Unit> {
    /**
     * Used where a callback is required but the value has no use.
     */
    override fun invoke(it: Int) {
    }
}
