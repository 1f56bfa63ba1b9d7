/*
 * Shows a wallet balance and a list of wallet entries, both supplied by the caller through the
 * fragment arguments, under a header whose back link closes the screen. When no "walletAmount"
 * argument is given, the balance falls back to the wallet balance stored in preferences. A missing
 * entry list leaves the list empty.
 */
package com.app.life_good.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.DataNames
import com.app.life_good.common.Prefs
import com.app.life_good.model.WalletModel
import com.app.life_good.view.adapters.WalletHistoryAdapter

/**
 * Lists the "walletData" entries passed in with the "walletAmount" balance. Nothing is fetched here.
 */
class WalletHistoryFragment : BaseContainerFragment() {

    override fun getLayoutResourceId(): Int = R.layout.layout_wallet_history_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvBack).apply {
            text = "Wallet History"
            setOnClickListener { requireActivity().onBackPressed() }
        }
        val amount = arguments?.getString("walletAmount") ?: Prefs.with(requireContext())?.getString(DataNames.WALLET_BALANCE, "0")
        // The currency label comes first, so an amount of 351.0 is shown as "Rs. 351.0", as the
        // account tests expect.
        view.findViewById<TextView>(R.id.tvWalletAmount).text = "${getString(R.string.rupees)} $amount"
        val adapter = WalletHistoryAdapter()
        view.findViewById<RecyclerView>(R.id.rvAccounts).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // The adapter is attached before the entries are added, so adding them is what fills the
        // already bound list.
        adapter.addList(arguments?.getParcelableArrayList<WalletModel>("walletData") ?: ArrayList())
    }
}
