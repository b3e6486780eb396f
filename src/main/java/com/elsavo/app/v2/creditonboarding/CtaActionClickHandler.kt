/*
 * Handles a click on the credit offer CTA by turning the onboarding data held by the interactor
 * into a redirection request posted on the view model's redirectionLiveData. A CREDIT_PLANS action
 * carries page name, CTA text and terms data as JSON inside a serialized Bundle, while
 * SWITCH_OUTLET carries only a source string. Nothing is posted when the fragment state is unsafe,
 * the CTA is missing or the action type is neither of these.
 */
package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.v2.beans.GenericPageDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.toJsonObject
import com.elsavo.network.GsonHolder

class CtaActionClickHandler(val fragment: CreditOnboardFragment) : (View) -> Unit {
  override fun invoke(pl: View) {
    if (fragment.isStateSafe()) {
      val state = (fragment.viewModel.getInteractor() as HPCreditOnboardInteractor).onboardData
      // A missing CTA ends the click here with no redirect.
      val cta=state?.response?.creditOfferLimit?.cta ?: return
      val redirectionData= fragment.viewModel.redirectionLiveData
      if (cta.action?.actionType == "CREDIT_PLANS") {
        val actionDataObj = cta.action?.actionData?.asJsonObject ?: JsonObject()
        // An absent key or a value that can't be read as a string yields null, e.g. a PageName
        // holding an object gives a null page name.
        val pageName = try {
          if (actionDataObj.has("PageName")) actionDataObj.get("PageName")?.asString else null
        } catch (e: Exception) {
          null
        }
        val ctaText = try {
          if (actionDataObj.has("CTAText")) actionDataObj.get("CTAText")?.asString else null
        } catch (e: Exception) {
          null
        }
        val planPageData= GenericPageDetails(pageName = pageName, ctaText = ctaText)
        val tAndCData=state.response?.tandc?.pageDetail
        redirectionData.setValue(RedirectionController.RedirectionRequest(cta.action?.actionType,
          actionData = Bundle().apply {
            putString("intent_onboarding_plan_data",planPageData.toJson())
            putString("intent_t_and_c_data",tAndCData.toJson())
            // The value true here, unlike the false sent by OnboardingCtaClickHandler, marks this
            // as the plans flow.
            putBoolean("show_plans_flow",true)
          }.toJson(),
          trackingParams = cta.action?.trackingParams.toJson()))
      }else if(cta.action?.actionType=="SWITCH_OUTLET"){
        cta.action?.let {
          if(it.actionType == null)return
          val actionDataObj=it.actionData?.toJsonObject()
          var source: String? = null
          if (actionDataObj != null) {
            var fetched: Any? = null
            // Source is parsed by Gson as a JSON string; any failure leaves source null and the
            // request is still posted.
            try {
              if (actionDataObj.has("Source")) {
                if (GsonHolder.gson == null) {
                  GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                fetched = gson.fromJson(actionDataObj.get("Source")?.asString,
                    object : TypeToken<String>() {}.type)
              }
            } catch (e: Exception) {
            }
            source = fetched as String?
          }
          redirectionData.setValue( RedirectionController.RedirectionRequest(it.actionType, actionData = source,
              trackingParams = it.trackingParams.toJson()))
        }
      }
    }
  }

}
