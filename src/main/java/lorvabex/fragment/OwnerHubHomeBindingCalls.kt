package lorvabex.fragment

import com.application.services.partner.R
import com.application.services.partner.statistics.databinding.OwnerHubHomeBinding
import com.application.services.partner.statistics.databinding.OwnerHubToolbarBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView

// The owner hub home's views under the names its observers use: the stories entry is the
// toolbar (the restaurant image in its pulsing logo container, and the notification bell).

internal val OwnerHubHomeBinding.stories: OwnerHubToolbarBinding?
    get() = toolbar

internal val OwnerHubToolbarBinding.notificationBell
    get() = notificationIcon

internal val OwnerHubToolbarBinding.circleView
    get() = logoContainer

internal val OwnerHubToolbarBinding.imageView
    get() = ivLocation

/** The no-content view of the home layout. */
internal val OwnerHubHomeBinding.noContentView: NoContentView?
    get() = root.findViewById(R.id.noContentView)
