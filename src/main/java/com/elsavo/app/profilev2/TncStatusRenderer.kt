/*
 * Renders up to two terms checkboxes from a pair of TncCheckBox values, showing each checkbox and
 * its HTML text only when that side's text is non-blank. Each checkbox gets a check-change handler
 * and each text a click listener, built from that side's flags object and the fragment. The two
 * sides use different handler classes and numeric codes, so a change made to one side does not
 * carry over to the other.
 */
package com.elsavo.app.profilev2

import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.application.services.partner.ui.viewrenderers.CheckedChangeHandler
import com.application.services.partner.ui.viewrenderers.CheckedChangeHandler2
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.TncCheckBox

class TncStatusRenderer(val fragment: HPValidateOTPFragment) :
	(Pair<TncCheckBox?, TncCheckBox?>) -> Unit {
	override fun invoke(value: Pair<TncCheckBox?, TncCheckBox?>) {
		val (firstTncFlags, secondTncFlags) = value
		// A null flags object or blank text hides the checkbox, and the same test hides its text
		// below.
		fragment.binding!!.firstCheckBox.visibility = firstTncFlags?.text.isNullOrBlank()
			.not().toVisibility()
		fragment.binding!!.firstTncText.setData(
			text = firstTncFlags?.text,
			isHtml = true,
			isVisible = firstTncFlags?.text.isNullOrBlank().not()
		)
		// Set even when the checkbox is hidden or the flags are null; each call replaces the
		// earlier listener, so re-rendering does not stack handlers.
		fragment.binding!!.firstCheckBox.setOnCheckedChangeListener(
			CheckedChangeHandler(
				2,
				firstTncFlags,
				fragment
			)
		)
		fragment.binding!!.firstTncText.setOnClickListener(
			ActionClickListener(
				8,
				fragment,
				firstTncFlags
			)
		)
		// Same visibility rule as the first side, applied to the second flags object.
		fragment.binding!!.secondCheckBox.visibility = secondTncFlags?.text.isNullOrBlank()
			.not().toVisibility()
		fragment.binding!!.secondTncText.setData(
			text = secondTncFlags?.text,
			isHtml = true,
			isVisible = secondTncFlags?.text.isNullOrBlank().not()
		)
		fragment.binding!!.secondCheckBox.setOnCheckedChangeListener(
			CheckedChangeHandler2(
				1,
				secondTncFlags,
				fragment
			)
		)
		// Also replaced on each call, like the other three listeners.
		fragment.binding!!.secondTncText.setOnClickListener(
			DispatchingClickListener(
				9,
				fragment,
				secondTncFlags
			)
		)
	}
}
