/*
 * Requests level earnings for the logged-in user and shows the totals, the referral code, a row of
 * level buttons and the invitees of the current level. Each level request goes through
 * LoginViewModel.apiLevelEarning, and every answer arrives at the same levelEarnData observer,
 * which calls setData. Level 1 is requested when the view opens. levelAdapter receives this
 * fragment as its HomeCallbacks, which sends level taps to onLevelClicked. The share button builds
 * its message from referCode, which is only set once a response arrives.
 */
package com.app.life_good.view.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.CategoriesModel
import com.app.life_good.model.HomeData
import com.app.life_good.model.InviteeModel
import com.app.life_good.model.LevelEarningData
import com.app.life_good.model.Plans
import com.app.life_good.model.Recharge
import com.app.life_good.networks.Status
import com.app.life_good.view.adapters.EarnListAdapter
import com.app.life_good.view.adapters.ReferalEarnAdapter
import com.app.life_good.viewmodel.LoginViewModel
import com.kaopiz.kprogresshud.KProgressHUD
import org.kodein.di.generic.instance

/**
 * Refer and earn: totals and referral code, a row of levels, and the invitees of the chosen level.
 */
class ReferalEarningFragment : BaseContainerFragment(), HomeCallbacks {
    private val viewModel: LoginViewModel by instance()
    lateinit var loader: KProgressHUD
    lateinit var levelAdapter: ReferalEarnAdapter
    lateinit var earnListAdapter: EarnListAdapter
    /**
     * Stays empty until a response carries main_user_details. A share before that sends a message
     * with no code in it.
     */
    var referCode: String = ""

    override fun getLayoutResourceId(): Int = R.layout.layout_referal_earning_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        view.findViewById<TextView>(R.id.tvBack).apply {
            text = "Refer and Earn"
            setOnClickListener { requireActivity().onBackPressed() }
        }
        levelAdapter = ReferalEarnAdapter(this, requireContext())
        view.findViewById<RecyclerView>(R.id.rvLevels).let {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            it.adapter = levelAdapter
        }
        earnListAdapter = EarnListAdapter(this, requireContext())
        view.findViewById<RecyclerView>(R.id.rvInvitees).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = earnListAdapter
        }
        view.findViewById<View>(R.id.btnShare).setOnClickListener {
            // referCode is read when the button is tapped, not when the listener is set, so the
            // message uses the latest code.
            share("Welcome to Life's good Affilate Mobile App Program\n" +
                    "You have Received an invitation Request from your Friend to Join Our Mobile App " +
                    " Program\nUse my referal code: " + referCode +
                    "\nPlease go Ahed and have a wonderful Experience with Amazing Features\n" +
                    "Download http// playstore", requireContext())
        }
        viewModel.levelEarnData.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                // A success whose data is null only dismisses the loader. The screen keeps what it
                // showed before.
                Status.SUCCESS -> { loader.dismiss(); it.data?.let { data -> setData(data) } }
                Status.ERROR -> { loader.dismiss(); CommonClass.showToast(it.message ?: "Error", requireActivity()) }
                Status.LOADING -> loader.show()
                else -> {}
            }
        })
        // Opens on level 1 through the same path that a tap on a level takes.
        onLevelClicked("1")
    }

    fun setData(data: LevelEarningData) {
        requireView().findViewById<TextView>(R.id.tvTotalEarn).text = data.total_earn
        requireView().findViewById<TextView>(R.id.tvTotalInvitee).text = data.total_invitee
        referCode = data.main_user_details?.referal_code ?: referCode
        requireView().findViewById<TextView>(R.id.tvReferalCode).text = referCode
        // Every level fetch comes back through here, so the level row is built only once. Without
        // this check, each tap would rebuild the row.
        if (levelAdapter.itemCount == 0)
            // Makes one entry per level, labelled from 1 up to hierarchy_length. For example, "3"
            // gives levels "1", "2" and "3". A null or non-numeric length gives no levels.
            levelAdapter.addList(ArrayList((1..(data.hierarchy_length?.toIntOrNull() ?: 0)).map { InviteeModel(level = "$it") }))
        // Replaces the invitee list with the invitees of the level that was just fetched.
        earnListAdapter.addList(data.invitee)
    }

    override fun onLevelClicked(levelnum: String) {
        // Without a logged-in user, the token is sent as an empty string.
        viewModel.apiLevelEarning(hashMapOf("token" to (CommonClass.getLoggedUser(requireActivity())?.token ?: "")), levelnum)
    }

    fun share(text: String?, context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // The chooser lets the user pick the target app for the text/plain message, which carries
        // the app name as its subject.
        context.startActivity(Intent.createChooser(intent, "Share via"))
    }

    /**
     * The other HomeCallbacks members do nothing, because this screen only reacts to level taps.
     */
    override fun onGetRechargePlans(recharge: Recharge) {}
    override fun onViewMore(viewType: String?) {}
    override fun onItemClicked(homeData: HomeData, type: String) {}
    override fun onCouponClicked(postDetail: HomeData) {}
    override fun onGetCirclesClicked(mobile: String) {}
    override fun onMakeRecharge(recharge: Recharge) {}
    override fun onPlanSelected(plan: Plans) {}
    override fun onCategoryClicked(postDetail: CategoriesModel) {}
}
