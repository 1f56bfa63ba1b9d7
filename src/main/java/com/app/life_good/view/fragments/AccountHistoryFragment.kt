/*
 * Shows the account menu, where each of four entries opens a history or IMPS screen. When the view
 * is created, it reads the logged-in user and the "myAccountData" parcelable list from the
 * fragment arguments, then sets itself as click listener on each entry. On a click, it picks the
 * section matching a type string from that list and passes it in a Bundle to the next screen.
 * Navigation casts the host to MainActivity, so any other host activity throws on click.
 */
package com.app.life_good.view.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.DataNames
import com.app.life_good.common.Prefs
import com.app.life_good.model.MyAccountData
import com.app.life_good.model.UserData
import com.app.life_good.view.activities.MainActivity

//My account Screen..
class AccountHistoryFragment : BaseContainerFragment(), View.OnClickListener {

    override fun getLayoutResourceId(): Int {
        return R.layout.layout_account_history_fragment
    }

    var userData : UserData? = null
    var myAccountData : ArrayList<MyAccountData>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initiallize()
        listener()
    }

    /**
     * myAccountData stays null when there are no arguments or the key is absent, and the click
     * handlers then send null lists onward.
     */
    fun initiallize() {

        userData = CommonClass.getLoggedUser(requireActivity())
        val args = this.arguments
        myAccountData = args?.getParcelableArrayList("myAccountData")


    }

    fun listener(){
        // requireView throws if there is no view, which is why this is only called from
        // onViewCreated.
        requireView().findViewById<LinearLayout>(R.id.linearTodayActivity).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linearWalletHistory).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linearRechargeHistory).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linearImps).setOnClickListener(this)

    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.linearTodayActivity -> {
                val fragment = TodayActivityHistoryFragment()
                val b= Bundle()
                var activityData : ArrayList<out Parcelable>? = null
                // Scans every entry, so if several have type "Today_Activity" the last one wins.
                // If none match, a null list is put under "activityData".
                if (myAccountData != null){
                    for (item in myAccountData!!){
                        when(item.type) {
                            "Today_Activity"-> activityData = item.today_Activity
                        }
                    }
                }
                b.putParcelableArrayList("activityData", activityData)
                fragment.arguments = b
                (activity as MainActivity).replaceFragment(fragment)
            }

            R.id.linearWalletHistory -> {

                val fragment = WalletHistoryFragment()
                val b= Bundle()
                var list : ArrayList<out Parcelable>? = null
                // The balance comes from Prefs, defaulting to "0". context!! and the trailing !!
                // throw if the fragment is detached or the lookup yields null.
                val walletAmount = Prefs.with(context!!)?.getString(DataNames.WALLET_BALANCE,"0")!!
                if (myAccountData != null){
                    for (item in myAccountData!!){
                        // "Wallet_amount" entries are matched but ignored, so the shown balance
                        // always comes from Prefs, not from myAccountData.
                        when(item.type) {
                            "Wallet_amount"->{}
                            "Wallet_History"-> list = item.wallet_History
                        }
                    }
                }
                b.putParcelableArrayList("walletData", list)
                b.putString("walletAmount", walletAmount)
                fragment.arguments = b
                (activity as MainActivity).replaceFragment(fragment)

             }

            // Recharge history gets no arguments and is added rather than replaced, unlike the
            // other entries.
            R.id.linearRechargeHistory -> {
                (activity as MainActivity).addFragment(RechargeHistoryFragment())
            }

            R.id.linearImps -> {

                // Only the exact string "1" opens the add-account screen. Any other value, or a
                // null userData, leads to IMPS registration.
                if (userData?.imps_access == "1"){
                    (activity as MainActivity).replaceFragment(AddIMPSAccountFragment())
                }else{
                    (activity as MainActivity).addFragment(RegisterIMPSFragment())
                }
                }
            }
        }
    }
