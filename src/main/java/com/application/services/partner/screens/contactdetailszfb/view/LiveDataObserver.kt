/*
 * Reacts to LiveData values for four flows, casting target, payload and the value to the types the
 * branch expects, so a mismatched pairing throws on the first change. Branches 0, 1 and the
 * default read a Resource, update a loading cue, then act on SUCCESS or ERROR, while branch 2
 * reads a Boolean. Any branch number other than 0, 1 or 2 takes the photo path.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.DisableCustomerInfoBottomSheet
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoCropFragment
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showLongToast
import com.application.services.uikit.utils.showToast

// One observer class shared by several screens; branch selects the handler.
class LiveDataObserver(
	private val branch: Int,
	private val target: Any,
	private val payload: Any,
	): Observer<Any?> {
	override fun onChanged(v: Any?) {
		@Suppress("UNCHECKED_CAST")
		when (branch) {
			0 -> { // verification initiation result
				val opcode = target as ZFBEditContactDetailsFragment
				val entity = payload as String
				val it = v as Resource<*>
				// The progress layout is visible only while LOADING; SUCCESS and ERROR both hide
				// it.
				opcode.binding?.progressLayout?.visibility =
					if(it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
				when (it.status) {
					// data may be null here and is passed on as is to SFAFragment; if the activity
					// is not a BaseActivity no screen opens, yet the event below is still sent.
					Resource.Status.SUCCESS -> (it.data as InitiateSFAResponse?).let { data ->
						(opcode.activity as? BaseActivity)?.showFragment(
							fragment = SFAFragment.newInstance(
								response = data,
								entityType = entity,
								userData = opcode.viewModel?.userData,
								sourceScreen = "source_edit_contact_details"
							)
						)
						AnalyticsEvent(
							eventName = "auth_verification_init",
							tags = arrayOf(
								"source_edit_contact_details",
								PartnerSettings.getResId(),
								entity
							)
						).send()
					}
					// No toast is shown when the fragment is detached and has no context.
					Resource.Status.ERROR -> opcode.context?.let { context ->
						showToast(
							R.color.sushi_merchant_grey_800,
							context,
							it.message
						)
					}
					else -> Unit
				}
			}
			1 -> { // customer info registration result
				val opcode = target as DisableCustomerInfoBottomSheet
				val root = payload as View
				val it = v as Resource<*>
				opcode.binding?.titleText?.visibility =
					if(it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
				when (it.status) {
					Resource.Status.SUCCESS -> {
						(opcode.activity as? TabbedMainActivity)?.let { context ->
							opcode.apply {
								// Marks the saved restaurant as registered and writes it back;
								// does nothing if none is stored.
								PartnerSettings.getRestaurant()?.also { restaurant ->
									restaurant.isRegistered = true
									PartnerSettings.saveRestaurant(restaurant)
								}
								// Notifies listeners on the parent fragment manager with an empty
								// bundle before any dialog from the response is shown.
								parentFragmentManager.setFragmentResult("cx_info_registeration", Bundle.EMPTY)
								(it.data as BaseResponse?)
									?.dialogData
									?.showDialog(
										activity = context,
										c = context
									)
							}
						}
						// Runs whether or not the activity was a TabbedMainActivity, so the sheet
						// is dismissed on every SUCCESS.
						opcode.dismissAllowingStateLoss()
					}
					// A null message skips the toast; the root view passed as payload supplies the
					// context.
					Resource.Status.ERROR -> it.message?.let { context ->
						root.context?.showLongToast(context)
					}
					else -> Unit
				}
			}
			2 -> { // runs the block once the flag turns true, then removes the observer
				val it = v as Boolean
				// target runs before payload; false does nothing.
				if (it) {
					(target as (() -> Unit)).invoke()
					(payload as (() -> Unit)).invoke()
				}
			}
			else -> { // uploaded photo URL result
				val opcode = target as PhotoCropFragment
				val flags = payload as List<String?>
				val it = v as Resource<*>
				opcode.apply {
					// The primary button stays disabled while the upload is LOADING.
					binding?.buttonPrimary?.isEnabled = (it.status != Resource.Status.LOADING)
					when (it.status) {
						// A null or blank URL is ignored; otherwise null tags are dropped, so a
						// payload of ["a", null] returns the photo with ["a"].
						Resource.Status.SUCCESS ->
							(it.data as String?)?.takeIf { url -> url.isNotBlank() }?.let { url ->
								returnPickedPhoto(
									croppedFilePath = url,
									photoTags = flags.filterNotNull()
								)
							}
						// Falls back to the something_went_wrong string when the error has no
						// message.
						Resource.Status.ERROR -> context?.let { context ->
							showToast(
								R.color.sushi_merchant_grey_800,
								context,
								it.message ?: AppContextHolder.mContext.getString(R.string.something_went_wrong)
							)
						}
						else -> { /* do nothing*/ }
					}
				}
			}
		}
	}
}
