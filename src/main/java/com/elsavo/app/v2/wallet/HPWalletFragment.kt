/*
 * Shows the wallet screen as a fragment inside a host activity. It takes the activity-scoped
 * WalletVM and feeds its LiveData into two widget lists. The paged list gets more data through
 * WalletPaginationListener, which reads the cursor that viewModel.nextCursor emits. Refresh and
 * retry both reload through resetTransactions. onViewCreated registers every observer before it
 * passes the arguments and starts the first load, so that load's emissions reach the adapters.
 */
package com.elsavo.app.v2.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.elsavo.app.databinding.WalletFragmentBinding
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setOnViewClick
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.tabs.HPTabsVM
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.data.GradientColorData

 class HPWalletFragment: BaseHPFragment() {
/**
 * Comes from the activity's ViewModelProvider, so it outlives this fragment's view, and anything
 * else that asks the same activity for WalletVM gets the same instance.
 */
lateinit var viewModel: WalletVM
lateinit var transactionAdapter: HPWidgetAdapter

 override fun setMenuVisibility(menuVisible: Boolean) {
  // Only a change to visible recolours the status bar; a change to hidden leaves it as it is.
  if(menuVisible){
   val color = parseColorOrNull("#E4EEFA")!!
   applyStatusBarColor(color,true)
  }
 }

 override fun onRefresh(type: String) {
  viewModel.resetTransactions()
 }

 override fun updateStatusBar(isLight: Boolean, gradientData: GradientColorData?) {
  val color = parseColorOrNull("#E4EEFA")!!
  applyStatusBarColor(color,true)
 }

 override fun onRetry(err: String) {
  // A retry reloads only when the view model judges that the error string calls for it; otherwise
  // nothing happens.
  if(viewModel.shouldReload(err)){
   viewModel.resetTransactions()
  }

 }

 companion object {

  /** A fragment that reads [bundle] as its arguments (the wallet screen's extras). */
  fun newInstance(bundle: Bundle?): HPWalletFragment = HPWalletFragment().apply { arguments = bundle }
 }

lateinit var recyclerAdapter: HPWidgetAdapter

/**
 * This lazy value survives view recreation, so the same LinearLayoutManager is attached to each
 * new RecyclerView; that is why onDestroyView detaches it.
 */
val layoutManager by lazy {
   LinearLayoutManager(requireContext())
}

val scrollListener by lazy {
   // Shares the layoutManager above to read the scroll position, and receives the cursor for the
   // next page from the nextCursor observer.
   WalletPaginationListener(this, layoutManager)
}

lateinit var tabsViewModel: HPTabsVM
 lateinit var binding: WalletFragmentBinding

 override fun onCreateView(
  inflater: LayoutInflater,
  container: ViewGroup?,
  savedInstanceState: Bundle?
 ): View {
  binding = WalletFragmentBinding.inflate(
   getThemedInflater(inflater),
   container,
   false
  )
  return binding.root
 }

 override fun onDestroyView() {
  // A LayoutManager can belong to only one RecyclerView, so it is released here before the view is
  // destroyed; otherwise the next onViewCreated would fail to attach it.
  binding.recyclerView.layoutManager = null
  super.onDestroyView()
 }



 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  super.onViewCreated(view, savedInstanceState)

  viewModel = ViewModelProvider(
   requireActivity()
  ).get(WalletVM::class)

  binding.setWalletFragment(this)

  tabsViewModel = ViewModelProvider(requireActivity()).get(HPTabsVM::class)

  transactionAdapter = HPWidgetAdapter()

  recyclerAdapter = HPWidgetAdapter()

  // transactionList shows bottomWidgets through transactionAdapter, while the paged recyclerView
  // shows both transactionWidgetsLiveData and dataEvent through recyclerAdapter; whichever emits
  // last replaces that list.
  binding.transactionList.adapter = transactionAdapter
  binding.recyclerView.apply {
   layoutManager = this@HPWalletFragment.layoutManager
   adapter = recyclerAdapter
   addOnScrollListener(scrollListener)
  }

  viewModel.backButtonEvent.observe(viewLifecycleOwner , WalletFragmentObserver2(this, 0))
  viewModel.bottomWidgets.observe(viewLifecycleOwner , {
   transactionAdapter.submitList(it)
  })
  viewModel.transactionWidgetsLiveData.observe(viewLifecycleOwner , {
   recyclerAdapter.submitList(it)
  })
  viewModel.emptyStateEvent.observe(viewLifecycleOwner , WalletFragmentObserver2(this, 1))
  viewModel.refundEvent.observe(viewLifecycleOwner , WalletRefundObserver(this, 1))
  viewModel.walletEvent.observe(viewLifecycleOwner , WalletDetailObserver(this, 1))

  viewModel.dataEvent.observe(viewLifecycleOwner , {
   recyclerAdapter.submitList(it)
  })
  viewModel.progressEvent.observe(viewLifecycleOwner , {
   // A null value is treated like false and dismisses the dialog.
   if (it == true) progressDialog?.show() else progressDialog?.dismiss()
  })
  viewModel.nextCursor.observe(viewLifecycleOwner , {
   scrollListener.setNextCursor(it)
  })
  viewModel.errorMessageEvent.observe(viewLifecycleOwner , WalletRefundObserver(this, 2))
  viewModel.toastEvent.observe(viewLifecycleOwner , {
   showToast(it)
  })

  onReceiveBottomBarEvents(viewModel)

  binding.backHiv.setOnViewClick {
   requireActivity().onBackPressed()
  }

  binding.historyCard.setOnClickListener {
   binding.recyclerView.smoothScrollToPosition(0)
  }

  viewModel.selectEvent.observe(viewLifecycleOwner , {
   // Request code 12 ties this launch to the branch in onActivityResult.
   startActivityForResult(it, 12)
  })

  // The arguments must reach the view model before resetTransactions, so the first load already
  // sees them.
  viewModel.onInitArguments(arguments)

  viewModel.resetTransactions()

  binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
   // fraction of the app bar that is collapsed
   val alpha = -verticalOffset.toFloat() / appBarLayout.totalScrollRange
   if (alpha.isNaN()) {
    return@OnOffsetChangedListener
   }
   binding.backHiv.alpha = alpha
  })


 }

 override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
  when(requestCode){
   12 ->{
    // The event is tracked whatever the resultCode, and this request code is not passed on to
    // super.
    viewModel.trackEvent("WALLET_RECHARGE")
   }

   else -> super.onActivityResult(requestCode, resultCode, data)
  }

 }


 /** [applyBalanceStyle] under the name the app bar listener calls. */
 fun applyHeaderStyle(text: String, colorHex: String, size: Float, spacing: Float) =
  applyBalanceStyle(text, colorHex, size, spacing)

 fun applyBalanceStyle(text: String, colorHex: String, size: Float, spacing: Float) {
  binding.balanceText.text = text
  // Color.parseColor throws IllegalArgumentException if colorHex is not a valid colour string.
  binding.balanceText.setTextColor(Color.parseColor(colorHex))
  // The size is read as scaled pixels, so it follows the user's font scale.
  binding.balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
  binding.balanceText.letterSpacing = spacing
 }
}
