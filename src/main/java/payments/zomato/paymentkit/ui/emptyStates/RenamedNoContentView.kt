package payments.zomato.paymentkit.ui.emptyStates

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.IntDef
import com.zomato.android.zcommons.nocontentview.NoContentView

/**
 * The payment kit's no-content view (the wallet page's empty and error states): the shared
 * no-content view, whose types 0 (no internet) and 1 (error, try again) the kit sets.
 */
open class RenamedNoContentView : NoContentView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /** The no-content types the kit passes to [setNoContentViewType]; -1 is custom content. */
    @IntDef(-1, 0, 1, 2)
    @Retention(AnnotationRetention.SOURCE)
    annotation class NoContentViewType
}
