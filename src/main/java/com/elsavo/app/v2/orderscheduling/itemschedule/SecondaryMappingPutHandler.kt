/*
 * Same put-or-remove rule as MappingPutHandler, but applied to the activity view model's section
 * map: create stores the value under the key, otherwise the key is removed; null keys are skipped.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

internal class SecondaryMappingPutHandler(private val fragment: HPItemScheduleFragment) :
    (ItemScheduleInteractor.MappingData) -> Unit {
    override fun invoke(mappingData: ItemScheduleInteractor.MappingData) {
        fragment.activityViewModel.let { vm ->
            mappingData.key?.let {
                if (mappingData.create) {
                    vm.sectionMap[it] = mappingData.value
                } else {
                    vm.sectionMap.remove(it)
                }
            }
        }
    }
}
