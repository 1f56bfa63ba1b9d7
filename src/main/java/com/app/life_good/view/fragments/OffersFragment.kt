/*
 * Shows offers in a two-column, searchable grid. The list comes straight from the "offersData"
 * argument, or from one of three HomeViewModel requests chosen by the argument flags. Results
 * arrive through the offersData observer, which drives the progress dialog, the adapter and the
 * error toasts. As the adapter's HomeCallbacks, the fragment only handles onItemClicked: a tap
 * sends a logged-out user to LoginActivity, and otherwise opens the offer in PopupActivity.
 */
package com.app.life_good.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.hide
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.CategoriesModel
import com.app.life_good.model.HomeData
import com.app.life_good.model.Plans
import com.app.life_good.model.Recharge
import com.app.life_good.networks.Status
import com.app.life_good.view.activities.LoginActivity
import com.app.life_good.view.activities.PopupActivity
import com.app.life_good.view.adapters.OffersListAdapter
import com.app.life_good.viewmodel.HomeViewModel
import com.kaopiz.kprogresshud.KProgressHUD
import org.kodein.di.generic.instance

class OffersFragment : BaseContainerFragment(), HomeCallbacks {
    private val viewModel: HomeViewModel by instance()
    lateinit var adapter: OffersListAdapter
    lateinit var loader: KProgressHUD

    override fun getLayoutResourceId(): Int = R.layout.layout_cat_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        view.findViewById<LinearLayout>(R.id.cardTask).hide()
        view.findViewById<TextView>(R.id.tvBack).apply {
            text = "Offers"
            setOnClickListener { requireActivity().onBackPressed() }
        }
        // The fragment is passed in as the HomeCallbacks, so taps on offers come back to
        // onItemClicked.
        adapter = OffersListAdapter(this, requireContext())
        view.findViewById<RecyclerView>(R.id.rvCategory).let {
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.adapter = adapter
        }
        view.findViewById<EditText>(R.id.edtSearch).doOnTextChanged { s, _, _, _ -> adapter.filter.filter(s) }
        view.findViewById<SwipeRefreshLayout>(R.id.swipe)?.setOnRefreshListener { callApi() }
        viewModel.offersData.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                // If the data is null, or has no category, an empty list is shown.
                Status.SUCCESS -> { stopLoading(); adapter.addList(it.data?.category ?: ArrayList()) }
                Status.ERROR -> { stopLoading(); CommonClass.showToast(it.message ?: "Error", requireActivity()) }
                Status.LOADING -> loader.show()
                else -> {}
            }
        })
        callApi()
    }

    /**
     * Also runs on pull to refresh, so the same rules decide the source on every reload.
     */
    fun callApi() {
        val offers = arguments?.getParcelableArrayList<HomeData>("offersData")
        val user = CommonClass.getLoggedUser(requireActivity())
        // Priority is: an "offersData" argument, then "myOffers", then "exclusive_offer", and if
        // none of these apply, popular offers. With an argument list the spinner is stopped at
        // once, because no request is made.
        when {
            offers != null -> { stopLoading(); adapter.addList(offers) }
            arguments?.getBoolean("myOffers") == true -> viewModel.apiGetMyOffers(user)
            arguments?.getBoolean("exclusive_offer") == true -> viewModel.apiGetExclusiveOffers(user)
            else -> viewModel.apiGetPopularOffers(user)
        }
    }

    private fun stopLoading() {
        loader.dismiss()
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
    }

    override fun onItemClicked(homeData: HomeData, type: String) {
        if (CommonClass.getLoggedUser(requireActivity()) == null) {
            // The login screen is started with request code 1500. This fragment has no
            // onActivityResult, so after the user logs in they have to tap the offer again.
            startActivityForResult(Intent(requireActivity(), LoginActivity::class.java), 1500)
        } else {
            // The popup is given the nested offer_id entry when there is one. Otherwise it gets
            // the tapped item itself.
            startActivity(Intent(requireActivity(), PopupActivity::class.java)
                .putExtra("type", "offer")
                .putExtra("HomeData", homeData.offer_id ?: homeData))
        }
    }

    /**
     * The other HomeCallbacks members do nothing, because this screen only reacts to item taps.
     */
    override fun onGetRechargePlans(recharge: Recharge) {}
    override fun onViewMore(viewType: String?) {}
    override fun onCouponClicked(postDetail: HomeData) {}
    override fun onLevelClicked(levelnum: String) {}
    override fun onGetCirclesClicked(mobile: String) {}
    override fun onMakeRecharge(recharge: Recharge) {}
    override fun onPlanSelected(plan: Plans) {}
    override fun onCategoryClicked(postDetail: CategoriesModel) {}
}
