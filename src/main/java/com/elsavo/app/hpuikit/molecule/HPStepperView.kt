/*
 * Implements a count stepper: a minus button, an editable number box and a plus button, plus a
 * root layout, error label, progress bar and a list adapter, all from one lazily inflated layout.
 * A tap steps the count by one through decrement or increment. A long press repeats the step every
 * 100 ms through runnables posted on a Handler, until a touch-up, cancel or editor-done clears the
 * shared incrementing/decrementing flags. Typed text is read through parseValue, and every change
 * reaches the owner only through the counterUpdate callback as a CounterEvent. applyState switches
 * between the Loading, Ready, Active and Disabled looks, sets the bounds the steps use and
 * recolours the buttons, whose backgrounds must be layer lists holding a GradientDrawable under
 * R.id.item.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.hpuikit.atom.HPEditText
import com.elsavo.app.hpuikit.databinding.DropDownBaseBinding
import com.elsavo.app.hpuikit.databinding.SearchBarBindingBase
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.hpuikit.utilities.setOnEditorDone
import com.elsavo.app.hpuikit.utilities.setTintFromResource
import kotlin.math.roundToInt

/**
 * A stepper with minus and plus buttons around an editable count.
 */
class HPStepperView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated and attached to this view on first access; the init block touches it first, so the
     * layout exists before any listener is set.
     */
    private val binding: SearchBarBindingBase by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_hp_stepper,
            this,
            true
        )
    }

    /**
     * Upper bound for increment and the long-press repeat; only applyState with an Active state
     * overwrites it, and the other states keep the last value.
     */
    var maxValue = 999
    /**
     * Lower bound for decrement: a step landing below it emits BelowMinimum and leaves the text as
     * it is.
     */
    var minValue = DEFAULT_MIN_VALUE
    /**
     * Set while a long press on the plus button repeats; IncrementRunnable stops reposting once it
     * reads false.
     */
    private var incrementing = false
    internal var decrementing = false

    /** Whether a long press is repeating the count; clearing it stops the repeat. */
    var isLongPressActive: Boolean
        get() = incrementing || decrementing
        set(value) {
            // Setting true does nothing; clearing lowers both flags, so the next queued runnable
            // sees them down and stops.
            if (!value) {
                incrementing = false
                decrementing = false
            }
        }

    /**
     * Smallest nonzero count: decrement drops straight to 0 from it or below, increment jumps from
     * below it straight to it, and a root layout tap writes it into the box.
     */
    var minOrderQuantity: Int = 1

    private val stepCountAdapter = StepCountAdapter(context)

    /**
     * The no-argument constructor ties the handler to the looper of the thread that builds the
     * view.
     */
    private val handler = Handler()

    /**
     * Receives every CounterEvent; while it is null, events are dropped.
     */
    var counterUpdate: ((CounterEvent) -> Unit)? = null
    /**
     * When true, as it is after init, the watcher reports edits as Unchanged; setTextSilently
     * lowers it so text written by the steps and applyState is reported as ValueSet.
     */
    var ignoreTextChange = false

    companion object{
        const val DEFAULT_MIN_VALUE : Int = 0

        /** The stepper's inflated layout (its count box, minus and plus buttons). */
        @JvmStatic
        fun bindingOf(view: HPStepperView): SearchBarBindingBase = view.binding
    }

    init {
        // A tap steps down once; a long press starts the repeat instead, because returning true
        // from the long-click listener stops the click from also firing.
        binding.clearContainer.setOnClickListener { decrement() }
        binding.clearContainer.setOnLongClickListener {
            // Start a repeating callback to the runnable
            incrementing = false
            decrementing = true
            // The first step runs on the next loop pass, and each run reposts itself 100 ms later
            // while the flag stays set.
            handler.post(DecrementRunnable())
            true
        }

        binding.clearContainer.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Stop the repeating callback once the finger is lifted
                decrementing = false
                // A lift reports the box's count as ValueSet; on a plain tap this runs before the
                // click's decrement, so it carries the count from before the step.
                counterUpdate?.invoke(CounterEvent.ValueSet(parseValue("${binding.searchInput.text}")))
            } else if (event.action == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture (e.g. a scrolling parent took it) stops the repeat too
                decrementing = false
            }
            // Returning false lets the container's own touch handling run, which is what detects
            // the tap and the long press.
            false
        }

        binding.searchInput.onFocusChangeListener = View.OnFocusChangeListener { _, gainedFocus ->
            if (gainedFocus) {
                // Posting the selection lets it run after the focus change is handled, so the
                // caret ends up after the last digit.
                binding.searchInput.post {
                    // Move the caret to the end of the text
                    binding.searchInput.setSelection(binding.searchInput.text?.let { it.length } ?: 0)
                }
            }
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Example: typing "12" while idle reports Unchanged(1), then Unchanged(12);
                // increment writing "13" through setTextSilently reports ValueSet(13), then
                // Incremented(13). Clearing the box while idle reports Unchanged(0) after
                // parseValue's toast.
                if (ignoreTextChange) {
                    counterUpdate?.invoke(
                        CounterEvent.Unchanged(
                            parseValue("$s")
                        )
                    )
                } else {
                    // Programmatic blank text reports nothing; a null Editable reports
                    // ValueSet(0), after the parse of an empty string has shown the toast.
                    s?.let {
                        if (s.isNotBlank()) {
                            val value = parseValue("${binding.searchInput.text}")
                            counterUpdate?.invoke(CounterEvent.ValueSet(value))
                        }
                    } ?: kotlin.run {
                        counterUpdate?.invoke(CounterEvent.ValueSet(parseValue("")))
                    }
                }
            }
        })

        // ACTION_UP is consumed here, so the box's own handling of a lifted finger does not run;
        // every other action passes through.
        binding.searchInput.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                true
            } else {
                false
            }
        }

        // Done on the keyboard reports the typed count as ValueSet and clears both repeat flags,
        // stopping any running repeat.
        binding.searchInput.setOnEditorDone {
            counterUpdate?.invoke(CounterEvent.ValueSet(parseValue("${binding.searchInput.text}")))
            incrementing = false
            decrementing = false
            true
        }


        // Mirrors the minus button: a tap steps up once, and a long press repeats through
        // IncrementRunnable.
        binding.progressContainer.setOnClickListener { increment() }
        binding.progressContainer.setOnLongClickListener {
            // Start a repeating callback to the runnable
            incrementing = true
            decrementing = false
            handler.post(IncrementRunnable())
            true
        }

        // As on the minus button, a lift reports the count from before a tap's step as ValueSet,
        // and returning false keeps tap and long-press detection working.
        binding.progressContainer.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Stop the repeating callback once the finger is lifted
                incrementing = false
                counterUpdate?.invoke(CounterEvent.ValueSet(parseValue("${binding.searchInput.text}")))
            } else if (event.action == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture (e.g. a scrolling parent took it) stops the repeat too
                incrementing = false
            }
            false
        }


        binding.rootLayout.setOnClickListener {
            // With ignoreTextChange up, this setText makes the watcher report Unchanged first; the
            // ValueSet below follows it.
            binding.searchInput.setText("$minOrderQuantity")
            counterUpdate?.invoke(CounterEvent.ValueSet(minOrderQuantity))
        }

        ignoreTextChange = true
    }

    /**
     * Sets the text while [ignoreTextChange] is lowered for the duration of the change.
     */
    private fun setTextSilently(textView: TextView, text: String) {
        // The watcher runs inside setText, so the flag is lowered only for this one change and
        // must be raised again right after.
        ignoreTextChange = false
        textView.setText(text)
        ignoreTextChange = true
    }

    /**
     * Used to step down the count shown in the [inputBox]
     */
    fun decrement() {

        val value = parseValue("${binding.searchInput.text}")
        var nextValue = 0;
        // Example with minOrderQuantity 1: "3" gives 2, while "1" or "0" gives 0, so a step down
        // never lands between 0 and the minimum order.
        if (value <= minOrderQuantity) {
            nextValue = 0;
        } else {
            nextValue = value.minus(1);
        }
        // With minValue 2 from an Active state, "1" gives 0, so BelowMinimum(0) is sent and the
        // text stays "1".
        if (nextValue >= minValue) {
            setTextSilently(binding.searchInput, "$nextValue")
            counterUpdate?.invoke(CounterEvent.Decremented(nextValue))
        } else {
            counterUpdate?.invoke(CounterEvent.BelowMinimum(nextValue))
        }

        // Button states follow nextValue even when it was rejected as below the minimum.
        setPlusViewEnability(nextValue < maxValue)
        setMinusViewEnability(nextValue > minValue);
    }

    /**
     * Used to step up the count shown in the [inputBox]
     */
    fun increment() {
        val value = parseValue("${binding.searchInput.text}")
        var nextValue: Int
        // Example with minOrderQuantity 5: "0" jumps to 5 and "5" gives 6; a result above maxValue
        // is dropped without any event.
        if (value >= minOrderQuantity) {
            nextValue = value.plus(1)
        } else {
            nextValue = minOrderQuantity
        }
        if (nextValue <= maxValue) {
            setTextSilently(binding.searchInput, "$nextValue")
            counterUpdate?.invoke(CounterEvent.Incremented(nextValue))
        }
        setPlusViewEnability(nextValue < maxValue)
        setMinusViewEnability(nextValue > minValue);
    }

    fun requestInputFocus() {
        binding.searchInput.postDelayed({ binding.searchInput.requestFocus() }, 100)
    }

    fun clearInputFocus() {
        binding.searchInput.clearFocus()
        // The box also becomes unfocusable, so requestInputFocus has no effect until isFocusable
        // is set true again.
        binding.searchInput.isFocusable = false
    }

    /**
     * The casts need the background to be a LayerDrawable whose R.id.item layer is a
     * GradientDrawable; otherwise they throw.
     */
    private fun setPlusViewEnability(enable: Boolean) {
        val drawable = if (enable) R.drawable.ic_plus else R.drawable.ic_plus_grey
        val backgroundColor = if (enable) R.color.hp_stepper_bg_color else R.color.copy_text_bg_color

        binding.progressContainer.isEnabled = enable
        binding.progressImage.setImageResource(drawable)

        val layers = binding.progressContainer.background as LayerDrawable
        val shape = layers.findDrawableByLayerId(R.id.item) as GradientDrawable
        shape.setColor(ContextCompat.getColor(context, backgroundColor))
    }

    /**
     * Same as setPlusViewEnability, for the minus container and its icon.
     */
    private fun setMinusViewEnability(enable: Boolean) {
        val drawable = if (enable) R.drawable.ic_substract else R.drawable.ic_substract_grey
        val backgroundColor =
            if (enable) R.color.hp_stepper_bg_color else R.color.copy_text_bg_color

        binding.clearContainer.isEnabled = enable
        binding.clearIcon.setImageResource(drawable)

        val layers = binding.clearContainer.background as LayerDrawable
        val shape = layers.findDrawableByLayerId(R.id.item) as GradientDrawable
        shape.setColor(ContextCompat.getColor(context, backgroundColor))
    }

    /**
     * Toggles only the text box; the buttons are handled by the two enability methods.
     */
    fun setInputboxViewEnability(enable: Boolean) {
        binding.searchInput.isEnabled = enable
    }

    /**
     * Returns 0 for null and for text that is not an Int, such as "", "12a" or "99999999999"; the
     * last three also show a toast through the application context.
     */
    fun parseValue(text: String?): Int {
        var value = 0
        try {
            value = text?.toInt() ?: 0
        } catch (e: Exception) {
            Toast.makeText(context.applicationContext, "Please input only numbers", Toast.LENGTH_SHORT)
                .show()
        }
        return value
    }

    /**
     * Recolours the count label, root layout background, content stroke and back icon, and sets
     * whether the root layout takes clicks.
     */
    fun updateButtonColors(enable: Boolean) {

        val textColor =
            if (enable) R.color.hp_stepper_text_color else R.color.hp_stepper_text_color
        val stepCountTextColor =
            if (enable) R.color.colorPrimaryHPRebranded else R.color.hp_stepper_text_color
        val backgroundColor =
            if (enable) R.color.hp_stepper_bg_color else R.color.copy_text_bg_color

        binding.titleText.setTextColor(ContextCompat.getColor(binding.rootLayout.context, stepCountTextColor))
        binding.rootLayout.isEnabled = enable

        val layers = binding.rootLayout.background as LayerDrawable
        val shape = layers.findDrawableByLayerId(R.id.item) as GradientDrawable
        shape.setColor(ContextCompat.getColor(binding.rootLayout.context, backgroundColor))

        // The stroke is 0.6 dp rounded to whole pixels: density 3 gives 1.8, so 2 px, while
        // densities 1 and 2 give 1 px.
        val trackShape = binding.contentLayout.background as GradientDrawable
        val outlineColor =
            if (enable) R.color.colorPrimaryDarkHPRebranded else R.color.hp_stepper_text_color
        trackShape.setStroke(
            (0.6f * binding.contentLayout.context.resources.displayMetrics.density).roundToInt(),
            ContextCompat.getColor(binding.contentLayout.context, outlineColor)
        )

        // The disabled tint falls back to textColor, which resolves to hp_stepper_text_color
        // either way.
        val iconTintColor =
            if (enable) R.color.colorPrimaryDarkHPRebranded else textColor
        binding.backImage.setTintFromResource(iconTintColor)

    }


    /**
     * Integer adapter whose count and items come from its own items list, not from ArrayAdapter's
     * storage; refreshDropDownItems refills that list.
     */
    class StepCountAdapter(context: Context) :
        ArrayAdapter<Int>(context, 0) {
        val items = arrayListOf<Int>()
        class ViewHolder(val binding: DropDownBaseBinding)
        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Each inflated row stores its holder in the root's tag, so a recycled convertView is
            // rebound without inflating again.
            val holder = if (convertView == null) {
                val binding = DataBindingUtil.inflate<DropDownBaseBinding>(LayoutInflater.from(context), R.layout.layout_hp_stepper_drop_down, null, false)
                ViewHolder(binding).apply {
                    binding.root.tag = this
                }
            } else {
                convertView.tag as ViewHolder
            }



            val value: Int = items[position]

            holder.binding.dropDownText.text = "$value";
            return holder.binding.root
        }

        /**
         * Expects a convertView that already carries a ViewHolder tag, as set in getView.
         */
        override fun getDropDownView(position: Int, convertView: View, parent: ViewGroup): View {
            val holder = convertView.tag as ViewHolder

            val value: Int = items[position]

            holder.binding.dropDownText.text = "$value";
            return holder.binding.root
        }

    }

    /**
     * Each pass steps once and reposts a new runnable 100 ms later while the count is below
     * maxValue; with maxValue 999 and the box at 997, two passes reach 999 and the second does not
     * repost.
     */
    inner class IncrementRunnable : Runnable {
        override fun run() {
            if (incrementing) {
                // Continue repeating && raise the value by 1
                increment()
                if (parseValue("${binding.searchInput.text}") < maxValue)
                    handler.postDelayed(
                        IncrementRunnable(),
                        100
                    )
            }
        }
    }

    /**
     * Reposts while the count stays above minValue; with minOrderQuantity 1 and minValue 0, "2"
     * steps to 1, then to 0, where the repeat stops.
     */
    inner class DecrementRunnable : Runnable {
        override fun run() {
            if (decrementing) {
                // Continue repeating && lower the value by 1
                decrement()
                if (parseValue("${binding.searchInput.text}") > minValue)
                    handler.postDelayed(
                        DecrementRunnable(),
                        100
                    )
            }
        }
    }

    /**
     * Fills the adapter with minValue+1 through maxValue, for example 1 to 5 for bounds 0 and 5; a
     * minValue at or above maxValue leaves it empty.
     */
    fun refreshDropDownItems(){
        val items = arrayListOf<Int>()
        for(i in minValue + 1 .. maxValue){
            items += i
        }

        stepCountAdapter.items.clear()
        stepCountAdapter.items.addAll(items)
        stepCountAdapter.notifyDataSetChanged()
    }

    /**
     * The error label is set first; a non-blank error hides progress and content and returns,
     * leaving rootLayout and group as the previous state left them.
     */
    fun applyState(state: State2, error: String?) {
        binding.searchIcon.setData(
            text = error,
            textColor = "#9C9C9C",
            backgroundColor = "#FBFBFB",
            borderColor = "#9C9C9C",
            topLeftRadius = 6.0f,
            topRightRadius = 6.0f,
            bottomLeftRadius = 6.0f,
            bottomRightRadius = 6.0f,
            isVisible = !error.isNullOrBlank(),
        )

        binding.apply {
            progressBar.visibility = View.GONE
            contentLayout.visibility = View.GONE
        }

        if (error != null && error.isNotBlank()) return

        when (state) {
            is State2.Loading -> {
                binding.apply {
                    progressBar.visibility = View.VISIBLE
                    // Content is made INVISIBLE rather than GONE, so it keeps its space while the
                    // progress bar shows.
                    contentLayout.visibility = View.INVISIBLE
                    rootLayout.visibility = View.GONE
                    group.visibility = View.VISIBLE
                }
            }
            is State2.Ready -> {
                binding.apply {
                    progressBar.visibility = View.GONE
                    // The box resets to "0" through setTextSilently, so the owner gets
                    // ValueSet(0); the bounds keep their previous values.
                    setTextSilently(searchInput, "0")
                    rootLayout.visibility = View.VISIBLE
                    group.visibility = View.INVISIBLE
                    contentLayout.visibility = View.VISIBLE

                }

                updateButtonColors(true)
                setMinusViewEnability(true)
                setInputboxViewEnability(true)
                refreshDropDownItems()
                setPlusViewEnability(true)
            }
            is State2.Active -> {
                // StepperState.STATE_ACTIVE never passes minValue, so states built there reset the
                // lower bound to DEFAULT_MIN_VALUE.
                maxValue = state.maxValue
                minValue = state.minValue

                binding.apply {
                    progressBar.visibility = View.GONE
                    rootLayout.visibility = View.GONE
                    group.visibility = View.VISIBLE
                    contentLayout.visibility = View.VISIBLE

                    // A null value keeps the current text, but the button states below still treat
                    // the count as 0.
                    state.value?.let {
                        setTextSilently(searchInput, "$it")
                    }
                }

                updateButtonColors(true)

                val count = state.value ?: 0

                // Example with bounds 0 and 5: a value of 5 enables minus and disables plus, and a
                // null value enables only plus.
                setMinusViewEnability(count > minValue)
                setInputboxViewEnability(true)
                refreshDropDownItems()
                setPlusViewEnability(count < maxValue)

            }
            is State2.Disabled -> {
                binding.apply {
                    progressBar.visibility = View.GONE
                    rootLayout.visibility = View.VISIBLE
                    group.visibility = View.VISIBLE
                    contentLayout.visibility = View.VISIBLE

                    state.value?.let {
                        setTextSilently(searchInput, "$it")
                    }
                }

                // Also disables clicks on the root layout, which stays visible together with the
                // given count.
                updateButtonColors(false)

                setMinusViewEnability(false)
                setInputboxViewEnability(false)
                refreshDropDownItems()
                setPlusViewEnability(false)
            }
        }

    }

    /**
     * The [State2] values under the names the cart screens build them by.
     */
    object StepperState {
        /** [State2.Active]; the label flag is taken for the callers but the state does not carry it. */
        fun STATE_ACTIVE(
            value: Int?,
            maxValue: Int = 999,
            @Suppress("UNUSED_PARAMETER") checkForMappOrPrivateLabel: Boolean = false
        ): State2 = State2.Active(value, maxValue)

        /**
         * Each read returns the one shared Ready object.
         */
        val STATE_READY: State2
            get() = State2.Ready

        fun STATE_DISABLED(value: Int?): State2 = State2.Disabled(value)

        fun Disabled(value: Int?): State2 = State2.Disabled(value)
    }

    /** The [State2] values under the name the cart item error dispatcher reads them by. */
    object State {
        val Loading: State2
            get() = State2.Loading
    }

    /**
     * Input to applyState; Active is the only state that sets the stepper's bounds.
     */
    sealed class State2 {
        class Active constructor(
            val value: Int?,
            val maxValue: Int = 999,
            val minValue: Int = DEFAULT_MIN_VALUE
        ) : State2()
        class Disabled constructor(
            val value: Int?,
        ) : State2()
        object Ready : State2()
        object Loading : State2()
    }

    /**
     * Carries the count the event is about; BelowMinimum carries the rejected value, not the one
     * shown in the box.
     */
    sealed class CounterEvent(val value: Int) {
        class Incremented(value: Int) : CounterEvent(value)
        class Decremented(value: Int) : CounterEvent(value)
        class ValueSet(value: Int) : CounterEvent(value)
        class Unchanged(value: Int) : CounterEvent(value)
        class BelowMinimum(value: Int) : CounterEvent(value)
    }

    /**
     * Text set through this reference passes through the same watcher as the stepper's own
     * changes.
     */
    val inputBox: HPEditText get() = binding.searchInput

    /**
     * Writes the count the box's text stands for back into the box when the text shows it in
     * another form (leading zeros, e.g. "05" becomes "5"), so the box and the last reported value
     * agree; blank or non-numeric text is left for the user to finish. The rewrite goes through
     * the watcher as an Unchanged event, and the caret stays at the end.
     */
    fun postValueUpdate() {
        val text = "${binding.searchInput.text}"
        // toIntOrNull makes blank or non-numeric text return quietly, without parseValue's toast.
        val value = text.toIntOrNull() ?: return
        // Example: "007" is rewritten as "7", while "7" already matches and is left alone.
        if (text != "$value") {
            binding.searchInput.setText("$value")
            binding.searchInput.setSelection("$value".length)
        }
    }
}
