/*
 * Collects a one-time code typed by the user and submits it through one of two view models, chosen
 * by the verifyIMPS extra. In normal mode the code goes to LoginViewModel.otpApi with the mobile
 * number and the stored push token, plus name, upline code and device when type is 1. In IMPS mode
 * only the code goes to BeneficierViewModel.verifyIMPSApi, with the logged-in user's token as a
 * parameter. observerLoginData must be registered in onCreate so that both LiveData streams drive
 * the shared loader and route results. On success the activity either sets RESULT_OK or opens
 * MainActivity, and then finishes.
 */
package com.app.life_good.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.activity.BaseActivity
import com.app.life_good.common.CommonClass
import com.app.life_good.common.DataNames
import com.app.life_good.common.Prefs
import com.app.life_good.common.hide
import com.app.life_good.common.visible
import com.app.life_good.model.BeneficiaryStatus
import com.app.life_good.model.PostData
import com.app.life_good.model.UserData
import com.app.life_good.model.UserDataList
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import com.app.life_good.viewmodel.BeneficierViewModel
import com.app.life_good.viewmodel.LoginViewModel
import com.kaopiz.kprogresshud.KProgressHUD

import kotlinx.android.synthetic.main.activity_o_t_p.*

import org.kodein.di.generic.instance

class OTPActivity : BaseActivity(), View.OnClickListener {
    var mobile: String? = null
    var name: String? = null
    /**
     * Read from the intent with a default of 0; only the value 1 switches the login request to the
     * fuller sign-up payload.
     */
    var type = 0
    var upline_code: String? = null
    /**
     * When true, the whole screen follows the IMPS verification path instead of login, and tvvv is
     * made visible.
     */
    var verifyIMPS = false
    private val viewModel: LoginViewModel by instance()
    lateinit var loader: KProgressHUD
    private val viewModelIMPS: BeneficierViewModel by instance()
    var userData: UserData? = null

    override fun getLayoutResId(): Int = R.layout.activity_o_t_p

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader =
            CommonClass.progressBar(this, getString(R.string.please_wait))
        // Read once here; its token is sent with the IMPS request, and an empty string is sent if
        // no user is stored.
        userData = CommonClass.getLoggedUser(this)
        mobile = intent.getStringExtra("mobile")
        name = intent.getStringExtra("name")
        upline_code = intent.getStringExtra("upline_code")
        type = intent.getIntExtra("type", 0)
        verifyIMPS = intent.getBooleanExtra("verifyIMPS", false)
        if (verifyIMPS) tvvv.visible()
        // Puts a back arrow on the left of the header title, which then acts as the back button
        // through onClick.
        tv_header_app_name.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_arrow_back_white,
            0,
            0,
            0
        )
        viewHeader.hide()
        loginNext.setOnClickListener(this)
        tv_header_app_name.setOnClickListener(this)
        // Observers are attached before any click can fire a request, so no LOADING, SUCCESS or
        // ERROR emission is missed.
        observerLoginData()
    }

    fun validate(): Boolean {
        // Only an empty field is rejected; any non-empty text, including spaces, is submitted as
        // the code.
        if (edtotp.text!!.isEmpty()) {
            CommonClass.showToast(getString(R.string.enter_otp), this)
            edtotp.requestFocus()
            return false
        }
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.loginNext -> if (validate()) {
                if (verifyIMPS) {
                    var postData = PostData(
                        UserData(
                            otpTxt = edtotp.text.toString()
                        )
                    )
                    val paramData: HashMap<String, String> = HashMap()
                    paramData["token"] = userData?.token ?: ""
                    viewModelIMPS.verifyIMPSApi(paramData, postData)

                } else {


                    // Falls back to an empty string when no push token has been saved.
                    val token =
                        Prefs.with(this)?.getString(DataNames.FIREBASE_TOKEN, "") ?: ""
                    var postData = PostData(
                        UserData(
                            otpTxt = edtotp.text.toString(),
                            otpVerifiedAt = mobile,
                            udivicetoken = token
                        )
                    )

                    // For type 1 the payload built above is replaced entirely, and the push token
                    // is read from Prefs a second time.
                    if (type == 1) {
                        postData = PostData(
                            UserData(
                                first_name = name,
                                device = "app",
                                otpTxt = edtotp.text.toString(),
                                otpVerifiedAt = mobile,
                                upline_referal = upline_code,
                                udivicetoken = Prefs.with(this)
                                    ?.getString(DataNames.FIREBASE_TOKEN, "") ?: ""
                            )
                        )
                    }
                    viewModel.otpApi(postData, type)
                }
            }
            R.id.tv_header_app_name -> onBackPressed()
        }
    }

    private fun observerLoginData() {
        viewModel.loginData.observe(this@OTPActivity) {
            // LOADING shows the loader; both other branches dismiss it inside their handlers, so
            // it is never left showing after a result.
            when (it.code!!) {
                Status.LOADING -> loader.show()
                Status.SUCCESS -> successAction(it)
                Status.ERROR -> errorAction(it.message)
            }
        }
        // The IMPS stream shares the same loader and error handler as the login stream.
        viewModelIMPS.reigisterIMPSData.observe(this@OTPActivity) {
            when (it.code!!) {
                Status.LOADING -> loader.show()
                Status.SUCCESS -> successVerifyIMPSAction(it)
                Status.ERROR -> errorAction(it.message)
            }
        }
    }

    private fun errorAction(msg: String?) {
        loader.dismiss()
        CommonClass.showToast(msg!!, this)
    }

    private fun successVerifyIMPSAction(it: Resource<BeneficiaryStatus>?) {
        loader.dismiss()
        // When the resource or its data is null, only the loader is dismissed and the screen stays
        // open.
        if (it != null && it.data != null) {
            if (it.data != null) {
                CommonClass.showToast(it.data!!.msg, this)
                // Only the exact string SUCCESS counts as verified; any other status is passed to
                // errorAction with the server's message.
                if (it.data!!.status == "SUCCESS") {
                    val intent = Intent()
                    intent.flags = Activity.RESULT_OK
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    errorAction(it.data!!.msg)
                }
            } else {
                errorAction(it.message)
            }
        }
    }

    private fun successAction(it: Resource<UserDataList>?) {
        loader.dismiss()
        if (it != null && it.data != null) {
            if (it.data != null) {
                // Uses the user field first and the data field as a fallback, then copies the
                // top-level token onto that object so the saved USER_DATA carries it.
                val user = it.data!!.user ?: it.data!!.data
                user?.token = it.data!!.token
                Prefs.with(this)?.save(DataNames.USER_DATA, user)
                // callingActivity is set only when this screen was started for a result; the
                // caller then gets RESULT_OK, otherwise MainActivity is opened, and the screen
                // finishes in both cases.
                if (callingActivity != null) {
                    val intent = Intent()
                    intent.flags = Activity.RESULT_OK
                    setResult(Activity.RESULT_OK, intent)
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                finish()

            } else {
                errorAction(it.message)
            }
        }
    }
}
