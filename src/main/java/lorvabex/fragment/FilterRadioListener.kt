package lorvabex.fragment

import com.application.services.partner.data.model.order.FilterTypeItem

/**
 * Callback for a selected filter radio option.
 */
interface FilterRadioListener {
	/**
	 * Called with the radio item the user picked.
	 */
	fun onFilterRadioSelected(filterTypeItem: FilterTypeItem.FilterRadioItem)
}
