/*
 * Renders each home resource emission into the fragment. The swipe-refresh spinner follows the
 * loading state. A success feeds the list into the carousel state and the adapter, then sets up
 * the stories circle from two settings flags. An error shows a toast with the resource message.
 */
package lorvabex.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.Resource
import com.application.services.partner.statistics.view.FragmentRunnable
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class LorvaBexHomeStateObserver(private val fragment: LorvaBexHomeFragment) :
	Function1<Resource<*>, Unit> {
	override fun invoke(resource: Resource<*>) {
		val binding = this.fragment.binding
		// This runs on every emission, so any status other than LOADING, success and error
		// included, stops the spinner.
		binding?.swipeRefresh?.isRefreshing = Resource.Status2.LOADING == resource.status
		when (resource.status) {
			Resource.Status2.SUCCESS -> {
				// This cast is unchecked. Null data skips the carousel update, but null is still
				// submitted to the adapter.
				val data = resource.data as List<*>?
				// Carousel related work
				if (data != null) {
					LorvaBexHomeFragment.updateCarouselState(this.fragment, data.toMutableList())
				}

				// The adapter gets the same list after the carousel has seen a mutable copy of it,
				// and a FragmentRunnable is passed along with it.
				this.fragment.adapter?.submitList(
					data as List<ListItem>?,
					FragmentRunnable(this.fragment, 2),
				)
				// Handle stories related work
				val storiesBinding = binding?.stories

				// INVISIBLE keeps the circle's layout space. Stories default to unavailable, while
				// pulsing defaults to on.
				storiesBinding?.circleView?.visibility =
					if (PartnerSettings.getBoolean("is_stories_available", false)) View.VISIBLE else View.INVISIBLE

				if (!PartnerSettings.getBoolean("is_stories_available", false)) {
					storiesBinding?.imageView?.applyBackgroundConfig(
						BgConfigData(
							bckColor = AppContextHolder.mContext.resources.getColor(
								R.color.bgColorDisabled,
								AppContextHolder.mContext.theme,
							),
							cornerRadius = R.dimen.sushi_spacing_nano,
							elevation = com.application.services.partner.zmfeaturestats.R.dimen.res_icon_corner_radius,
						),
					)
				}
				if (PartnerSettings.getBoolean("is_stories_circle_pulsing", true)) {
					storiesBinding?.circleView?.startAnimation()
				} else {
					storiesBinding?.circleView?.stopAnimation()
				}

				// The grey stroke applies only when stories are available and not pulsing. For
				// example, available=true and pulsing=false gives a visible, still circle with a
				// grey stroke.
				if (!PartnerSettings.getBoolean(
						"is_stories_circle_pulsing",
						true,
					) && PartnerSettings.getBoolean("is_stories_available", false)
				) {
					storiesBinding?.circleView?.setStrokeColor(
						AppContextHolder.mContext.resources.getColor(
							R.color.sushi_grey_500,
							AppContextHolder.mContext.theme,
						),
					)
				}
				// The impression is sent on every successful emission while pulsing, so each
				// refresh sends it again.
				if (PartnerSettings.getBoolean("is_stories_circle_pulsing", true)) {
					MerchantAppMetric(
						MerchantAppMetric.EventType.EVENT_TYPE_IMPRESSION,
						PartnerSettings.getResId(),
						eventName = "story_circle_animation_impression",
					).send()
				}
			}

			Resource.Status2.ERROR -> {
				// The toast shows only while the fragment still has a context.
				this.fragment.context?.let { context ->
					showToast(R.color.sushi_merchant_grey_800, context, resource.message)
				}
			}

			else -> {
				// do nothing
			}
		}
	}
}
