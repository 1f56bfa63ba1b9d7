/*
 * Shows an account summary: the wallet balance from stored preferences, plus per-type counts from
 * a MyAccountData list passed in the fragment arguments under "myAccountData". onViewCreated loads
 * the logged user and the arguments, wires the click listeners, then fills the views, so setData
 * always sees the loaded list. Tapping a summary row opens the coupons, offers, deals or tasks
 * screen through MainActivity with a small argument bundle. The referral views share or copy
 * whatever code setData placed in tvReferalAmount.
 */
package com.app.life_good.view.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.DataNames
import com.app.life_good.common.Prefs
import com.app.life_good.model.MyAccountData
import com.app.life_good.model.UserData
import com.app.life_good.view.activities.MainActivity

class AccountOverviewFragment : BaseContainerFragment(),View.OnClickListener {
    /**
     * Summary entries read from the arguments; null when the bundle holds no such list, in which
     * case setData fills only the wallet text.
     */
    var myAccountData:ArrayList<MyAccountData>? = null
    var userData: UserData ?= null

    override fun getLayoutResourceId(): Int {
        return R.layout.layout_account_overview_fragment
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setData, because setData iterates the myAccountData list that this call
        // loads.
        initiallize()
        listeners()
        setData()
    }

    fun initiallize() {
        userData = CommonClass.getLoggedUser(requireActivity())
        myAccountData = arguments?.getParcelableArrayList("myAccountData")
        Log.e("accountData overview",myAccountData.toString())
    }

    fun setData() {
        // Falls back to "0" when no balance is stored, so the label then reads the rupees string
        // followed by 0.
        val wallet = Prefs.with(requireActivity())?.getString(DataNames.WALLET_BALANCE,"0")!!
        requireView().findViewById<TextView>(R.id.tvWalletAmount).text = "${context?.getString(R.string.rupees)} $wallet"
        Log.e("ww","accoov-->>$wallet")

       myAccountData?.let{
           for(i in it.indices){
               // Entries with a null type are skipped by continue. Each known type writes the size
               // of its own list, or 0 when that list is null. A later entry of the same type
               // overwrites an earlier one: two Coupon_saved entries holding 3 and then 5 coupons
               // leave tvCoupons showing 5. Wallet_amount entries change nothing, since the wallet
               // text comes from Prefs above.
               when(it[i].type ?: continue){
                   "Wallet_amount" ->{
                   }
                   "Coupon_saved" ->{
                    requireView().findViewById<TextView>(R.id.tvCoupons).text = (it[i].used_Coupon?.size?:0).toString()
                   }
                   "Deal_saved"->{
                    requireView().findViewById<TextView>(R.id.tvDeals).text = (it[i].view_Deal?.size?:0).toString()
                   }
                   "Completed_task"->{
                    requireView().findViewById<TextView>(R.id.tvCommpletedTask).text = (it[i].completed_task?.size?:0).toString()
                   }
                   "Today_task"->{
                    requireView().findViewById<TextView>(R.id.tvTasks).text = (it[i].total_Task?.size?:0).toString()
                   }
                   "Saved_offer"->{
                    requireView().findViewById<TextView>(R.id.tvOffers).text = (it[i].view_Offer?.size?:0).toString()
                   }
                   "user_detail"->{
                    // Shows the referral code itself rather than a count; the share and copy
                    // branches in onClick read the code back from this view.
                    requireView().findViewById<TextView>(R.id.tvReferalAmount).text = (it[i].user_detail?.referal_code)
                   }
               }
           }
       }

    }

    /**
     * The row layouts and three text views all use this fragment as their listener, and onClick
     * tells them apart by view id.
     */
    fun listeners() {
        requireView().findViewById<LinearLayout>(R.id.linearDeals).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linearCoupons).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linearTask).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linearOffers).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linearReferEarn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvCommpletedTask).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvReferalAmount).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvWalletAmount).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCommpletedTask -> {}
            R.id.tvWalletAmount -> {}
            R.id.linearCoupons -> {
                val couponsFragment = CouponsFragment()
                val bundle = Bundle()
                bundle.putBoolean("myCoupons", true)
                couponsFragment.arguments = bundle
                // The cast requires the fragment to be hosted in MainActivity; any other host
                // throws ClassCastException here and in the sibling branches.
                val mainActivity = activity as MainActivity
                mainActivity.addFragment(couponsFragment)
            }
            R.id.linearOffers -> {
                val offersFragment = OffersFragment()
                val bundle = Bundle()
                bundle.putBoolean("myOffers", true)
                offersFragment.arguments = bundle
                val mainActivity = activity as MainActivity
                mainActivity.addFragment(offersFragment)
            }
            R.id.linearTask -> {
                val tasksFragment = TasksFragment()
                val bundle = Bundle()
                // The tasks screen gets an empty "from" string, while the coupons, offers and
                // deals screens each get a boolean flag set to true.
                bundle.putString("from", "")
                tasksFragment.arguments = bundle
                val mainActivity = activity as MainActivity
                mainActivity.addFragment(tasksFragment)
            }
            R.id.linearDeals -> {
                val dealsFragment = DealsFragment()
                val bundle = Bundle()
                bundle.putBoolean("myDeals", true)
                dealsFragment.arguments = bundle
                val mainActivity = activity as MainActivity
                mainActivity.addFragment(dealsFragment)
            }
            R.id.linearReferEarn -> {
                // The message embeds the text currently in tvReferalAmount, so the code part is
                // whatever setData or the layout left in that view.
                val text = "Welcome to Life's good Affilate Mobile App Program" +
                        "\nYou have Received an invitation Request from your Friend to Join Our Mobile App  Program" +
                        "\nUse my referal code: " + requireView().findViewById<TextView>(R.id.tvReferalAmount).text.toString() +
                        "\nPlease go Ahed and have a wonderful Experience with Amazing Features" +
                        "\nDownload http// playstore"
                share(text, requireContext())
            }
            R.id.tvReferalAmount -> {
                val clipboard: ClipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the displayed code as plain text labelled "code", then confirms with a
                // toast.
                val clip: ClipData = ClipData.newPlainText("code", requireView().findViewById<TextView>(R.id.tvReferalAmount).text.toString())
                clipboard.setPrimaryClip(clip)
                CommonClass.showToast("Copied",requireContext())
            }
        }
    }
    /**
     * Sends the text through an ACTION_SEND chooser titled "Share via" with the app name as
     * subject, so the user picks the receiving app.
     */
    fun share(text:String?,context: Context){
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(shareIntent, "Share via"))
    }
}
