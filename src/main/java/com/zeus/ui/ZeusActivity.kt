/*
 * Hosts the event stream screen in a window that dims what lies behind it, with a search bar, tag
 * and mode spinners, a scroll-to-top button, the event list and a total count. Search text,
 * spinner choices, clearing on close and a retry on each start are posted as ScreenEvents to
 * uiEvents, which an ObserverDispatcher observes. EventStore's list, count and visibility flag,
 * together with the repository's mode and filterState, drive the views back. The root starts
 * invisible, and a CircularRevealListener is attached after layout. Back presses and an
 * "unreveal_fab_action" local broadcast shrink the root in a circle from the reveal point, then
 * finish the activity.
 */
package com.zeus.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zeus.data.EventTag
import com.zeus.data.StreamMode
import com.zeus.data.interfaces.StreamItem
import com.zeus.domain.EventStore
import com.zeus.domain.LiveModeSetter
import com.zeus.domain.ObserverDispatcher
import com.zeus.utils.RoundOutlineProvider
import com.zomato.lifecycle.observeWith
import kotlin.jvm.internal.SharedKitHelpers

class ZeusActivity : AppCompatActivity() {

    companion object {
        /**
         * A shared 0 that serves as the default reveal coordinate, the scroll-to-top position and
         * the no-animation transition value.
         */
        const val ZERO_COORD = 0

        /** Read by the app's change dispatcher as a marker of this screen; the value itself is unused. */
        const val ZERO_COORD_ELEVEN: Float = 11f
    }

    /**
     * These views are assigned by findViewById in onCreate, right after setContentView; reading
     * one before that throws UninitializedPropertyAccessException.
     */
    lateinit var zeusRootView: CoordinatorLayout
    lateinit var searchBar: LinearLayout
    lateinit var searchEditText: EditText
    lateinit var clearButton: TextView
    lateinit var tagSpinner: Spinner
    lateinit var modeSpinner: Spinner
    lateinit var getOnTop: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var totalEvents: TextView

    /**
     * The centre of the circular unreveal comes from the launch intent's x and y extras and is
     * overwritten by the unreveal broadcast; it is 0 when absent.
     */
    var revealX: Int = ZERO_COORD
    var revealY: Int = ZERO_COORD

    /**
     * EventStore is a Kotlin object, so every instance of this activity shares its values.
     */
    val domainStore = EventStore
    /**
     * Starts empty; ListUpdateHandler diffs against its items and then replaces them.
     */
    val adapter = ItemListAdapter(ArrayList(), null)
    val uiEvents = MutableLiveData<ScreenEvent>()

    val unrevealReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Takes the broadcast's point as the unreveal centre and clears the search before
            // closing.
            revealX = intent?.getIntExtra("x", ZERO_COORD) ?: ZERO_COORD
            revealY = intent?.getIntExtra("y", ZERO_COORD) ?: ZERO_COORD
            SharedKitHelpers.setLiveDataValue(uiEvents, ScreenEvent.SearchEvent(""))
            unrevealAndFinish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.apply {
            attributes.dimAmount = 0.5f
            // Assigning attributes back to the window is what applies the changed dimAmount;
            // editing the field alone is not applied.
            attributes = attributes
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        setContentView(R.layout.activity_zeus)

        zeusRootView = findViewById(R.id.zeusRootView)
        searchBar = findViewById(R.id.searchBar)
        searchEditText = findViewById(R.id.searchEditText)
        clearButton = findViewById(R.id.clearButton)
        tagSpinner = findViewById(R.id.tagSpinner)
        modeSpinner = findViewById(R.id.modeSpinner)
        getOnTop = findViewById(R.id.getOnTop)
        recyclerView = findViewById(R.id.recyclerView)
        totalEvents = findViewById(R.id.totalEvents)

        revealX = intent?.getIntExtra("x", ZERO_COORD) ?: ZERO_COORD
        revealY = intent?.getIntExtra("y", ZERO_COORD) ?: ZERO_COORD
        // Registered here and unregistered in onDestroy, so the broadcast can close the screen for
        // as long as the activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            unrevealReceiver, IntentFilter("unreveal_fab_action")
        )

