/*
 * Builds a settings screen as a RecyclerView list and handles its auto KOT printing switch. Other
 * methods find that switch's row in the adapter by dataType 14, and its state is saved under a
 * preference. Turning the switch on goes through Bluetooth: on API 31 and later a scan/connect
 * permission request runs and onRequestPermissionsResult saves the setting or shows a dialog;
 * below that, the Bluetooth adapter is checked and the enable-Bluetooth screen may be launched,
 * whose result returns through refreshAutoPrintSwitch. Turning it off saves false at once. The
 * adapter field, set in onViewCreated, is the shared state every row lookup reads, so those paths
 * do nothing until the list exists.
 */
package com.application.services.partner.ui.fragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.databinding.FragmentNotificationsBinding
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.screens.troubleshoot.TroubleShootFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewmodels.LayoutSpacingConfigurer
import com.application.services.partner.ui.viewmodels.NotificationsViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewrenderers.ActionVR
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.contracts.EnableBluetoothActivityContract
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.getColorRes
import com.application.services.uikit.utils.AppContextHolder.getDimen
import com.application.services.uikit.utils.getDimenInt
import com.application.services.uikit.utils.getStringRes
import com.application.services.uikit.utils.AppContextHolder.mContext
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showLongToast
import com.application.services.uikit.utils.showShortToast

class SettingsFragment : BaseFragment(), ItemClickListener {

    /**
     * Set in onCreateView; every later access uses ?., so calls made before the view exists skip
     * their view work.
     */
    private var binding: FragmentNotificationsBinding? = null

    /**
     * Read by every method that locates the auto print row; it is null until onViewCreated runs,
     * and lookups then yield a null position and change nothing.
     */
    private var adapter: ListAdapter? = null

    private val viewModel: NotificationsViewModel by viewModels { PartnerViewModelFactory(requireContext()) }

    /**
     * Runs after the system enable-Bluetooth screen returns; the result updates the saved
     * setting for the auto print row and rebinds that row.
     */
    private val bluetoothEnableLauncher = registerForActivityResult(
        EnableBluetoothActivityContract()
    ) { isEnabled ->
        refreshAutoPrintSwitch(isEnabled)
    }

    /**
     * Created lazily on first access, which is the first switch-on on API 31 and later or the
     * first permission result; it asks for both Bluetooth scan and connect together.
     */
    private val permissionManager: PermissionRequester by lazy {
        val builder = PermissionRequester.PermissionRequestBuilder(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )
        builder.permissionRequestCode = 101
        builder.showRationale = true
        builder.openSettingsIfDenied = true

        builder.build()
    }

    /**
     * Finds the first SwitchIconWithTagModel with dataType 14, saves isEnabled under its tag, sets
     * the model's isChecked and rebinds that row. With no matching row, indexOfFirst gives -1 and
     * getOrNull(-1) gives null; a null adapter also falls back to -1, so nothing is saved in
     * either case. Example: the row at index 1 and isEnabled false saves false, unchecks the model
     * and notifies item 1.
     */
    fun refreshAutoPrintSwitch(isEnabled: Boolean) {
        val position =
            adapter?.currentList?.indexOfFirst { it is SwitchIconWithTagModel && it.dataType == 14 }

        when (val currentAdapterItem = adapter?.currentList?.getOrNull(position ?: -1)) {
            is SwitchIconWithTagModel -> {
                // A row whose tag is not a String stops here, before anything is saved or redrawn.
                val tag: String = currentAdapterItem.tag as? String ?: return
                saveAutoPrintSetting(tag, isEnabled)
                currentAdapterItem.isChecked = isEnabled
                position?.let { adapter?.notifyItemChanged(it) }
            }
        }
    }

    /**
     * Only the tag auto_kot_print_enabled writes a preference; any other tag writes nothing but
     * still hides the progress bar, which every save path ends with.
     */
    private fun saveAutoPrintSetting(tag: String, isEnable: Boolean) {
        when (tag) {
            "auto_kot_print_enabled" -> AppPreferences2.putBoolean2(
                "is_auto_print_kot_enabled", isEnable
            )
        }
        binding?.progressBar?.visibility = View.GONE
    }


