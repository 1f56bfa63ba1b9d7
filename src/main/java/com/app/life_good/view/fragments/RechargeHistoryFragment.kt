/*
 * Shows the logged-in user's recharge history in a list that can be refreshed by a pull.
 * LoginViewModel.getRechargeHistory is called with the user's token, and the rechargeData observer
 * shows the loader, fills RechargeHistoryAdapter, or shows a toast. When the screen is opened from
 * navigation by a logged-out user, it first starts LoginActivity and loads the history only after
 * a successful login.
 */
package com.app.life_good.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.networks.Status
import com.app.life_good.view.activities.LoginActivity
import com.app.life_good.view.adapters.RechargeHistoryAdapter
import com.app.life_good.viewmodel.LoginViewModel
import com.kaopiz.kprogresshud.KProgressHUD
import org.kodein.di.generic.instance

class RechargeHistoryFragment : BaseContainerFragment() {
    private val viewModel: LoginViewModel by instance()
    /**
     * The adapter is created with the fragment instead of in onViewCreated, so the same instance
     * is attached again if the view is rebuilt.
     */
    val adapter = RechargeHistoryAdapter()
    lateinit var loader: KProgressHUD

    override fun getLayoutResourceId(): Int = R.layout.activity_history_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        view.findViewById<TextView>(R.id.tvBack).apply {
            text = "Recharge History"
            setOnClickListener { requireActivity().onBackPressed() }
        }
        view.findViewById<RecyclerView>(R.id.rvAccounts).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        view.findViewById<SwipeRefreshLayout>(R.id.swipe)?.setOnRefreshListener { callApi() }
        viewModel.rechargeData.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                // If the data is null, or it has no recharge_detail, an empty list is used and the
                // history is cleared.
                Status.SUCCESS -> { stopLoading(); adapter.addList(it.data?.recharge_detail ?: ArrayList()) }
                Status.ERROR -> { stopLoading(); CommonClass.showToast(it.message ?: "Error", requireActivity()) }
                Status.LOADING -> loader.show()
                else -> {}
            }
        })
        // Only the "isFromNav" path checks for a login. Any other entry calls callApi straight
        // away, even when no user is stored.
        if (arguments?.getBoolean("isFromNav") == true && CommonClass.getLoggedUser(requireActivity()) == null)
            startActivityForResult(Intent(requireActivity(), LoginActivity::class.java), 1500)
        else callApi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Loads only after a successful return from the login screen started with code 1500. A
        // cancelled login leaves the list empty.
        if (requestCode == 1500 && resultCode == Activity.RESULT_OK) callApi()
    }

    /**
     * With no logged-in user, the token is sent as an empty string.
     */
    fun callApi() = viewModel.getRechargeHistory(hashMapOf("token" to (CommonClass.getLoggedUser(requireActivity())?.token ?: "")))

    private fun stopLoading() {
        loader.dismiss()
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe)?.isRefreshing = false
    }
}
