/*
 * Shows the logged user's account screen. It loads the wallet balance and account sections through
 * the injected LoginViewModel, builds a three-tab pager and profile header, and offers point
 * redemption. Control runs onViewCreated → initiallize (loader, user) → observerData (three
 * LiveData observers) → hitApi (two requests) → listener. Results arrive only through the
 * observers, which share one loader: they show it on LOADING and dismiss it on success or error.
 * Redeeming replaces the stored user with the returned one while keeping the old token.
 */
package com.app.life_good.view.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.DataNames
import com.app.life_good.common.Prefs
import com.app.life_good.common.hide
import com.app.life_good.common.visible
import com.app.life_good.databinding.LayoutMyAccountBinding
import com.app.life_good.model.MyAccountData
import com.app.life_good.model.UserData
import com.app.life_good.model.WalletBalanceModel
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import com.app.life_good.view.adapters.FragmentAdapter
import com.app.life_good.viewmodel.LoginViewModel
import com.google.android.material.tabs.TabLayout
import com.kaopiz.kprogresshud.KProgressHUD
import de.hdodenhof.circleimageview.CircleImageView
import org.kodein.di.generic.instance

class MyAccountFragment : BaseContainerFragment(),View.OnClickListener {

    /**
     * Supplied by the Kodein generic instance() delegate; the load requests and the redeem request
     * all go through it.
     */
    private val viewModel: LoginViewModel by instance()
    /**
     * Set from the logged user in initiallize and replaced in successRedeem; its token is carried
     * over to the redeemed user.
     */
    var userData: UserData? = null
    /**
     * Sections from getMyAccount; setData picks entries by type, and the whole list goes to every
     * pager tab.
     */
    var myAccountData: ArrayList<MyAccountData>?= null
    /**
     * Created in initiallize; every observer branch calls show or dismiss on it, so initiallize
     * must run before observerData.
     */
    lateinit var loader: KProgressHUD
    /**
     * Last ebalance received, also persisted as a string under WALLET_BALANCE.
     */
    var walletBalance = 0.0
    var binding: LayoutMyAccountBinding? = null
    override fun getLayoutResourceId(): Int {
       return R.layout.layout_my_account
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutMyAccountBinding.inflate(inflater, container, false)
        return binding!!.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initiallize must come first so the loader exists, and the observers are registered
        // before hitApi sends the requests.
        initiallize()
        observerData()
        hitApi()
        listener()

        // Back is delegated to the activity's own back handling.
        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }


    fun listener(){
        requireView().findViewById<TextView>(R.id.tvRedeem).setOnClickListener(this)
    }

    fun hitApi() {
        val map = HashMap<String, String>()
        // Requests are sent only when a saved USER_DATA object exists; otherwise nothing loads and
        // the loader never appears.
        Prefs.with(requireContext())?.getObject(
            DataNames.USER_DATA,
            UserData::class.java
        )?.let { user ->
            map["token"] = user.token!!
            viewModel.checkWalletBalance(map)
            viewModel.getMyAccount(map)
        }

    }


