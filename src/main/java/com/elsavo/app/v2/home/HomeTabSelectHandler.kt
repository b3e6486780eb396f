/*
 * Publishes the second argument to tabSelection under the key tab.
 */
package com.elsavo.app.v2.home

class HomeTabSelectHandler(private val vm : HPHomeVM) : (Any?, Any?) -> Unit{
    override fun invoke(p1: Any?, p2: Any?) {
        vm.tabSelection.setValue(
            mapOf(
                "tab" to p2
            )
        )
    }

}
