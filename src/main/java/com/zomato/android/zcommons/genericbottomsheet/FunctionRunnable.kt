package com.zomato.android.zcommons.genericbottomsheet

/**
 * Every case, 0, 1, 2 or any other, calls the action directly.
 */
class FunctionRunnable(val action: () -> Unit, val caseId: Int) : Runnable {
    /**
     * Do the specified operation inside this `run()` method.
     */
    override fun run() {
        when(caseId) {
            0 -> {
                action()
            }
            1 -> {
                action()
            }
            2 -> {
                action()
            }
            else-> {
                action()
            }
        }
    }
}
