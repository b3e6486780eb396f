/*
 * Builds a support screen that lists contact options and acts on taps on them. onCreateView
 * inflates the layout, attaches the list adapter and wires the toolbar's back arrow;
 * onActivityCreated then creates the view model and submits ClickableTextModel rows whose integer
 * type codes depend on RestaurantServiceHelper.isDelivery(). onItemClicked dispatches on those
 * codes to send an email, dial a number, open a web view or download the usage guide. On older API
 * levels the guide download goes through a storage permission request and resumes in
 * onRequestPermissionsResult. downloadId is shared with a completion receiver that is registered
 * in onResume and removed in onPause.
 */
package com.application.services.partner.ui.fragments

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.RestaurantServiceHelper
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.partner.ui.viewmodels.MoreFragmentViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.ClickableTextModel
import com.application.services.partner.ui.viewrenderers.ResourceMappings
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.analytics.AnalyticsEvent
import org.json.JSONObject
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.ArrayList

class SupportFragment : BaseFragment(), ItemActionListener {
    private lateinit var mAdapter: ListAdapter
    private val guideFileName = "usage_guide"
    private lateinit var fragmentViewModel: MoreFragmentViewModel
    /**
     * Set by both download paths to the id returned by ZFileDownloader.startDownload. It is read
     * by downloadReceiver to match completion broadcasts, and a positive value gates the
     * "downloading started" toast.
     */
    private var downloadId: Long? = -1L

    /**
     * Built lazily on first use, which happens only on the pre-UPSIDE_DOWN_CAKE download path. Its
     * request code 4101 must match the check at the top of onRequestPermissionsResult, or results
     * are dropped.
     */
    private val permissionRequester: PermissionRequester by lazy {
        PermissionRequester.Builder(
            arrayOf(
                PermissionUtils.getStoragePermission()
            )
        )
            .apply {
                requestCode = 4101
                showRationale = true
            }
            .build()
    }

    /**
     * Computed once per fragment instance, so preference changes after the first ticket URL is
     * built are not reflected. Base64 output can contain '+', '/' and '=', which URL-encoding
     * turns into %2B, %2F and %3D.
     */
    private val restaurantInfoJson by lazy {
        val restaurant = AppPreferences2.getRestaurant()
        val jsonObject =
            JSONObject().apply {
                put("res_id", restaurant?.resId)
                put("res_name", restaurant?.name)
                put("source_app", "partner app")
                put("city_name", restaurant?.cityName)
                put("am_name", restaurant?.amDetails?.name)
            }
        // The output is encoded without line breaks and then URL-encoded, so it can be placed into
        // the ticket URLs. Null restaurant fields are passed to put as null.
        URLEncoder.encode(
            Base64.encodeToString(jsonObject.toString().toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP),
            "UTF-8"
        )
    }

    /**
     * The query here is appended with '&', so the stored raise URL must already contain a query
     * string for the result to parse as intended. The view URL below starts its query with '?'
     * instead.
     */
    private val raiseTicketUrl by lazy {
        "${AppPreferences2.getString("raise_ticket_url", "")}&info=$restaurantInfoJson&device_type=6&merchantapp=true"
    }

    /**
     * Lazy and built from the same shared encoded info as raiseTicketUrl, so both ticket pages
     * receive identical restaurant details.
     */
    private val viewTicketUrl by lazy {
        "${AppPreferences2.getString("view_ticket_url", "")}?info=$restaurantInfoJson&device_type=6&merchantapp=true"
    }

    private val resInfoJson by lazy {
        AppPreferences2.getResId().let { resId ->
            JSONObject().apply {
                put("res_id", resId)
            }.toString().toByteArray().let {
                Base64.encodeToString(it, Base64.DEFAULT)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_support, container, false)

        val recyclerView: RecyclerView = rootView.findViewById(R.id.list)
        val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)

        // This fragment, which implements ItemActionListener, is handed to ResourceMappings. Taps
        // on the rendered rows are then answered by onItemClicked and onItemChanged below.
        val adapter = ListAdapter(arrayListOf(ResourceMappings(this)))
        // Kept in a field because the rows are only submitted later, in onActivityCreated.
        this.mAdapter = adapter
        recyclerView.adapter = adapter

        // The drawable is resolved through the application context, using that context's theme.
        toolbar.navigationIcon =
            AppContextHolder.mContext.resources.getDrawable(
                R.drawable.ic_back_arrow,
                AppContextHolder.mContext.theme
            )
        // Back navigation goes through the host activity. If the fragment is detached, the tap
        // does nothing.
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        return rootView
    }

