/*
 * Loads delivery slots for HPChangeDeliverySlotVM as a two-state coroutine. State 0 raises
 * isLoading and calls fetchDeliverySlots, suspending if that call does, and state 1 takes the
 * resumed value. Both paths meet in one HPResponse handler. On error it posts the toast if there
 * is one; on success it stores slot configs and a copied snapshot, publishes the widgets and calls
 * onSlotsLoaded. Either way it clears isLoading.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsavo.app.v2.popup.changedeliveryslot

import com.elsavo.app.v2.beans.DeliveryTimesPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpdeliveryslot.HPDeliverySlotWidgetConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ResumeDeliverySlotsCoroutine(
    val vm: HPChangeDeliverySlotVM,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ResumeDeliverySlotsCoroutine(vm, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance and starts it in state 0 with a Unit result.
        return (create(p1, p2 as Continuation<*>) as ResumeDeliverySlotsCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(it: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                // A failure delivered at start is rethrown before any work is done.
                it.getOrThrow()
                vm.isLoading.setValue(true)
                // The label is set before the call so that a later resume lands in state 1.
                label = 1
                val fetchDeliverySlots = HPChangeDeliverySlotVM.fetchDeliverySlots(vm, this)
                if (fetchDeliverySlots == COROUTINE_SUSPENDED) {
                    return fetchDeliverySlots
                }
               fetchDeliverySlots
            }

            else -> {
                // Any label other than 1 here means a resume arrived for a coroutine that was
                // never started.
                if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                it.getOrThrow()
            }
        }.let { result ->
            val response = result as HPResponse<*>
            val hpError = response.error
            // On error, the VM's existing slot configs and widgets are left unchanged.
            if (hpError != null) {
                val pojo = hpError.error?.toast
                if (pojo != null) {
                    vm.toastData.setValue(pojo)
                }
                vm.isLoading.setValue(false)
            } else {
                val data = response.data as DeliveryTimesPOJO?

                val allSlotConfigs = data?.response?.deliveryTimesV2
                val deliveryNudgeTag = data?.response?.deliveryNudge
                vm.deliveryNudgeTag.setValue(deliveryNudgeTag)
                // With three slots, index 0 gets a top and left margin of 20dp. Index 2 gets a
                // right and bottom margin of 20dp and hides the nudge tag, and index 1 gets no
                // margins. A single slot gets all four margins and hides the tag.
                val convertedSlotsList: List<HPWidgetConfig> = allSlotConfigs?.mapIndexed { index, slot ->
                    var paddingTop = 0f
                    val lastIndex1 = allSlotConfigs.size - 1
                    val lastIndex = lastIndex1

                    if (index == lastIndex) {
                        paddingTop = 20f.dpFloatToPx()
                    }
                    HPDeliverySlotWidgetConfig(
                        id = slot.id,
                        timeSlot = slot.timeSlot,
                        isSelected = slot.id == vm.selectedSlotId,
                        subText = slot.deliveryChargeV2,
                        preSelectedText = slot.preSelectText,
                        postSelectedText = slot.postSelectText,
                        isDeliveryNudgeTagVisible = index != lastIndex,
                        marginTop = if (index == 0) 20f.dpFloatToPx() else 0f,
                        marginLeft = if (index == 0) 20f.dpFloatToPx() else 0f,
                        marginRight = if (index != lastIndex) 0f else 20f.dpFloatToPx(),
                        marginBottom = paddingTop
                    ).apply { viewModel = vm }
                } ?: arrayListOf()
                // A null slot list gives an empty list, so the widgets are cleared.
                vm.slotConfigs = convertedSlotsList
                // The snapshot holds copies, so later changes to the entries in slotConfigs do not
                // reach it.
                vm.slotConfigsSnapshot = convertedSlotsList.map { it.copy() }
                val slotWidgets = extractWidgetConfigs(vm.slotConfigs)
                vm.slotWidgets.setValue(slotWidgets)
                vm.onSlotsLoaded()
                vm.isLoading.setValue(false)
            }
            Unit
        }
    }
}
