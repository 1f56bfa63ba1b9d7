/*
 * Acts as the app's main screen: fragments are swapped into homeContainer by the bottom bar, the
 * side drawer and four dashboard views, and a header shows account, wallet and task counts. In
 * onCreate, initiallize registers the LiveData observers before hitApi asks LoginViewModel for
 * account data and wallet balance. Successful responses are stored in myAccountData and
 * walletBalance, and then setData fills the header and hands the task lists to checkProgressTask.
 * setData shows the referral dialog when the account has no upline code, and the dialog's replies
 * come back through the validate observer into successAction. Actions that need a login start
 * LoginActivity with request code 1500, and onActivityResult refreshes the screen when it returns.
 */
package com.app.life_good.view.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.activity.BaseActivity
import com.app.life_good.common.CommonClass
import com.app.life_good.common.DataNames
import com.app.life_good.common.Prefs
import com.app.life_good.common.hide
import com.app.life_good.common.openFragment
import com.app.life_good.common.visible
import com.app.life_good.intefaces.DrawerCallbacks
import com.app.life_good.model.DrawerModel
import com.app.life_good.model.MyAccountData
import com.app.life_good.model.TaskModelData
import com.app.life_good.model.UserData
import com.app.life_good.model.WalletBalanceModel
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import com.app.life_good.view.adapters.DrawerAdapter
import com.app.life_good.view.fragments.AddIMPSAccountFragment
import com.app.life_good.view.fragments.CategoriesFragment
import com.app.life_good.view.fragments.CouponsFragment
import com.app.life_good.view.fragments.DealsFragment
import com.app.life_good.view.fragments.ExclusiveFragment
import com.app.life_good.view.fragments.HomeFragment
import com.app.life_good.view.fragments.MyAccountFragment
import com.app.life_good.view.fragments.OffersFragment
import com.app.life_good.view.fragments.RechargeHistoryFragment
import com.app.life_good.view.fragments.ReferalEarningFragment
import com.app.life_good.view.fragments.StoresFragment
import com.app.life_good.view.fragments.TasksFragment
import com.app.life_good.view.fragments.WalletHistoryFragment
import com.app.life_good.viewmodel.LoginViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD

import kotlinx.android.synthetic.main.activity_main.*

import org.kodein.di.generic.instance

/**
 * The activity is its own listener for the bottom bar and the dashboard clicks, and it is passed
 * as this to DrawerAdapter, which takes DrawerCallbacks.
 */
class MainActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
    View.OnClickListener,
    DrawerCallbacks {

    /**
     * Resolved through the Kodein instance() delegate; its validate, accountData and walletData
     * streams are observed in observerData.
     */
    private val viewModel: LoginViewModel by instance()
    /**
     * Stays null until the first successful account response; setData skips its loop while it is
     * null, and each entry is handled by its type string.
     */
    var myAccountData: ArrayList<MyAccountData>? = null
    lateinit var loader: KProgressHUD
    lateinit var adapterDrawer: DrawerAdapter
    /**
     * Stays 0.0 until successWalletBalance runs; setData also writes it to tvWallet, so an account
     * refresh shows the last known balance.
     */
    var walletBalance: Double = 0.0
    /**
     * Created in onCreate so that the isShowing check in inflateDialog always has an instance;
     * inflateDialog replaces it for each popup, and successAction reads the code field from the
     * current instance.
     */
    var dialog: Dialog? = null
    /**
     * Filled with the active "Today_task" entries, then replaced by checkProgressTask with only
     * those that have no progress entry.
     */
    var TodayTaskList: ArrayList<TaskModelData>? = null
    /**
     * Raw progress_task entries, read only for the offer_id matching in checkProgressTask.
     */
    var ProgressTaskList: ArrayList<TaskModelData>? = null
    /**
     * Sum of point over active today tasks; it is reset only when the today list is non-empty, so
     * an empty list leaves the previous total in place.
     */
    var points: Double = 0.0
    /**
     * Copied from user_detail.referal_code via toString, so it holds the text "null" when the
     * value is missing.
     */
    var refer_code: String = ""
    var user: UserData? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }


    /**
     * loader and dialog are created before initiallize, because the observers and setData use
     * them; hitApi comes last, after the observers are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loader = CommonClass.progressBar(this, getString(R.string.please_wait))
        dialog = Dialog(this@MainActivity)

        user = CommonClass.getLoggedUser(this)

        initiallize()
        listener()

        hitApi()
    }


    /**
     * All four views are routed to this activity's onClick.
     */
    fun listener() {
        fabPostNews.setOnClickListener(this)
        newTaskLayout.setOnClickListener(this)
        inProgressLayout.setOnClickListener(this)
        completedLayout.setOnClickListener(this)
    }

    /**
     * The extension-based openFragment uses the tag "HomeFragment", the same tag that
     * replaceFragment derives from the class name, so both methods find the same home instance.
     */
    fun initiallize() {
        openFragment(HomeFragment(), "HomeFragment")
        bottom_navigation_view.setOnNavigationItemSelectedListener(this)

        setUser()
        observerData()
    }

    /**
     * Rereads the logged user and then rebuilds the drawer toggle and the adapter, because the
     * drawer list depends on whether a user is present; setData runs last to refill the header.
     */
    fun setUser() {
        user = CommonClass.getLoggedUser(this)
        if (user != null) {

            cardAcount.hide()
            cardTask.visible()

            Log.e("data", "data=---->> ${user}")
        }
        slideDrawer()
        setAdapter()

        setData()


    }

    /**
     * Works like the dashboard click handlers but passes an empty "from" value; action_none is not
     * handled in onNavigationItemSelected, so selecting it opens no other fragment.
     */
    fun openTodayTask() {
        if (CommonClass.getLoggedUser(this) == null) {
            startActivityForResult(
                Intent(this, LoginActivity::class.java),
                1500
            );
        } else {
            val fragment = TasksFragment()
            val bundle = Bundle()
            bundle.putString("from", "")
            fragment.arguments = bundle
            replaceFragment(fragment)
            bottom_navigation_view.selectedItemId = R.id.action_none
        }
    }

    /**
     * A new adapter is built on each call, so the items always match the current login state.
     */
    fun setAdapter() {
        adapterDrawer = DrawerAdapter(this)
        rvDrawer.adapter = adapterDrawer
        adapterDrawer.addList(getDrawerItems())
    }

    /**
     * Logged-in users get 10 items, with My Account first and Logout last; guests get the other 8.
     * onDrawerClicked matches these exact names, so a renamed entry must be renamed in both
     * places.
     */
    fun getDrawerItems(): ArrayList<DrawerModel> {
        val list = arrayListOf<DrawerModel>()

        if (user != null) {
            list.add(DrawerModel("My Account", R.drawable.ic_account))
            list.add(DrawerModel("Exclusive Offer", R.drawable.ic_offr))
            list.add(DrawerModel("Stores", R.drawable.ic_store))
            list.add(DrawerModel("Categories", R.drawable.ic_cat))
            list.add(DrawerModel("Deals of the day", R.drawable.ic_deals))
            list.add(DrawerModel("Recharge History", R.drawable.ic_recharge))
            list.add(DrawerModel("Coupon", R.drawable.ic_coupon))
            list.add(DrawerModel("Refer and Earn", R.drawable.ic_wallet))
            list.add(DrawerModel("Help", R.drawable.ic_help))
            list.add(DrawerModel("Logout", R.drawable.ic_logout))
        } else {
            list.add(DrawerModel("Exclusive Offer", R.drawable.ic_offr))
            list.add(DrawerModel("Stores", R.drawable.ic_store))
            list.add(DrawerModel("Categories", R.drawable.ic_cat))
            list.add(DrawerModel("Deals of the day", R.drawable.ic_deals))
            list.add(DrawerModel("Recharge History", R.drawable.ic_recharge))
            list.add(DrawerModel("Coupon", R.drawable.ic_coupon))
            list.add(DrawerModel("Refer and Earn", R.drawable.ic_wallet))
            list.add(DrawerModel("Help", R.drawable.ic_help))
        }
        return list
    }

    /**
     * Entries with a null type are skipped and unknown types are ignored; checkProgressTask always
     * runs at the end, even when no account data has arrived yet.
     */
    fun setData() {

        if (myAccountData != null) {
            for (data in myAccountData!!.iterator()) {
                val type = data.type
                if (type == null) continue
                when {
                    // The name, email and codes come from user_detail, but the profile picture
                    // comes from the cached user.
                    type == "user_detail" -> {
                        val user_detail = data.user_detail

                        Log.e("user-->", Gson().toJson(user_detail))

                        tvUserName.text = user_detail?.name.toString()
                        if (user?.profile_picture != null && user?.profile_picture != "")
                            CommonClass.loadImage(
                                imgUser,
                                user?.profile_picture
                            )
                        // Shows the email if it is non-empty, otherwise the mobile number if it is
                        // non-empty, otherwise an empty string.
                        if (user_detail?.email != null && user_detail?.email?.length!! > 0)
                            tvUserEmail!!.text = user_detail?.email.toString()
                        else
                            if (user_detail?.mobile != null && user_detail?.mobile?.length!! > 0)
                                tvUserEmail!!.text = user_detail?.mobile.toString()
                            else
                                tvUserEmail!!.text = ""


                        // A missing upline_code becomes the text "null", which showReferalPopUp
                        // treats the same as no code.
                        val ref_code = user_detail?.upline_code.toString()
                        showReferalPopUp(ref_code)

                        // Null values are stored in Prefs as the text "null", because toString is
                        // called on a nullable value.
                        Prefs.with(this)?.save(DataNames.USER_ID, user_detail?._id.toString())

                        Prefs.with(this)?.save(DataNames.USER_POINT, user_detail?.point.toString())

                        tvCoins.text = user_detail?.point.toString()

                        tvWallet.text = walletBalance.toString()
                        refer_code = user_detail?.referal_code.toString()

                        Prefs.with(this)?.save(DataNames.REFER_CODE, refer_code)
                    }
                    // The count set here is provisional; checkProgressTask overwrites tvNewOffer
                    // after the loop.
                    type == "Today_task" -> {

                        tvNewOffer.text = data?.total_Task?.size?.toString() ?: "0"

                        Log.e("today task size", "->  ${Gson().toJson(data?.total_Task)}")

                        // A fresh list on each refresh keeps repeated responses from adding up.
                        TodayTaskList = arrayListOf<TaskModelData>()

                        if (!data?.total_Task.isNullOrEmpty()) {
                            points = 0.0
                            // Only tasks with status "active" count, and each of them needs a
                            // non-null point. For example, active 10, inactive 5 and active 20
                            // give 30.0, which is shown and saved.
                            for (i: Int in data!!.total_Task!!.indices) {
                                if (data.total_Task!![i].status.equals("active")) {
                                    points += data.total_Task!![i].point!!
                                    Prefs.with(this)?.save(DataNames.POINTS, points.toString())

                                    TodayTaskList!!.add(data.total_Task!![i])
                                }
                            }
                            tvBtnTaskPoint.text = points.toString()
                        }
                    }
                    type == "Progress_task" -> {
                        tvInProgress.text = data.progress_task?.size?.toString() ?: "0"

                        Log.e("progress Task List", "->  ${Gson().toJson(data?.progress_task)}")

                        // When the response has progress entries, the field takes that list
                        // itself; otherwise it gets an empty list.
                        ProgressTaskList = arrayListOf()

                        if (!data.progress_task.isNullOrEmpty()) {
                            ProgressTaskList = data.progress_task!!
                        }
                    }
                    // The completed count is taken as is and is not revised afterwards.
                    type == "Completed_task" -> {
                        tvCompleted.text = data?.completed_task?.size?.toString() ?: "0"
                    }


                }
            }
        }



        // The split runs after the loop, so the today and progress lists come from the same
        // response whatever order the entries arrive in.
        if (TodayTaskList != null)
            checkProgressTask(TodayTaskList!!)
        else {
            TodayTaskList = arrayListOf<TaskModelData>()
            checkProgressTask(TodayTaskList!!)
        }

    }

    var progressList: ArrayList<TaskModelData>? = arrayListOf()

    /**
     * Splits the active today tasks into those with no matching progress entry (offer_id equal to
     * _id) and those already in progress. For example, today ids 1, 2 and 3 with one progress
     * entry whose offer_id is 2 give new 2 and in progress 1. When either list is empty, nothing
     * is split, and progressList ends empty.
     */
    private fun checkProgressTask(TodayTaskList: ArrayList<TaskModelData>) {
        progressList = arrayListOf<TaskModelData>()
        if (!TodayTaskList.isNullOrEmpty()) {
            if (!ProgressTaskList.isNullOrEmpty()) {
                // The field gets a new list while the parameter still refers to the old one, so
                // adding to the field does not change the list being iterated.
                this.TodayTaskList = arrayListOf<TaskModelData>()
                for (data in TodayTaskList) {
                    // Both _id here and offer_id below must be non-null, or the !! throws.
                    val task_id: Int = data._id!!

                    var isProgressing: Boolean = false
                    for (pdata in ProgressTaskList!!) {
                        if (pdata.offer_id!! == task_id) {
                            isProgressing = true
                            break;
                        }
                    }

                    if (isProgressing == false) {
                        this.TodayTaskList!!.add(data)
                    } else {
                        progressList!!.add(data)
                    }

                }
            }
        }

        // These values replace the counts set in setData. Progress entries that match no today
        // task are not counted in tvInProgress.
        tvNewOffer.text = this.TodayTaskList?.size?.toString() ?: "0"


        tvInProgress.text = progressList?.size?.toString() ?: "0"

    }

    /**
     * setData calls this on every account refresh, so the popup keeps coming back until the server
     * returns a code; once a code arrives, it is saved in Prefs instead.
     */
    private fun showReferalPopUp(upline_code: String?) {
        if (upline_code == null)
            inflateDialog()
        else
            if (upline_code.isEmpty() || upline_code == "null")
                inflateDialog()
            else Prefs.with(this)?.save(DataNames.UPLINE_CODE, upline_code)


    }

    /**
     * The elvis only opens the fragment when no fragment with that tag exists, so repeated calls
     * never add a second one.
     */
    fun openFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.findFragmentByTag(tag) ?: supportFragmentManager.openFragment(
            fragment,
            R.id.homeContainer,
            tag
        )
    }

    /**
     * Only RESULT_OK is acted on. Request 1500, the login launches here, and 67036 refresh the
     * user and header; every other code is forwarded to each fragment in the manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 1500 && requestCode != 67036)

                for (fragment in supportFragmentManager.fragments) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }

            else {
                setUser()

                setData()

            }
        }
    }

    /**
     * The account and wallet data are requested again on every resume, and the resume is also
     * forwarded by hand to each fragment in the manager.
     */
    override fun onResume() {
        super.onResume()
        hitApi()
        for (fragment in supportFragmentManager.fragments) {
            fragment.onResume()
        }
    }



    /**
     * Returning true lets the bar select the tab; the earn tab returns true even when it opens the
     * login screen instead. Any other id, including action_none, returns false.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_home -> {
                replaceFragment(HomeFragment())
                return true
            }
            R.id.action_offers -> {
                replaceFragment(OffersFragment())
                return true
            }
            R.id.action_category -> {
                replaceFragment(CategoriesFragment())
                return true
            }
            R.id.action_earn -> {
                user = CommonClass.getLoggedUser(this)
                if (user == null) {
                    startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        1500
                    );
                } else
                    replaceFragment(ReferalEarningFragment())
                return true
            }
        }
        return false
    }


    /**
     * Nothing is requested without a logged user, and the user's token must be non-null; both
     * calls receive the same map.
     */
    fun hitApi() {
        val user = CommonClass.getLoggedUser(this)
        if (user != null) {
            var map = HashMap<String, String>()
            map["token"] = user.token!!
            viewModel.getMyAccount(map)
            viewModel.checkWalletBalance(map)
        }
    }

    /**
     * The tag is the class's simple name. popBackStackImmediate(name, 0) pops back to that entry
     * if it is on the back stack. A transaction only runs when no fragment has the tag, or when
     * nothing was popped and the tagged one is hidden. For example, with Home, Offers and
     * Categories stacked, choosing Offers pops Categories, finds Offers visible and drops the new
     * instance.
     */
    fun replaceFragment(fragment: Fragment, addBackStack: Boolean = true) {
        val name = fragment::class.java.simpleName
        val poppedFragment = supportFragmentManager.popBackStackImmediate(name, 0)
        val fragmentToReplace = supportFragmentManager.findFragmentByTag(name)
        if (fragmentToReplace == null || (!poppedFragment && !fragmentToReplace.isVisible)) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            transaction.replace(R.id.homeContainer, fragment, name)
            if (addBackStack)
                transaction.addToBackStack(name)
            transaction.commit()
        }
    }

    /**
     * Same rule as replaceFragment, but add keeps the current fragment underneath, and the entry
     * always goes onto the back stack.
     */
    fun addFragment(fragment: Fragment) {
        val name = fragment::class.java.simpleName
        val poppedFragment = supportFragmentManager.popBackStackImmediate(name, 0)
        val fragmentToReplace = supportFragmentManager.findFragmentByTag(name)
        if (fragmentToReplace == null || (!poppedFragment && !fragmentToReplace.isVisible)) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            transaction.add(R.id.homeContainer, fragment, name)
            transaction.addToBackStack(name)
            transaction.commit()
        }
    }


    /**
     * An open drawer is closed first. With exactly one back stack entry, the activity finishes
     * instead of popping to an empty container.
     */
    override fun onBackPressed() {
        if (drawer.isDrawerVisible(GravityCompat.START))
            drawer.close()
        else {
            if (supportFragmentManager.backStackEntryCount == 1)
                finish()
            else {
                var fragment: Fragment?
                fragment =
                    supportFragmentManager.findFragmentByTag(AddIMPSAccountFragment().javaClass.simpleName)

                var previousFragment: Fragment? = null
                if (supportFragmentManager.fragments.size > 1) {
                    previousFragment = supportFragmentManager.fragments.get(
                        supportFragmentManager.fragments.size - 2
                    )
                }


                // AddIMPSAccountFragment is looked up by its class-name tag; when its
                // onBackClicked returns true, it has handled the press and nothing more happens.
                if (fragment != null && fragment is AddIMPSAccountFragment) {
                    if (!fragment.onBackClicked()) {
                        super.onBackPressed()
                    }
                } else {
                    // no extra handling for the main fragments before going back
                    if (previousFragment != null) {
                        if (previousFragment is HomeFragment) {
                        } else if (previousFragment is CategoriesFragment) {
                        } else if (previousFragment is MyAccountFragment) {
                        } else if (previousFragment is ExclusiveFragment) {
                        } else if (previousFragment is StoresFragment) {
                        }
                    }

                    super.onBackPressed()
                }
            }
        }
    }

    /*
    *  Slide Drawer
    * */

    fun slideDrawer() {
        // While the drawer slides, the content moves right by the drawer width times the offset
        // and shrinks. For example, a 300px drawer at offset 0.5 gives translationX 150 and scale
        // 1 - 0.5/8 = 0.9375, and fully open gives scale 0.875.
        val toggle = object : ActionBarDrawerToggle(
            this, drawer, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            private val scaleFactor = 8f
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                val slideX = drawerView.width * slideOffset
                fragment_home.translationX = slideX
                fragment_home.scaleX = 1 - (slideOffset / scaleFactor)
                fragment_home.scaleY = 1 - (slideOffset / scaleFactor)
            }
        }
        drawer.addDrawerListener(toggle)
        // syncState matches the toggle to the drawer's current open or closed state.
        toggle.syncState()
    }

    /**
     * The fab and the new-task view both open TasksFragment with NEW_TASK. Without a login, each
     * view starts LoginActivity instead, and the drawer is closed after any click.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fabPostNews -> {

                if (CommonClass.getLoggedUser(this) == null) {
                    startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        1500
                    );
                } else {
                    val fragment = TasksFragment()
                    val bundle = Bundle()
                    bundle.putString("from", DataNames.NEW_TASK)
                    fragment.arguments = bundle
                    replaceFragment(fragment)
                    bottom_navigation_view.selectedItemId = R.id.action_none
                }
            }
            R.id.newTaskLayout -> {
                if (CommonClass.getLoggedUser(this) == null) {
                    startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        1500
                    );
                } else {
                    val fragment = TasksFragment()
                    val bundle = Bundle()
                    bundle.putString("from", DataNames.NEW_TASK)
                    fragment.arguments = bundle
                    replaceFragment(fragment)
                    bottom_navigation_view.selectedItemId = R.id.action_none
                }
            }
            R.id.inProgressLayout -> {
                if (CommonClass.getLoggedUser(this) == null) {
                    startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        1500
                    );
                } else {
                    val fragment = TasksFragment()
                    val bundle = Bundle()
                    bundle.putString("from", DataNames.INPROGRESS_TASK)
                    fragment.arguments = bundle
                    replaceFragment(fragment)
                    bottom_navigation_view.selectedItemId = R.id.action_none
                }
            }
            R.id.completedLayout -> {
                if (CommonClass.getLoggedUser(this) == null) {
                    startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        1500
                    );
                } else {
                    val fragment = TasksFragment()
                    val bundle = Bundle()
                    bundle.putString("from", DataNames.COMPLETED_TASK)
                    fragment.arguments = bundle
                    replaceFragment(fragment)
                    bottom_navigation_view.selectedItemId = R.id.action_none
                }
            }
        }

        drawer.close()
    }


    /**
     * Items are matched by display name, so the names must match getDrawerItems. Deals, Recharge
     * History and Coupon are added on top of the current fragment; the others replace it.
     */
    override fun onDrawerClicked(drawerItem: DrawerModel) {
        when (drawerItem.name) {
            "My Account" -> {
                user = CommonClass.getLoggedUser(this)
                if (user == null) {
                    startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        1500
                    );
                } else
                    replaceFragment(MyAccountFragment())
            }
            "Exclusive Offer" -> {
                replaceFragment(ExclusiveFragment())
            }
            "Stores" -> {
                replaceFragment(StoresFragment())
            }
            "Categories" -> {
                replaceFragment(CategoriesFragment())
            }
            "Deals of the day" -> {
                addFragment(DealsFragment())
            }
            "Recharge History" -> {
                var bundle: Bundle = Bundle()
                // isFromNav is set to true only on this drawer path.
                bundle.putBoolean("isFromNav", true)
                var fragment: RechargeHistoryFragment = RechargeHistoryFragment()
                fragment.arguments = bundle
                addFragment(fragment)
            }
            "Wallet History" -> {
                addFragment(WalletHistoryFragment())
            }
            "Coupon" -> {
                addFragment(CouponsFragment())
            }

            "Refer and Earn" -> {


                // The check is repeated below; when it passes, setData runs again so refer_code
                // reflects the latest account data before the message is built.
                if (CommonClass.getLoggedUser(this) == null) {
                    startActivityForResult(
                        Intent(this, LoginActivity::class.java),
                        1500
                    );
                } else {
                    if (CommonClass.getLoggedUser(this) != null) {

                        setData()
                        var referalText: String =
                            "Welcome to Life's good Affilate Mobile App Program" + "\n" +
                                    "You have Received an invitation Request from your Friend to Join Our Mobile App  Program" + "\n" +
                                    "Use my referal code: " + refer_code + "\n" +
                                    "Please go Ahed and have a wonderful Experience with Amazing Features" + "\n" +
                                    "Download http// playstore"

                        var text: SpannableString =
                            highlightKeywords(
                                ContextCompat.getColor(this, R.color.colorAccent),
                                referalText,
                                listOf(refer_code)
                            )

                        // The plain referalText is what gets shared.
                        share(referalText, this)
                    }
                }
            }

            "Logout" -> {
                // CommonClass.showAlertLogout is given the login intent and handles the
                // confirmation.
                var intent = Intent(this, LoginActivity::class.java)
                CommonClass.showAlertLogout("Do you want to logout?", this, intent)
            }
            "Help" -> {

            }
        }
        drawer.close()
    }

    /**
     * Blank keywords are skipped; with an empty keyword, indexOf returns the same index each time
     * and the loop would never advance. Matches do not overlap, since the search continues after
     * each match; for example, "ab ab" with "ab" gets spans at 0-2 and 3-5.
     */
    fun highlightKeywords(highlightColor: Int, message: String, keywords: List<String>):
            SpannableString {

        val spannableString = SpannableString(message)
        for (keyword in keywords) {
            if (keyword.isNotBlank()) {
                var indexOfKeyword = message.indexOf(keyword)
                while (indexOfKeyword >= 0) {
                    // Create a new ForegroundColorSpan with the specified color
                    // and apply it to the spannable text
                    spannableString.setSpan(
                        ForegroundColorSpan(highlightColor), indexOfKeyword,
                        indexOfKeyword + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Continue to next occurrence
                    indexOfKeyword = message.indexOf(keyword, indexOfKeyword + keyword.length)
                }
            }
        }
        return spannableString
    }

    /**
     * Sends plain text with the app name as the subject through ACTION_SEND, started directly
     * without a chooser.
     */
    fun share(input: String?, context: Context) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        shareIntent.putExtra(Intent.EXTRA_TEXT, input)
        shareIntent.type = "text/plain"
        startActivity(shareIntent)

    }

    fun inflateDialog() {
        // A Dialog takes requestWindowFeature only before its content is set: a fresh one per showing.
        if (dialog!!.isShowing) return
        dialog = Dialog(this@MainActivity)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.dialog_referl_code)
        // The dialog cannot be cancelled by back or by an outside touch, so only its three buttons
        // close it.
        dialog?.let { dialog ->
            if (dialog.window != null) {
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.window?.clearFlags(0)
                dialog.window?.attributes?.let { params ->
                    params.gravity = Gravity.CENTER
                    // Dims the screen behind the dialog at 0.2 while it stays centred.
                    params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    params.dimAmount = 0.2f
                    dialog.window?.attributes = params
                }
            }
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }

        // An empty code only sets a field error. A non-empty code is posted as upline_code, and
        // the dialog stays open until successAction dismisses it.
        dialog!!.findViewById<TextView>(R.id.tv_submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                user = CommonClass.getLoggedUser(this@MainActivity)
                if (user != null) {
                    var ref_code: String = dialog!!.findViewById<EditText>(R.id.ed_referal_code).text.toString()
                    if (ref_code.isEmpty()) {
                        dialog!!.findViewById<EditText>(R.id.ed_referal_code).error = "Enter Referal code"
                    } else {
                        var map: HashMap<String, String> = HashMap<String, String>()
                        map["upline_code"] = ref_code
                        viewModel.apiAddReferalCode(user, map)
                    }
                }
            }

        })

        // Cancel closes the dialog at once and posts "cancel" as the upline code.
        dialog!!.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog!!.dismiss()
                user = CommonClass.getLoggedUser(this@MainActivity)
                if (user != null) {
                    var map: HashMap<String, String> = HashMap<String, String>()
                    map["upline_code"] = "cancel"
                    viewModel.apiAddReferalCode(user, map)
                }
            }

        })

        // Remind closes the dialog at once and posts "remind" as the upline code.
        dialog!!.findViewById<TextView>(R.id.tv_remind).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog!!.dismiss()
                user = CommonClass.getLoggedUser(this@MainActivity)
                if (user != null) {
                    var map: HashMap<String, String> = HashMap<String, String>()
                    map["upline_code"] = "remind"
                    viewModel.apiAddReferalCode(user, map)
                }
            }

        })

        dialog!!.show()
    }


    /**
     * All three streams share one loader: LOADING shows it, and each success or error handler
     * dismisses it. validate carries the replies to the referral dialog's posts.
     */
    private fun observerData() {
        viewModel.validate.observe(this, Observer { resource ->
            when (resource.code) {
                Status.SUCCESS -> successAction(resource)
                Status.ERROR -> errorAction(resource.message)
                Status.LOADING -> {
                    loader?.show()
                }
            }
        })

        viewModel.accountData.observe(this, Observer { resource ->
            when (resource.code) {
                Status.SUCCESS -> successAccountAction(resource)
                Status.ERROR -> errorAction(resource.message)
                Status.LOADING -> {
                    loader?.show()
                }
            }
        })

        viewModel.walletData.observe(this, Observer { resource ->

            when (resource.code) {
                Status.SUCCESS -> successWalletBalance(resource)
                Status.ERROR -> errorAction(resource.message)
                Status.LOADING -> {
                    loader?.show()
                }
            }
        })
    }

    /**
     * Also used to show server messages after a success; msg must be non-null, or the !! throws.
     */
    private fun errorAction(msg: String?) {
        loader?.dismiss()
        CommonClass.showToast(msg!!, this)
    }


    /**
     * Stores the list and refills the header through setData.
     */
    private fun successAccountAction(resource: Resource<ArrayList<MyAccountData>>?) {
        loader?.dismiss()
        if (resource != null && resource.data != null) {
            if (resource.data != null) {
                myAccountData = resource.data

                setData()
            } else
                errorAction(resource.message)

        }
    }

    /**
     * ebalance must be non-null; it is shown and saved in Prefs as text.
     */
    private fun successWalletBalance(resource: Resource<WalletBalanceModel>?) {
        loader?.dismiss()
        if (resource != null && resource.data != null) {
            walletBalance = resource.data?.ebalance!!
            Log.e("ww", "amm-->>" + walletBalance)
            tvWallet.text = walletBalance.toString()
            Prefs.with(this)?.save(DataNames.WALLET_BALANCE, walletBalance.toString())

        }
    }

    /**
     * When the reply has data, the dialog closes, the text in its code field is saved as
     * UPLINE_CODE, and the server message appears as a toast through errorAction. Otherwise the
     * message is set as an error on the code field.
     */
    private fun successAction(resource: Resource<Any>?) {
        loader?.dismiss()
        if (resource != null && resource.data != null) {

            dialog!!.dismiss()

            // Reads from the current dialog instance, so it stores whatever the field holds, even
            // after a cancel or remind reply.
            var ref_code = dialog!!.findViewById<EditText>(R.id.ed_referal_code).text.toString()

            Prefs.with(this)?.save(DataNames.UPLINE_CODE, ref_code)

            errorAction(resource.message)
        } else {
            dialog!!.findViewById<EditText>(R.id.ed_referal_code).setError(resource?.message!!)

        }
    }


}