    /**
     * All three tabs get the same list under "myAccountData", in tab order: task points, overview,
     * history. Each successful account load builds a new adapter.
     */
    fun setPager() {
        val fragments = ArrayList<Fragment>()
        val accountTaskPointsFragment = AccountTaskPointsFragment()
        val taskPointsArgs = Bundle()
        taskPointsArgs.putParcelableArrayList("myAccountData", myAccountData)
        accountTaskPointsFragment.arguments = taskPointsArgs
        fragments.add(accountTaskPointsFragment)

        val accountOverviewFragment = AccountOverviewFragment()
        val overviewArgs = Bundle()
        overviewArgs.putParcelableArrayList("myAccountData", myAccountData)
        accountOverviewFragment.arguments = overviewArgs
        fragments.add(accountOverviewFragment)

        val accountHistoryFragment = AccountHistoryFragment()
        val historyArgs = Bundle()
        historyArgs.putParcelableArrayList("myAccountData", myAccountData)
        accountHistoryFragment.arguments = historyArgs
        fragments.add(accountHistoryFragment)
        requireView().findViewById<ViewPager>(R.id.pagerAccount).adapter =
            FragmentAdapter(childFragmentManager, fragments)

        // setupWithViewPager creates the tabs from the adapter's pages.
        requireView().findViewById<TabLayout>(R.id.tab_layoutAccount)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.pagerAccount))
    }

    fun initiallize() {
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        userData = CommonClass.getLoggedUser(requireActivity())
        binding?.executePendingBindings()
        // The redeem-coin section starts hidden.
        requireView().findViewById<LinearLayout>(R.id.ll_redeem_coin).hide()

    }


    fun setData(){
        // Only "user_detail" entries are handled and other types are skipped; if several exist,
        // the last one wins.
        myAccountData?.forEach {
            when (it.type) {
                "user_detail" -> {
                    val body = it.user_detail
                    binding?.userDetail = it.user_detail
                    // Email is preferred; with email null and mobile set, the mobile number is
                    // shown.
                    requireView().findViewById<TextView>(R.id.tv_email_mobile).text = body?.email ?: body?.mobile
                    binding?.executePendingBindings()
                    // The picture loads only for a non-empty path; otherwise the layout's current
                    // image stays.
                    if (body?.profile_picture!=null && body.profile_picture!!.isNotEmpty()){
                        CommonClass.loadImage(requireView().findViewById<CircleImageView>(R.id.imgUserProfile),body.profile_picture)
                    }
                    // Redeem shows whenever point is present, even when it is 0.
                    if (body?.point != null){
                        requireView().findViewById<TextView>(R.id.tvRedeem).visible()
                    } else {
                        requireView().findViewById<TextView>(R.id.tvRedeem).hide()
                    }
                }
            }
        }
    }

    private fun observerData() {
        // All three observers follow the fragment's view, so a re-created view does not add more.
        viewModel.walletData.observe(viewLifecycleOwner, Observer {
            // Codes other than the three listed are ignored.
            when (it.code) {
                Status.SUCCESS -> {
                    successWalletBalance(it)
                }
                Status.ERROR -> {
                    errorAction(it.message)
                }

                Status.LOADING ->  {loader.show()}
                else -> {}
            }
        })
        viewModel.accountData.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                Status.SUCCESS -> {
                    successAction(it)
                }
                Status.ERROR -> {
                    errorAction(it.message)
                }

                Status.LOADING ->  {loader.show()}
                else -> {}
            }
        })

        viewModel.redeemData.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                Status.SUCCESS -> {
                    successRedeem(it)
                }
                Status.ERROR -> {
                    errorAction(it.message)
                }

                Status.LOADING ->  {loader.show()}
                else -> {}
            }
        })
    }

    private fun successWalletBalance(it: Resource<WalletBalanceModel>) {
        loader.dismiss()
        it.data?.let {
            // A null ebalance throws here.
            walletBalance = it?.ebalance!!
            Log.e("ww", "acc-->>${walletBalance}")
            // Stored via Double.toString, so 12.5 is saved as "12.5".
            Prefs.with(context!!)?.save(DataNames.WALLET_BALANCE, walletBalance.toString())
        }
    }

    /**
     * Used by all three observers; the loader is dismissed before the toast, and a null message
     * throws.
     */
    private fun errorAction(msg: String?) {
        loader.dismiss()
        CommonClass.showToast(msg!!, requireActivity())
    }

    private fun successAction(it: Resource<ArrayList<MyAccountData>>) {
        loader.dismiss()
        if (it.data != null) {
            // An empty list is treated as an error: the response message is toasted and no pager
            // is built.
            if (it.data == null || it?.data?.size == 0)
                errorAction(it.message) else {
                myAccountData = it.data
                Log.e("accountData", it.data.toString())
                // Both calls read myAccountData, so it is assigned first.
                setPager()
                setData()
            }
        }

    }

    private fun successRedeem(it:Resource<MyAccountData>){
        loader.dismiss()
        if (it.data != null) {
            if (it.data!=null){
                // The redeem response carries no token, so keep the one of the logged user
                val user = it.data?.data
                // If the response has no nested data, user is null and userData becomes null.
                user?.token = this.userData?.token
                userData = user
                Prefs.with(requireContext())?.save(DataNames.USER_DATA, userData)
                binding?.userDetail = userData
                binding?.executePendingBindings()
                // Hidden after a redeem; the next account load shows it again if point is present.
                requireView().findViewById<TextView>(R.id.tvRedeem).hide()
            } else {
                errorAction(it.message)
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tvRedeem -> {
                // Not cancelable, so the dialog closes only through its buttons. "No" just
                // dismisses it. Confirming sends the current userData, and the result arrives
                // through the redeemData observer.
                val builder = AlertDialog.Builder(context)
                builder.setMessage("Do you want to redeem these points?")
                    .setCancelable(false)
                    .setPositiveButton(context?.getString(R.string.convert_now)) { _, _ ->
                        viewModel.redeemApi(userData)
                    }
                    .setNegativeButton("No",null)
                val alert = builder.create()
                alert.setTitle(context?.getString(R.string.alert))
                alert.show()
            }
        }
    }

}
