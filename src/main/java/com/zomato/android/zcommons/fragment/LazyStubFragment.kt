package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.google.android.play.core.splitinstall.l0
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.fragment.helper.VisibilityHelper
import kotlin.jvm.internal.AppGlobals
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.ui.lib.utils.LiveBooleanProvider

/**
ViewStub Lifecycle:
1. ViewStub is created in a fragment and it is assigned a layoutId to inflate.
2. Fragment is added to a caller with a user visibility hint assigned to true/false.
3. onCreateView is called and ViewStub listener assigned.
4. onViewCreated and setUserVisibleHint can be called in any order.
5. setUserVisibleHint is called and inflateStubIfVisible is called.
6. onViewCreated is called and inflateStubIfVisible is called.
Either of these orders can appear:
    a. onCreateView->setUserVisibleHint->onViewCreated
    b. onCreateView->onViewCreated->userVisibleHint
7. For our case we call inflateStubIfVisible in onViewCreated and setUserVisibleHint to take care of all order cases.
** */
abstract class LazyStubFragment : BaseFragment() {

    companion object {
        const val DEFAULT_STUB_HASH: Int = 0
    }

    var stubHashCode: Long = 0
    var invalidateRequired = false


    var stubView: ViewStub? = null
    var inflatedView: View? = null
    lateinit var binding: ViewBinding

    /*
     * You need to return the layout Id of the ViewStub
     * */
    abstract fun getStubLayoutId(): Int

    /*
     * Invoked with the inflated view immediately after it gets inflated
     *  */
    abstract fun createBinding(view: View): ViewBinding

    /*
     * Invoked just after view binding is available
     * */
    abstract fun onStubViewCreated(view: View, savedInstanceState: Bundle?)


    /**
    Method will trigger only if the view is inflated
     */
    open fun onStubReady() {

    }

    /**
     * Inflation happens at most once, since inflatedView is set by the inflate listener, and only
     * while the fragment is marked visible to the user.
     */
    fun inflateStubIfVisible() {
        if (inflatedView == null && userVisibleHint) {
            AppGlobals.commons.setSource(javaClass.simpleName)
            stubView?.inflate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments take precedence over saved state, so a hash saved on rotation is ignored
        // whenever arguments exist.
        val savedState = arguments ?: savedInstanceState
        // A missing key or missing bundle both yield 0, the same value as DEFAULT_STUB_HASH.
        stubHashCode = savedState?.getLong("STUB_HASH_CODE_KEY", 0L) ?: 0L
        AppGlobals.commons.setSource(
            "Setting stubHashCode for $stubHashCode ${javaClass.simpleName}"
        )
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        AppGlobals.commons.setSource(javaClass.simpleName)
        // Inflated without a parent; the root FrameLayout is returned and attached by the fragment
        // manager.
        val view = inflater.inflate(R.layout.fragment_lazy_view_stub, null, false)
        val viewStubId = R.id.viewStub
        // Fails fast with the resource name when the layout lacks the stub id, instead of a later
        // null dereference.
        val viewStub = l0.N(viewStubId, view) as ViewStub?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewStubId))
        val rootView = view as FrameLayout
        this.stubView = viewStub
        // The stub inflates its layout with the fragment's inflater so the fragment's context and
        // theme apply.
        viewStub.layoutInflater = inflater
        stubView?.let {
            it.layoutResource = getStubLayoutId()
            // Kind 0 routes the listener to the fragment branch; savedInstanceState is carried
            // through to onStubViewCreated.
            it.setOnInflateListener(StubInflateListener(0, this, savedInstanceState))
        }
        return rootView
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("STUB_HASH_CODE_KEY", stubHashCode)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppGlobals.commons.setSource(javaClass.simpleName)
        // Covers the order where the visibility hint arrived before the view existed.
        inflateStubIfVisible()
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        AppGlobals.commons.setSource("${javaClass.simpleName}isVisibleToUser $isVisibleToUser")
        // Becoming visible again with an inflated view only re-runs onStubReady; the first visible
        // call inflates instead.
        if (isVisibleToUser) {
            if (inflatedView != null) {
                AppGlobals.commons.setSource("${javaClass.simpleName}checkIfInvalidateRequired $invalidateRequired")
                if (invalidateRequired) {
                    invalidateRequired = false
                }
                onStubReady()
            } else {
                // May run before onCreateView, when stubView is still null; the later
                // onViewCreated call then inflates.
                inflateStubIfVisible()
            }
        }
        // Runs on every hint change, visible or not: non-web fragments hide the parent when the
        // flag is false, web fragments show it when the flag is true.
        getFromParent(LiveBooleanProvider::class.java)?.let { flagProvider ->
            // if the fragment is not a web fragment
            if (this !is ZPLWebFragment) {
                flagProvider.getFlagLiveData().apply {
                    if (value == false)
                        getFromParent(VisibilityHelper::class.java)?.hide()
                }
            }
            // the fragment is a web fragment
            else {
                flagProvider.getFlagLiveData().apply {
                    if (value == true)
                        getFromParent(VisibilityHelper::class.java)?.show()
                }
            }

        }
    }

}