        // filterState is observed twice, here by LiveModeSetter and below by ModeSpinnerSync, both
        // bound to this activity's lifecycle.
        domainStore.dataSource.filterState.observe(this, Observer(LiveModeSetter))
        uiEvents.observeWith(this, ObserverDispatcher(this))

        zeusRootView.outlineProvider = RoundOutlineProvider(R.dimen.outline_corner_small)
        // Starts invisible, before the reveal listener is attached at the end of onCreate.
        zeusRootView.visibility = View.INVISIBLE
        searchBar.outlineProvider = RoundOutlineProvider()

        searchEditText.addTextChangedListener(SearchTextWatcher(this))

        clearButton.outlineProvider = RoundOutlineProvider()
        // setText runs SearchTextWatcher, so clearing also posts an empty SearchEvent.
        clearButton.setOnClickListener { searchEditText.setText("") }

        // The rows follow EventTag.values() order, and TagSpinnerListener maps a chosen row back
        // by its label.
        tagSpinner.adapter = TitleSpinnerAdapter(this, EventTag.values().mapTo(ArrayList()) { it.label })
        tagSpinner.onItemSelectedListener = TagSpinnerListener(this)
        // The rows follow StreamMode ordinal order, which ModeSpinnerSync relies on when it
        // selects a row by ordinal.
        modeSpinner.adapter = TitleSpinnerAdapter(this, StreamMode.values().mapTo(ArrayList()) { it.label })
        modeSpinner.onItemSelectedListener = ModeSpinnerListener(this)

        getOnTop.outlineProvider = RoundOutlineProvider(R.dimen.outline_corner_small)
        getOnTop.setOnClickListener { recyclerView.scrollToPosition(ZERO_COORD) }

        recyclerView.requestFocus()
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // Touching the list takes focus away from the search field; returning false leaves
        // scrolling and clicks to the RecyclerView.
        recyclerView.setOnTouchListener { _, _ ->
            searchEditText.clearFocus()
            false
        }

        // mode goes to TagSelectionListener, and filterState, a StreamMode, goes to
        // ModeSpinnerSync.
        domainStore.dataSource.mode.observe(this, Observer(TagSelectionListener(this)))
        domainStore.dataSource.filterState.observe(this, Observer(ModeSpinnerSync(this)))
        domainStore.searchVisible.observe(this, Observer<Boolean>(ClearButtonVisibility(this)))

        // The count and the list are observed with the defaults 0 and an empty list.
        SharedKitHelpers.observeWithDefault(domainStore.eventCount, this, 0, TotalEventsBinder(this))
        SharedKitHelpers.observeWithDefault(domainStore.eventsFlow, this, emptyList<StreamItem>(), ListUpdateHandler(this))

        // Passing 0 for both transitions turns off the system enter animation.
        overridePendingTransition(ZERO_COORD, ZERO_COORD)
        // Adding a listener to a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, hence the check.
        if (zeusRootView.viewTreeObserver.isAlive) {
            zeusRootView.viewTreeObserver.addOnGlobalLayoutListener(CircularRevealListener(this))
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(unrevealReceiver)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Posts a RetryEvent each time the activity starts, including on a return from the
        // background.
        SharedKitHelpers.setLiveDataValue(uiEvents, ScreenEvent.RetryEvent)
    }

    fun unrevealAndFinish() {
        // The start radius is 1.5 times the root height and shrinks to 0; for example, a 1000 px
        // tall root starts at 1500 px.
        val corner = zeusRootView.height * 1.5
        val unrevealAnimator = ViewAnimationUtils.createCircularReveal(
            zeusRootView, revealX, revealY, corner.toFloat(), 0f
        )

        unrevealAnimator.duration = 300L
        unrevealAnimator.interpolator = AccelerateDecelerateInterpolator()
        unrevealAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Hiding the root before finish keeps it from showing at full size once the clip
                // of the animation ends.
                zeusRootView.visibility = View.INVISIBLE
                finish()
            }
        })
        unrevealAnimator.start()
    }

    /**
     * Back runs the unreveal animation instead of finishing at once; the activity ends in
     * onAnimationEnd.
     */
    override fun onBackPressed() {
        unrevealAndFinish()
    }
}
