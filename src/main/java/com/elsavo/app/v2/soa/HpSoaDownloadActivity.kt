/*
 * Runs a screen for choosing a date range and opening a download link, showing whatever its view
 * model publishes. onCreate first creates the view model, then attaches the two widget adapters,
 * calls resume and wires the click listeners. It then observes each LiveData stream and maps it
 * onto views: header, widget lists, icons, date fields, button and nudge state, loading, errors,
 * footer and the download link. Picking a date writes back into the view model's options and date
 * range, and the date range observer then refreshes the date fields.
 */
package com.elsavo.app.v2.soa

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.CheckoutFormBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.SoaHeader
import com.elsavo.app.v2.beans.SoaOption
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.parchi.ViewClickHandler
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class HpSoaDownloadActivity : BaseHPActivity() {

    /**
     * The layout is inflated on first access, which is when onCreate attaches the primary adapter.
     * The cast requires the layout's generated binding to be a CheckoutFormBinding.
     */
    val binding: CheckoutFormBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_hp_soa_download
        ) as CheckoutFormBinding
    }

    private val primaryAdapter: WidgetAdapter<WidgetType<*>> by lazy {
        WidgetAdapter<WidgetType<*>>()
    }

    /**
     * The lazy initializer reads viewModel, so this must not be touched before onCreate assigns
     * it; because viewModel is lateinit, an earlier read throws.
     */
    private val secondaryAdapter: WidgetAdapter<WidgetType<*>> by lazy {
        WidgetAdapter<WidgetType<*>>(viewModel)
    }


    lateinit var viewModel: HpSoaDownloadVM

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is assigned before either adapter is attached, because secondaryAdapter's lazy
        // initializer needs it.
        viewModel = ViewModelProvider(this).get(HpSoaDownloadVM::class.java)
        binding.suggestionList.adapter = primaryAdapter
        binding.addressList.adapter = secondaryAdapter

        // Observers attached below still get the latest value each LiveData holds once the
        // activity starts, so values set during resume are not missed.
        viewModel.resume()

        // The plain image goes back (type 0), and the name input opens the end-date picker (type
        // 1).
        binding.imageView.setOnClickListener(ActionClickListener(this))
        binding.locationImage.setOnClickListener(ViewClickHandler(this, 18))
        binding.iconImage.setOnClickListener(OffersClickDispatcher(this, 25))
        binding.phoneInput.setOnClickListener(DispatchClickListener(this, 24))
        binding.nameInput.setOnClickListener(ActionClickListener(this, 1))

        // A null header leaves every header view untouched. A non-null header fills both texts,
        // loads both images and reveals the card and the container.
        viewModel.soaHeader.observe(this) { it: SoaHeader? ->
            it?.let {
                binding.headerHitv.setData(it.heading)
                binding.subHeaderHitv.setData(it.subHeading)

                Glide.with(this)
                    .load(it.backgroundImage)
                    .into(binding.secondImage)

                Glide.with(this)
                    .load(it.image)
                    .centerCrop()
                    .into(binding.headerImage)

                binding.cardView.visibility = true.toVisibility()
                binding.container.visibility = true.toVisibility()

            }
        }

        viewModel.primaryWidgets.observe(this) {
            primaryAdapter.updateItems(it)
        }

        viewModel.secondaryWidgets.observe(this) {
            secondaryAdapter.updateItems(it)
        }

        // The same icon is loaded into both iconImage and locationImage. A null utility or a null
        // icon leaves both unchanged.
        viewModel.soaUtility.observe(this) {
            it?.let {
                it.icon?.let { icon ->
                    Glide.with(this)
                        .load(icon)
                        .into(binding.iconImage)

                    Glide.with(this)
                        .load(icon)
                        .into(binding.locationImage)
                }

            }
        }

        // The triple holds start text, end text and an enabled flag. A false flag also hides both
        // picker icons, so the range cannot be edited.
        viewModel.dateRange.observe(this) {
            binding.phoneInput.setText(it.first)
            binding.nameInput.setText(it.second)
            val enable = it.third
            binding.phoneInput.isEnabled = enable
            binding.nameInput.isEnabled = enable
            binding.locationImage.visibility = enable.toVisibility()
            binding.iconImage.visibility = enable.toVisibility()
        }

        viewModel.buttonState.observe(this) {
            val saveButtonEnable = it.first
            binding.saveButton.isEnabled = saveButtonEnable
            val cancelButtonEnable = it.second
            binding.cancelButton.isEnabled = cancelButtonEnable
            val nudge = it.third
            val linearContainer = binding.linearContainer
            // The nudge strip shows only when save is disabled and cancel is enabled. For example,
            // (false, true, nudge) shows it, while (true, true, nudge) or (false, false, nudge)
            // hides it.
            if (saveButtonEnable || !cancelButtonEnable) {
                linearContainer.visibility = false.toVisibility()
            } else {
                // With a null nudge, the strip's visibility and content are not touched.
                nudge?.let {
                    linearContainer.visibility = true.toVisibility()
                    binding.titleIcon.text = nudge.title
                    // A null or blank URL skips the load, so closeImage keeps what it showed
                    // before.
                    nudge.imageURL?.takeIf { !it.isNullOrBlank() }?.let {
                        Glide.with(this)
                            .load(it)
                            .into(binding.closeImage)
                    }

                    // Eight radii are given, two per corner: the first four entries round the top
                    // corners by 20dp and the last four leave the bottom corners square. A second
                    // colour and a 1dp size follow.
                    linearContainer.setRoundedBackground(
                        Color.parseColor("#FFFFFF"),
                        floatArrayOf(
                            dpFloatToPx(20f),
                            dpFloatToPx(20f),
                            dpFloatToPx(20f),
                            dpFloatToPx(20f),
                            // bottom corners
                            dpFloatToPx(0f),
                            dpFloatToPx(0f),
                            dpFloatToPx(0f),
                            dpFloatToPx(0f)
                        ),
                        Color.parseColor("#F2F4F7"),
                        dpIntToPxInt(1)
                    )
                }
            }
        }

        // Each change of the loading value either shows or dismisses the dialog returned by
        // getProgressDialog.
        viewModel.loading.observe(this) {
            if (it) {
                getProgressDialog().show()
            } else {
                getProgressDialog().dismiss()
            }
        }

        viewModel.error.observe(this) {
            handleError(it)
        }

        // Footer rendering is handed to SoaFooterBinder, wrapped as a LiveData Observer.
        viewModel.footer.observe(this, Observer(SoaFooterBinder(this)))

        // The link opens in whatever app handles ACTION_VIEW. If no app can, startActivity throws
        // ActivityNotFoundException, which is caught and shown as a toast. A null URL does
        // nothing.
        viewModel.downloadUrl.observe(this) {
            it?.let {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    startActivity(intent)
                } catch (e: Exception) {
                    showToast(HPToastPOJO("Something went wrong. Please try again."))
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * isStart decides whether the picked day is stored as startDate or as endDate on the options.
     */
    fun showDatePicker(isStart: Boolean) {


        // The dialog opens on today in the device's default zone. Month is zero-based in both
        // Calendar and DatePickerDialog, so it passes through unchanged.
        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this,
            R.style.DatePickerDialogTheme,
            { _, selectedYear, selectedMonth, selectedDay ->

                calendar.set(Calendar.YEAR, selectedYear)
                // selectedMonth is zero-based like Calendar.MONTH, so 0 means January and is
                // formatted as 01 below.
                calendar.set(Calendar.MONTH, selectedMonth)
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay)

                // The date is formatted in the calendar's own zone, so the string matches the
                // chosen day.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                dateFormat.timeZone = calendar.timeZone

                viewModel.apply {
                    val formattedDate = dateFormat.format(calendar.time)
                    // Each entry's data is cast to SoaOption, so soaOptions must hold only such
                    // data or the cast throws ClassCastException. If several options allow dates,
                    // each one gets the date and dateRange is set once per option, with the last
                    // one winning.
                    soaOptions.forEach {
                        (it.data as SoaOption).apply {
                            // Only options that allow choosing dates take the picked date
                            if (showDatePicker == true) {

                                if (isStart) {
                                    startDate = formattedDate
                                } else {
                                    endDate = formattedDate
                                }

                                // Inside this branch enable is always true, so the date fields
                                // stay editable after a pick.
                                val enable = showDatePicker == true
                                val v = Triple(
                                    formattedStartDate ?: "",
                                    formattedEndDate ?: "",
                                    enable
                                )
                                // setValue runs the dateRange observer at once on the main thread,
                                // which writes the two strings into the inputs. Null formatted
                                // values show as empty text.
                                dateRange.setValue(v)

                                updateDateRange(startDate, endDate)
                            }
                        }
                    }

                }
            },
            year,
            month,
            day
        )
        // Adding one second to the current time lets today be picked while blocking every later
        // day.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis() + 1000
        datePickerDialog.show()
    }
}
