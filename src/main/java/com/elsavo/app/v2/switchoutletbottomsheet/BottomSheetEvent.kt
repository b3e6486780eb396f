package com.elsavo.app.v2.switchoutletbottomsheet

/** What the switch-outlet sheet reports to its host. */
sealed class BottomSheetEvent {

    /** The outlet was switched; [data] carries the switch's result for the host's order costs. */
    class CostEvent(val data: List<Any?>) : BottomSheetEvent()
}
