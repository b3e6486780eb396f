/*
 * Shows a bottom sheet that lists the phone's paired Bluetooth devices as single-choice rows, so
 * one can be chosen and connected through PrintOrderManager. onViewCreated checks the default
 * adapter: with no adapter it toasts and closes, when Bluetooth is off it shows a placeholder and
 * launches the enable contract, whose result goes to enableBluetoothApi, and otherwise it fills
 * the list. populatePairedDevicesList builds the row models on a background dispatcher and
 * switches to the main thread for every view change. onItemClicked records the tapped device's
 * address in selectedAddress, which the select button then passes to connectPrinter, and the sheet
 * closes once that reports a connection.
 */
package com.application.services.partner.order.ui.fragments

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R as PartnerR
import com.application.services.partner.order.databinding.BottomSheetBluetoothDevicesBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.utils.PrintOrderManager
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.partner.utils.contracts.EnableBluetoothActivityContract
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showLongToast
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.utils.PartnerSettings
import com.dantsu.escposprinter.connection.bluetooth.ZMBluetoothConnections
import com.zomato.sushilib.atoms.textviews.SushiTextView
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("MissingPermission")
internal class BrowseBluetoothDevicesBottomSheet : BaseBottomSheetFragment(), ItemActionListener {
    /**
     * Set in onCreateView; every later view access goes through it with ?. so callbacks arriving
     * without a view do nothing.
     */
    var binding: BottomSheetBluetoothDevicesBinding? = null
    private var listBinding: TitleBarBinding? = null
    private var adapter: ListAdapter? = null
    /**
     * Starts as the saved "printer_device_address" setting, empty when none is saved;
     * populatePairedDevicesList pre-selects the row whose address equals it, and onItemClicked
     * overwrites it.
     */
    var selectedAddress: String = PartnerSettings.getString("printer_device_address", "")
    /**
     * Registered while the fragment is constructed, as activity-result registration must happen
     * before the fragment is created; the Boolean? result is delivered to enableBluetoothApi.
     */
    val enableBluetoothLauncher =
        registerForActivityResult(EnableBluetoothActivityContract(), ::enableBluetoothApi)

    /**
     * May be null, in which case the select button does nothing and populatePairedDevicesList
     * shows the empty state.
     */
    private val printOrderManager: PrintOrderManager? by lazy { PrintOrderManager.getInstance() }

    /**
     * Peeks at 65% of the screen height, for example 2000 px tall gives 1300 px.
     */
    override fun getPeekHeight(view: View): Int {
        return (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.65f).roundToInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = BottomSheetBluetoothDevicesBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt on every resume while Bluetooth is on, so devices paired in system
        // settings appear when the user comes back.
        if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) populatePairedDevicesList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            listBinding = TitleBarBinding.bind(rootView)
            listView.layoutManager = LinearLayoutManager(requireContext())
            // Three renderers are registered, but this class only submits TextWithRightRadioModel
            // rows.
            adapter = ListAdapter(arrayListOf(TextWithRightRadioViewRenderer(this@BrowseBluetoothDevicesBottomSheet), SimpleTextViewVR(this@BrowseBluetoothDevicesBottomSheet), SpaceVR()))
            listView.adapter = adapter
            listView.setHasFixedSize(true)

            listBinding?.titleText?.text = getString(R.string.select_printer_device)

            listBinding?.closeIcon?.setOnDebouncedClickListener {
                dismissAllowingStateLoss()
            }

            // The sheet closes only when the observed connection value is true; false or null
            // leave it open so another device can be tried.
            btnSelectDevice.setOnDebouncedClickListener {
                printOrderManager?.let { printManager ->
                    printManager.connectPrinter(lifecycle.coroutineScope.coroutineContext, selectedAddress)
                        .observe(viewLifecycleOwner) { isConnected ->
                            if (isConnected == true) {
                                dismissAllowingStateLoss()
                            }
                        }
                }
            }

            // The lower-cased "Bluetooth settings" string must appear verbatim inside the note
            // text, otherwise makeLinks finds no match and adds no link.
            tvNote.makeLinks(
                AppContextHolder.mContext.resources.getColor(PartnerR.color.sushi_blue_500, AppContextHolder.mContext.theme),
                AppContextHolder.mContext.resources.getString(R.string.bluetooth_settings).lowercase(Locale.getDefault()) to View.OnClickListener {
                    openBluetoothSettings()
                }
            )

