/*
 * Collects a name and a mobile number, prefilled from the stored user, and sends them to
 * BeneficierViewModel.registerIMPSApi with the user's token. A successful registration starts
 * OTPActivity with "verifyIMPS" under request code 1600. A RESULT_OK from it marks the stored user
 * as having IMPS access and moves the host MainActivity to AddIMPSAccountFragment. userData is
 * read once per view and is used both for the request token and for the saved update.
 */
package com.app.life_good.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.DataNames
import com.app.life_good.common.Prefs
import com.app.life_good.model.PostData
import com.app.life_good.model.UserData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import com.app.life_good.view.activities.MainActivity
import com.app.life_good.view.activities.OTPActivity
import com.app.life_good.viewmodel.BeneficierViewModel
import com.kaopiz.kprogresshud.KProgressHUD
import org.kodein.di.generic.instance

/**
 * Registers the user for IMPS transfers; the OTP is verified in OTPActivity, then beneficiaries open.
 */
class RegisterIMPSFragment : BaseContainerFragment() {
    private val viewModel: BeneficierViewModel by instance()
    lateinit var loader: KProgressHUD
    var userData: UserData? = null

    override fun getLayoutResourceId(): Int = R.layout.layout_register_imps_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        userData = CommonClass.getLoggedUser(requireActivity())
        view.findViewById<TextView>(R.id.tvBack).apply {
            text = "IMPS Registration"
            setOnClickListener { requireActivity().onBackPressed() }
        }
        val edtName = view.findViewById<EditText>(R.id.edtName)
        val edtMobile = view.findViewById<EditText>(R.id.edtMobile)
        // The name goes through toString, and a missing user or field leaves both boxes empty.
        edtName.setText(userData?.name?.toString() ?: "")
        edtMobile.setText(userData?.mobile ?: "")
        view.findViewById<View>(R.id.btnRegister).setOnClickListener {
            // Checks run in order and stop at the first failure. For example, "98765" fails the
            // length check. Only the length is checked, so any text of 10 or more characters
            // passes.
            if (edtName.text.isEmpty()) {
                CommonClass.showToast("Enter your name", requireContext())
            } else if (edtMobile.text.length < 10) {
                CommonClass.showToast("Enter valid mobile number", requireContext())
            } else {
                // With no stored user, the token is sent as an empty string. Only the name and
                // mobile typed into the form are posted.
                viewModel.registerIMPSApi(hashMapOf("token" to (userData?.token ?: "")),
                    PostData(UserData(name = edtName.text.toString(), mobile = edtMobile.text.toString())))
            }
        }
        viewModel.reigisterIMPSData.observe(viewLifecycleOwner, Observer {
            when (it.code) {
                Status.SUCCESS -> {
                    loader.dismiss()
                    startActivityForResult(Intent(requireActivity(), OTPActivity::class.java).putExtra("verifyIMPS", true), 1600)
                    // Replaces the consumed SUCCESS with Pending, which falls to the empty else
                    // branch. LiveData replays its last value to a new observer, so without this
                    // reset, rebuilding the view would open the OTP screen again.
                    viewModel.reigisterIMPSData.value = Resource.Pending(Status.Pending)
                }
                Status.ERROR -> { loader.dismiss(); CommonClass.showToast(it.message ?: "Error", requireActivity()) }
                Status.LOADING -> loader.show()
                else -> {}
            }
        })
    }

    /**
     * Only code 1600 with RESULT_OK moves on. A cancelled OTP leaves the form on screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1600 && resultCode == Activity.RESULT_OK) {
            // The stored user still says imps_access "0"; keep it in step so History opens beneficiaries.
            userData?.let { it.imps_access = "1"; Prefs.with(requireContext())?.save(DataNames.USER_DATA, it) }
            (activity as MainActivity).replaceFragment(AddIMPSAccountFragment())
        }
    }
}
