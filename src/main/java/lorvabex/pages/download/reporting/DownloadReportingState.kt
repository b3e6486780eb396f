/*
 * Holds the immutable page state that the report download copies with new loading, error and
 * dialog values.
 */
package lorvabex.pages.download.reporting

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class DownloadReportingState(
    val pageTitle: CharSequence? = AppContextHolder.mContext.resources.getString(R.string.download_report),
    val uiList: List<ListItem> = emptyList(),
    val actionButtonText: CharSequence? = null,
    val isActionButtonEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val dialog: OneShotValue<DialogData>? = null
)