            // Three cases: no adapter on the device, adapter present but off, or adapter on.
            BluetoothAdapter.getDefaultAdapter().let {
                when {
                    it == null -> {
                        context?.showLongToast(AppContextHolder.mContext.resources.getString(PartnerR.string.bluetooth_required_msg))
                        dismissAllowingStateLoss()
                    }
                    // The placeholder is set before the system request so the sheet is not blank
                    // behind it; its button calls startScanning.
                    !it.isEnabled -> {
                        try {
                            binding?.contentView?.updateContent(
                                NoContentView.VIEW_TYPE_NO_CONTENT,
                                pHeader = AppContextHolder.mContext.resources.getString(R.string.bluetooth_disabled_title),
                                pButtonText = AppContextHolder.mContext.resources.getString(R.string.enable_bluetooth_txt),
                                pListener = { startScanning() }
                            )
                            enableBluetoothLauncher.launch(null)
                        } catch (e: ActivityNotFoundException) {
                            context?.showLongToast(AppContextHolder.mContext.resources.getString(PartnerR.string.enable_bluetooth))
                            dismissAllowingStateLoss()
                        }
                    }

                    else -> populatePairedDevicesList()
                }
            }
        }
    }

    /**
     * Keeps a single selection: the clicked row becomes the only selected model, the button is
     * enabled, and the whole list is redrawn. E.g. rows A (selected) and B, tap B: A becomes
     * false, B true, selectedAddress becomes B's address.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if(item is TextWithRightRadioModel) {
            binding?.btnSelectDevice?.isEnabled = true
            (item.extraData as? BluetoothDevice)?.let { selectedAddress = it.address }
            adapter?.currentList?.forEach {
                if (it is TextWithRightRadioModel) {
                    it.isSelected = it == item
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Row changes need no handling here.
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) = Unit

    /**
     * If Bluetooth is still off, the system enable request is started without a result callback;
     * when the sheet resumes with Bluetooth on, onResume rebuilds the list. If it is already on,
     * the sheet closes. With no adapter nothing happens.
     */
    private fun startScanning() {
        BluetoothAdapter.getDefaultAdapter()?.let {
            if (!it.isEnabled) {
                startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Settings open only when some activity resolves the intent, but the sheet closes either way.
     */
    private fun openBluetoothSettings() {
        context?.let {
            val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            if (intent.resolveActivity(it.packageManager) != null) {
                it.startActivity(intent)
            }
        }
        dismissAllowingStateLoss()
    }

    /**
     * Result of the enable contract: true loads the list, false or null toasts and closes.
     */
    private fun enableBluetoothApi(isEnable: Boolean?) {
        if(isEnable == true) {
            populatePairedDevicesList()
        } else {
            context?.showLongToast(AppContextHolder.mContext.resources.getString(PartnerR.string.enable_bluetooth))
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("MissingPermission")
    fun populatePairedDevicesList() {
        // viewLifecycleOwner throws when there is no view, so calls arriving before onCreateView
        // or after onDestroyView return early.
        if(view == null) return
        // The coroutine is tied to the view lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // Devices are sorted by name; sortedBy places null names before non-null ones.
            val pairedDevices: List<BluetoothDevice>? = if (PrintOrderManager.getInstance() != null) {
                ZMBluetoothConnections().list?.map { it.device }?.sortedBy { it.name }
            } else {
                null
            }

            // Null covers both a missing PrintOrderManager and a missing connection list; either
            // way the note is hidden and a button to system settings is offered.
            if(pairedDevices.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    binding?.apply {
                        tvNote.visibility = View.GONE
                        contentView.updateContent(
                            NoContentView.VIEW_TYPE_NO_CONTENT,
                            pHeader = AppContextHolder.mContext.resources.getString(R.string.no_paired_device_ncv_content),
                            pButtonText = AppContextHolder.mContext.resources.getString(R.string.bluetooth_settings),
                            pListener = { openBluetoothSettings() }
                        )
                    }
                }
            } else {
                // headerView is shown while the models are built and hidden again once the list is
                // submitted.
                withContext(Dispatchers.Main) {
                    binding?.apply {
                        headerView.visibility = View.VISIBLE
                        tvNote.visibility = View.VISIBLE
                        contentView.updateContent(null)
                    }
                }

                val (devices, isAnyDeviceSelected) = withContext(Dispatchers.Default) {
                    val devicesList = mutableListOf<TextWithRightRadioModel>()
                    // Each row's id is the device address, and its title falls back to the address
                    // when the name is null.
                    pairedDevices.forEach { device ->
                        devicesList.add(
                            TextWithRightRadioModel(
                                id = device.address,
                                title = TextData(
                                    (device.name ?: device.address)!!,
                                    AppContextHolder.mContext.resources.getDimension(PartnerR.dimen.sushi_textsize_400)
                                ).apply {
                                    this.spDimensionData = LayoutConfigData.createBasePaddings()
                                },
                                isSelected = device.address == selectedAddress,
                                extraData = device
                            )
                        )
                    }
                    // The previously chosen printer is shown first
                    val tempDevices = devicesList.sortedByDescending { it.isSelected }
                    // False when no row matches the saved address, for example when it is empty,
                    // so the button stays disabled until a row is tapped.
                    Pair(tempDevices, tempDevices.any{it.isSelected})
                }

                withContext(Dispatchers.Main) {
                    binding?.headerView?.visibility = View.GONE
                    binding?.btnSelectDevice?.isEnabled = isAnyDeviceSelected
                    adapter?.submitList(devices)
                }
            }
        }
    }

    /**
     * For each pair, spans the first case-sensitive occurrence of its text in the view's current
     * text; text that is not found is skipped.
     */
    private fun SushiTextView.makeLinks(urlColor: Int?, vararg links: Pair<String?, View.OnClickListener>?) {
        val spannableString = SpannableString(this.text)
        for (link in links) {
            val startIndexOfLink = this.text.toString().indexOf(link?.first ?: "")
            if(startIndexOfLink >= 0) {
                spannableString.setSpan(
                    LinkSpan(urlColor, link),
                    startIndexOfLink,
                    startIndexOfLink + (link?.first?.length ?: 0),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }
        // ClickableSpan receives no taps unless the TextView uses a link movement method.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    companion object

}

/**
 * A tappable span in [color] (the text's own colour when null) that runs the click listener of
 * [link] and is drawn without an underline.
 */
private class LinkSpan(
    private val color: Int?,
    private val link: Pair<String?, View.OnClickListener>?
) : android.text.style.ClickableSpan() {
    override fun onClick(widget: View) {
        link?.second?.onClick(widget)
    }

    override fun updateDrawState(ds: android.text.TextPaint) {
        super.updateDrawState(ds)
        // The colour is applied after super so it replaces the default link colour; null keeps the
        // colour set by super.
        color?.let { ds.color = it }
        ds.isUnderlineText = false
    }
}
