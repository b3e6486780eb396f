package com.zomato.ui.atomiclib.data.interfaces

/**
 * Told of the stepper taps on an item whose quantity the user can change.
 */
interface MetadataInterface {
    fun onMetadataInterfaceStepperTapped(observedItem: YProvider?)

    fun onMaxQuantityAdded(observedItem: YProvider?)

    fun onMetadataInterfaceStepperDecrementClicked(observedItem: YProvider?)

    /**
     * @return whether the increment was taken.
     */
    fun onMetadataInterfaceStepperIncrementClicked(observedItem: YProvider?): Boolean
}
