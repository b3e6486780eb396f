/*
 * Routes a checkbox tap by its action type to either the offer handler or the select-all handler,
 * runs that handler on the Default dispatcher and returns the state it produces.
 */
package com.application.services.partner.base.approval.pending

import com.application.services.uikit.snippet.CheckboxTextExpandableData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HandleCheckBoxContinuation(private val state : GrowthApprovalState ,private val useCases : GrowthApprovalUseCases , private val checkBoxData : CheckboxTextExpandableData) {

     suspend operator fun invoke ():GrowthApprovalState{
        // The action type strings must match the ones the handlers check; any other type returns
        // the state unchanged.
        return when(checkBoxData.actionType){

            "select_offer" ->{
                withContext(Dispatchers.Default){
                    HandleOfferClickContinuation(state,useCases, checkBoxData).invoke()
                }
            }

            "select_all" ->{
                withContext(Dispatchers.Default){
                    HandleSelectAllClickContinuation(state,useCases, checkBoxData).invoke()
                }
            }

            else -> state


        }
    }

}