    /**
     * Hands the tap to the activity's back dispatcher, so any back callbacks registered there run
     * just as for a system back action.
     */
    private fun onNavigationClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationsBinding.inflate(inflater, container)
        // binding was assigned on the line before, so the non-null assertion cannot fail here.
        return binding!!.root
    }

    /**
     * Looks up the auto print row first so every branch can use its position; position is null
     * when the adapter is null and -1 when no row matches.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val position = adapter?.currentList?.indexOfFirst {
            it is SwitchIconWithTagModel && it.dataType == 14
        }

        // 0 = granted, 1 = denied (can ask again), 2 = denied (app settings needed)
        when (permissionManager.handleResult(this, requestCode, grantResults).status) {
            // Granted: saves true under the row's tag and hides the progress bar; if no row was
            // found, nothing is saved.
            0 -> {
                if (position != null && position >= 0) {
                    when (val model = adapter?.currentList?.getOrNull(position)) {
                        is SwitchIconWithTagModel -> {
                            val tag = model.tag as? String ?: return
                            saveAutoPrintSetting(tag, true)
                        }
                    }

                }
            }

            1 -> {
                // Dialogs are shown only while the fragment is at least STARTED, so a result
                // delivered while it is stopped shows nothing.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    context?.let { ctx ->
                        val title = getStringRes(R.string.bluetooth_permission)
                        val desc = getStringRes(R.string.allow_bluetooth)
                        MaterialDialog(ctx, title, desc).apply {
                            setPositiveButton(getStringRes(R.string.allow), null, onTap = {
                                permissionManager.request(this@SettingsFragment)
                            })
                            setNegativeButton(getStringRes(R.string.deny), null, onTap = {
                                activity?.let {
                                    showShortToast(
                                        it, mContext.resources.getString(R.string.bluetooth_permission_denied)
                                    )
                                }
                            })
                            // However the dialog closes, the row at the position captured above is
                            // rebound so the switch is redrawn from its model.
                            setOnDismissListener(OnDismissRefresher(position, this@SettingsFragment))
                        }.show()
                    }
                }
            }

            2 -> {
                // Same title and text as the status 1 dialog, but Allow opens this app's details
                // page in system settings instead of asking again.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    context?.let { ctx ->
                        val title = getStringRes(R.string.bluetooth_permission)
                        val desc = getStringRes(R.string.allow_bluetooth)
                        MaterialDialog(ctx, title, desc).apply {
                            setPositiveButton(getStringRes(R.string.allow), null, onTap = {
                                activity?.startActivity(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    ).apply {
                                        // The package: URI names this app, so
                                        // ACTION_APPLICATION_DETAILS_SETTINGS opens its own
                                        // details page.
                                        data = Uri.parse("package:${activity?.packageName}")
                                    })
                                activity?.let {
                                    showShortToast(
                                        it, mContext.resources.getString(R.string.bluetooth_permission_allow)
                                    )
                                }
                            })
                            setNegativeButton(getStringRes(R.string.deny), null, onTap = {
                                activity?.let {
                                    showShortToast(
                                        it, mContext.resources.getString(R.string.bluetooth_permission_denied)
                                    )
                                }
                            })
                            setOnDismissListener(OnDismissRefresher2(position, this@SettingsFragment))
                        }.show()
                    }
                }
            }
        }
    }

    /**
     * Holds the fragment and the row index captured when the dialog was built. A null or negative
     * index, meaning no auto print row was found, is skipped. The rebind reads the fragment's
     * adapter at dismiss time, so a null adapter then does nothing.
     */
    private class OnDismissRefresher(
        private val position: Int?, private val f: SettingsFragment
    ) : DialogInterface.OnDismissListener {

        override fun onDismiss(dialog: DialogInterface?) {
            position?.takeIf { it >= 0 }?.let { f.adapter?.notifyItemChanged(it) }
        }
    }

    /**
     * Behaves like OnDismissRefresher and is attached to the dialog of the status 2 branch.
     */
    private class OnDismissRefresher2(
        private val position: Int?, private val f: SettingsFragment
    ) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            position?.takeIf { it >= 0 }?.let { f.adapter?.notifyItemChanged(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs an impression tagged with the source argument, which is null when no arguments were
        // set, and the stored res id.
        AnalyticsEvent(
            eventName = "manage_notifications_impression",
            tags = arrayOf(arguments?.getString("source"), AppPreferences2.getResId())
        ).send()
        //toolbar
        (binding?.toolbar as? androidx.appcompat.widget.Toolbar)?.navigationIcon =
            mContext.resources.getDrawable(R.drawable.ic_back_arrow, mContext.theme)
        (binding?.toolbar as? androidx.appcompat.widget.Toolbar)?.setNavigationOnClickListener {
            onNavigationClicked()
        }
        (binding?.toolbar as? androidx.appcompat.widget.Toolbar)?.title = mContext.resources.getString(R.string.title_activity_settings)

        (binding?.listView as? androidx.recyclerview.widget.RecyclerView)?.run {
            layoutManager = LinearLayoutManager(this@SettingsFragment.requireContext())
            // Inside run, adapter = sets the RecyclerView's own adapter; the also block copies
            // that same instance into the fragment's adapter field, which the row lookups and
            // dismiss listeners read.
            adapter = ListAdapter(
                renderers = ArrayList(
                    listOf(
                        ActionVR(this@SettingsFragment),
                        SpaceVR(),
                        TitleVR(this@SettingsFragment),
                        SimpleTextViewVR(this@SettingsFragment)
                    )
                )
            ).also { it ->
                this@SettingsFragment.adapter = it
            }
            // Tells RecyclerView that item changes never alter its own size, so notifyItemChanged
            // on the switch row need not resize the list.
            setHasFixedSize(true)
        }
        // Builds the rows in display order (a KOT settings title, the auto print rows, the system
        // notifications link and, when flagged, the troubleshoot link) and submits them once.
        // Inside buildList, this is the list under construction, so addNotificationItems receives
        // that list. It also receives the saved state, dataType 14 and tag auto_kot_print_enabled,
        // which the other methods match on.
        adapter?.let { adapter ->
            val items = buildList {


                add(
                    TitleData(
                        title = TextData(
                            title = getStringRes(R.string.kot_settings),
                            textSize = getDimen(R.dimen.sushi_textsize_500),
                            styleId = 600,
                            paddingConfig = LayoutSpacingConfigurer.getLayoutConfig()
                        ),
                    ),
                )
                // auto KOT printing toggle
                NotificationsViewModel.addNotificationItems(
                    R.string.automatic_kot_printing,
                    R.string.choose_whether_auto_kot_printing_subtitle,
                    AppPreferences2.isAutoPrintKotEnabled(),
                    14,
                    R.string.iconfont_print_filled,
                    "auto_kot_print_enabled",
                    this,
                )

                //check system notifs
                add(
                    SimpleStringModel(
                        title = getStringRes(R.string.check_system_notifs),
                        fontSize = getDimen(R.dimen.sushi_textsize_400),
                        fontColor = getColorRes(R.color.sushi_blue_500),
                        showIconWithText = true,
                        toShowGravityCenter = true,
                        iconFontLeftSelection = IconData(
                            iconSize = getDimenInt(R.dimen.sushi_textsize_400),
                            iconColor = getColorRes(R.color.sushi_blue_500),
                            iconChar = getStringRes(R.string.iconfont_right_arrow_filled_small)
                        ),
                        styleId = 500,
                        extraData = 6,
                    ).apply {
                        // layoutConfig is set after construction; marginTop holds a dimen resource
                        // id, not a pixel size.
                        layoutConfig = LayoutConfigData.Presets.createBasePaddings().apply {
                            marginTop = R.dimen.sushi_spacing_micro
                        }
                    }
                )

                // The troubleshoot row exists only if this remote flag is true when the view is
                // created; its id trouble_shoot is what onItemClicked matches.
                if (RemoteConfigHelper.getRemoteFlag("is_trouble_shoot_page_enabled")) {
                    add(
                        TitleData(
                            title = TextData(
                                text = getStringRes(R.string.open_trouble_shoot),
                                textSize = getDimen(R.dimen.sushi_textsize_400),
                                textColor = getColorRes(R.color.sushi_blue_500),
                                iconData = IconData(
                                    iconSize = getDimenInt(R.dimen.sushi_textsize_400),
                                    iconColor = getColorRes(R.color.sushi_blue_500),
                                    iconChar = getStringRes(R.string.iconfont_right_arrow_filled_small)
                                ),
                                baseFont = 500
                            ),
                            id = "trouble_shoot",
                        ).apply {
                            // Padding and top margin take dimen resource ids, as in the row above.
                            padding = LayoutConfigData.Presets.createBasePaddings().apply {
                                marginTop =
                                    R.dimen.sushi_spacing_micro
                                paddingTop = R.dimen.sushi_spacing_micro
                            }
                        }
                    )
                }

            }
            // The list is submitted once per view creation; later switch changes mutate the model
            // in place and call notifyItemChanged instead of submitting a new list.
            adapter?.submitList(items)
        }

    }


    /**
     * Acts only on SwitchIconWithTagModel rows with dataType 14; every other row reaches the else
     * branch and does nothing. Turning on starts the Bluetooth flow and saves directly only when
     * Bluetooth is already on below API 31; turning off saves false at once. A tap metric with ON
     * or OFF is sent for every change of that row, whatever the Bluetooth outcome.
     */
    override fun onCompoundButtonChecked(
        buttonView: CompoundButton?, position: Int, isChecked: Boolean, data: ListItem?
    ) {
        val switchModel = data as? SwitchIconWithTagModel
        if (switchModel != null) {
            val datatype: Int? = switchModel.dataType
            // operationType is read only inside the dataType 14 branch, so the metric always
            // carries OPERATION_TYPE_AUTO_PRINT_KOT.
            val operationType = if (datatype == 14) {
                MerchantAppMetric.OperationType.OPERATION_TYPE_AUTO_PRINT_KOT
            } else {
                null
            }
            when (datatype) {
                14 -> {
                    when {
                        isChecked -> {
                            // Auto-enable Bluetooth if required
                            when {
                                // On API 31 and later the outcome arrives in
                                // onRequestPermissionsResult, which saves the setting or shows a
                                // dialog, rather than being handled here.
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                                    permissionManager.request(this)

                                }

                                // Reached only below API 31; isChecked is already true inside this
                                // branch.
                                isChecked -> {
                                    val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
                                    // A null default adapter means the device has no Bluetooth, so
                                    // only a message is shown and nothing is saved.
                                    if (defaultAdapter == null) {
                                        showLongToast(
                                            requireContext(),
                                            mContext.resources.getString(R.string.bluetooth_required_msg)
                                        )
                                    } else if (!defaultAdapter.isEnabled) {
                                        try {
                                            // The result returns through bluetoothEnableLauncher
                                            // into refreshAutoPrintSwitch, which saves whatever
                                            // the user chose; if no activity can handle the
                                            // request, a toast is shown instead.
                                            bluetoothEnableLauncher.launch(null)
                                        } catch (e: ActivityNotFoundException) {
                                            showLongToast(
                                                requireContext(),
                                                mContext.resources.getString(R.string.enable_bluetooth)
                                            )
                                        }
                                    } else {
                                        // Bluetooth is already on, so this saves true, checks the
                                        // model and rebinds the row.
                                        refreshAutoPrintSwitch(defaultAdapter.isEnabled)
                                    }
                                }
                            }
                        }

                        else -> {
                            (switchModel.tag as? String)?.let { tag ->
                                saveAutoPrintSetting(tag, false)
                            }
                        }
                    }
                    // pos holds the res id from preferences, not a list position.
                    val pos = AppPreferences2.getResId()
                    val source = arguments?.getString("source")
                    MerchantAppMetric(
                        eventType = MerchantAppMetric.EventType.EVENT_TYPE_TAP,
                        resId = pos,
                        source = source,
                        target = if (isChecked) "ON" else "OFF",
                        operationType = operationType
                    ).send()
                }

                else -> Unit
            }
        }

    }

    /**
     * Routes taps by model type and key: extraData 6 on a SimpleStringModel opens the system
     * notification settings, and id trouble_shoot on a TitleData opens the troubleshoot screen;
     * any other tap is ignored.
     */
    override fun onItemClicked(data: ListItem?, position: Int) {
        when (data) {
            is SimpleStringModel -> when (data.extraData) {
                6 -> AppUtils.openNotificationSettings(requireContext()) //system notifs
            }

            is TitleData -> when (data.id) {
                "trouble_shoot" -> {
                    (activity as? BaseActivity)?.showFragment(TroubleShootFragment())
                    // The tap event is sent even when the activity is not a BaseActivity and no
                    // screen was shown.
                    AnalyticsEvent(
                        eventName = "event_trouble_shoot_page_tapped",
                        tags = arrayOf(AppPreferences2.getResId()),
                    ).send()
                }
            }

            else -> {
            }
        }
    }

    /**
     * Item change callbacks from the list are accepted and ignored.
     */
    override fun onItemChanged(data: ListItem?, position: Int, action: String?) {
    }

    companion object {
        /**
         * Sets no arguments, so the source read in onViewCreated and in the tap metric is null for
         * instances made here.
         */
        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

}
