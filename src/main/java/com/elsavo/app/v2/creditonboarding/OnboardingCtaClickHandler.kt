/*
 * Opens HPCreditOnboardScreensContainerActivity from the onboarding CTA, passing the page name and
 * CTA text from the CTA's action data, the terms page details and show_plans_flow false. The
 * slide-in animation is applied only if the fragment is still in a safe state after startActivity.
 */
package com.elsavo.app.v2.creditonboarding

import android.content.Context
import android.content.Intent
import android.view.View
import com.application.services.partner.R
import com.elsavo.app.v2.beans.GenericPageDetails
import com.google.gson.JsonObject

class OnboardingCtaClickHandler(private val fragment: CreditOnboardFragment) : (View) -> Unit {
  override fun invoke(p1: View) {
    if (fragment.isStateSafe()) {
      val context: Context = fragment.requireActivity()
      context.startActivity(Intent(fragment.context,
          HPCreditOnboardScreensContainerActivity::class.java).apply {
        val state = (fragment.viewModel.getInteractor() as HPCreditOnboardInteractor).onboardData
        // Missing action data falls back to an empty JsonObject, so both lookups below simply give
        // null.
        val actionData = state?.response?.creditOfferLimit?.cta?.action?.actionData?.asJsonObject
            ?: JsonObject()
        val pageName = try {
          if (actionData.has("PageName")) actionData.get("PageName")?.asString else null
        } catch (e: Exception) {
          null
        }
        val ctaText = try {
          if (actionData.has("CTAText")) actionData.get("CTAText")?.asString else null
        } catch (e: Exception) {
          null
        }
        putExtra("intent_onboarding_plan_data",
            GenericPageDetails(pageName = pageName, ctaText = ctaText))
        putExtra("intent_t_and_c_data",
            state?.response?.tandc?.pageDetail)
        putExtra("show_plans_flow", false)
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

      })
    }
    if (fragment.isStateSafe()) {

      // The same animation resource is used for both enter and exit.
      fragment.requireActivity()
          .overridePendingTransition(R.anim.anim_slide_in_up, R.anim.anim_slide_in_up)
    }
  }
}