    /**
     * Runs after onCreateView, so mAdapter is already initialized when it is read below.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // The view model is scoped to this fragment. If no activity is attached, it stays
            // uninitialized.
            fragmentViewModel = ViewModelProvider(
                this,
                PartnerViewModelFactory(it.applicationContext)
            )[MoreFragmentViewModel::class]
        }

        val adapter = mAdapter
        // Fails early when the view model was never created
        fragmentViewModel

        val list = ArrayList<ListItem>()
        // In delivery mode the rows come from stored support data. If supportData or its option
        // list is null, the submitted list is empty and the screen shows no options. For example,
        // an option with type "email" and a contact address becomes a row with code 12, and
        // tapping it opens an email to that address.
        if (RestaurantServiceHelper.isDelivery()) {
            AppPreferences2.supportData?.inActiveSupportOptions?.forEach {
                list.add(
                    ClickableTextModel(
                        title = it.title,
                        showArrow = true,
                        type = when (it.type) {
                            "email" -> 12
                            "call_helpline" -> 13
                            else -> {
                                // Any unrecognized option type maps to code 0. Tapping such a row
                                // shows a generic error toast instead of acting.
                                0
                            }
                        },
                        contact = it.contact
                    )
                )
            }
        } else {
            // Outside delivery mode, three fixed rows are shown with codes 10 (guide download), 4
            // (email support) and 9 (call helpline). Each one's tap handling is below.
            list.addAll(
                arrayOf(
                    ClickableTextModel(
                        title = AppContextHolder.mContext.getString(R.string.download_usage_guide),
                        showArrow = true,
                        type = 10,
                        showSeparator = true
                    ),
                    ClickableTextModel(
                        title = AppContextHolder.mContext.getString(R.string.email_zomato_support),
                        showArrow = true,
                        type = 4,
                        showSeparator = true
                    ),
                    ClickableTextModel(
                        title = AppContextHolder.mContext.getString(R.string.call_helpline),
                        showArrow = true,
                        type = 9,
                        showSeparator = true
                    )
                )
            )
        }

        // Replaces the adapter contents with the freshly built list each time this callback runs.
        adapter.submitList(list)
    }

    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
        // no-op
    }

    /**
     * Only ClickableTextModel rows are handled. A code without a matching branch falls through the
     * when with no effect.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is ClickableTextModel) {
            when (item.type) {
                4 -> {
                    // The email branch is taken only when a non-blank helpline_email is stored.
                    // Otherwise the raise-ticket page opens in a web view.
                    if (AppPreferences2.getString(
                            "helpline_email",
                            ""
                        ).isNotBlank()
                    ) {
                        context?.let {
                            AppUtils2.sendEmail(
                                it,
                                AppPreferences2.getString("helpline_email", ""),
                                AppPreferences2.getHelplineSubject(),
                                AppPreferences2.getString("helpline_body", "")
                            )
                        }
                    } else {
                        (activity as? BaseActivity)?.let {
                            // The web view opens only when the host is a BaseActivity, because its
                            // fragment manager and container id are needed to place it.
                            AppUtils2.openWebViewWithCookies(
                                raiseTicketUrl,
                                it.supportFragmentManager,
                                it.getContainerId(),
                                getString(R.string.submit_request)
                            )
                        }
                    }

                    // The analytics event is sent whichever branch ran, even when a null context
                    // or non-BaseActivity host meant nothing opened.
                    AnalyticsEvent("raise_ticket_tap", arrayOf("support_screen", AppPreferences2.getResId()))
                        .send()
                }
                5 -> {
                    showFragmentInActivity(HelplineFragment())
                    AnalyticsEvent(
                        "acme_helpline_tap",
                        arrayOf(
                            "support_screen",
                            AppPreferences2.getResId()
                        )
                    )
                        .send()
                }
                6 -> {
                    (activity as? BaseActivity)?.let {
                        AppUtils2.openWebViewWithCookies(
                            viewTicketUrl,
                            it.supportFragmentManager,
                            it.getContainerId(),
                            getString(R.string.my_tickets)
                        )
                    }

                    AnalyticsEvent("view_previous_tickets_tap", arrayOf("support_screen", AppPreferences2.getResId()))
                        .send()
                }
                10 -> {
                    // On API 34 and above, no storage permission is requested and the download
                    // starts at once. Below that, the download starts only after the permission
                    // result arrives.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        activity?.let {
                            downloadId = ZFileDownloader.startDownload(
                                AppPreferences2.getString(
                                    "user_guide_url",
                                    ""
                                ),
                                activity,
                                guideFileName,
                                null
                            )

                            // The toast is shown only for a positive id, so a null or non-positive
                            // id from the downloader gives no feedback.
                            if (downloadId != null && downloadId!! > 0) {
                                context?.let { it1 ->
                                    showToast(
                                        R.color.sushi_merchant_grey_800,
                                        it1,
                                        getString(R.string.downloading_started)
                                    )
                                }
                            }
                        }
                    } else {
                        // The outcome comes back through onRequestPermissionsResult with request
                        // code 4101.
                        permissionRequester.requestPermissions(this@SupportFragment)
                    }
                }
                9 -> {
                    // The number is read from preferences with an empty default and passed to the
                    // dialer as is.
                    val helpline = AppPreferences2.getString("ZOMATO_HELPLINE", "")
                    context?.let {
                        AppUtils2.dialPhoneNumber(it, helpline)
                    }

                    AnalyticsEvent(
                        "acme_call_helpline_tap",
                        arrayOf(
                            "acme_helpline_screen",
                            AppPreferences2.getResId()
                        )
                    )
                        .send()
                }
                // Code 13 dials the contact carried by the row itself, which comes from the
                // delivery support data. It sends the same analytics event as code 9.
                13 -> {
                    context?.let {
                        AppUtils2.dialPhoneNumber(it, item.contact)
                    }

                    AnalyticsEvent(
                        "acme_call_helpline_tap",
                        arrayOf(
                            "acme_helpline_screen",
                            AppPreferences2.getResId()
                        )
                    )
                        .send()
                }
                // Code 12 emails the row's own contact address, using the stored subject and body.
                // A missing contact or context shows the generic error toast instead.
                12 -> {
                    val email = item.contact

                    if (email != null && context != null) {
                        AppUtils2.sendEmail(
                            context!!,
                            email,
                            AppPreferences2.getHelplineSubject(),
                            AppPreferences2.getString("helpline_body", "")
                        )
                    } else {
                        context?.let {
                            showToast(
                                R.color.sushi_merchant_grey_800,
                                it,
                                AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            )
                        }
                    }
                }
                // Reached for rows built from unrecognized delivery option types.
                0 -> {
                    context?.let {
                        showToast(
                            R.color.sushi_merchant_grey_800,
                            it,
                            AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            // The receiver is registered as exported so the download provider's broadcast arrives. Registration
            // here is paired with the unregister in onPause, so the receiver only listens while
            // the screen is resumed; a download finishing while paused gives no toast.
            ContextCompat.registerReceiver(it, downloadReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(downloadReceiver)
    }

    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra defaults to -1 when the broadcast carries no download id.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // Only the download this fragment started produces the toast, so completions of other
            // downloads on the device are ignored.
            if (downloadId != null && downloadId == id) {
                context.showShortToast("Download complete")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for the requester's code 4101 are handled. The requester then turns the
        // grant array into a result value that picks one of the branches below.
        if (requestCode == 4101) {
            when (permissionRequester.handlePermissionResult(this, requestCode, grantResults).result) {
                // A result of 0 starts the guide download with the same steps and toast check as
                // the API 34 path in onItemClicked.
                0 -> {
                    if (activity != null) {
                        downloadId = ZFileDownloader.startDownload(
                            AppPreferences2.getString(
                                "user_guide_url",
                                ""
                            ),
                            activity,
                            guideFileName,
                            null
                        )

                        if (downloadId != null && downloadId!! > 0) {
                            context?.let {
                                showToast(
                                    R.color.sushi_merchant_grey_800,
                                    it,
                                    getString(R.string.downloading_started)
                                )
                            }
                        }
                    }
                }
                // A result of 1 shows the storage permission title as a toast, and no download
                // starts.
                1 -> {
                    context?.let {
                        showToast(
                            R.color.sushi_merchant_grey_800,
                            it,
                            getString(R.string.permission_storage_title)
                        )
                    }
                }
                // A result of 2 shows the generic error toast, and no download starts.
                2 -> {
                    context?.let {
                        showToast(
                            R.color.sushi_merchant_grey_800,
                            it,
                            getString(R.string.something_went_wrong)
                        )
                    }
                }
            }
        }
    }

    companion object
}
