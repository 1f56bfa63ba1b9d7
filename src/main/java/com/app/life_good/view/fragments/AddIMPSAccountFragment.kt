/*
 * Drives one screen for IMPS transfers: it loads the user's saved beneficiaries into a list, lets
 * the user add a new beneficiary, confirm it with an OTP, and send an amount to a listed or newly
 * added one. Three view-model streams feed the screen, and their success handlers switch the form
 * between modes through hideAddBeneficiary. The current mode is not kept in a field; onClick and
 * onBackClicked read it back from whether the OTP and amount cards are visible. bene_id carries
 * the beneficiary identifier from an add response or a list tap into the verify and send requests.
 */
package com.app.life_good.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.common.CommonClass
import com.app.life_good.common.hide
import com.app.life_good.common.visible
import com.app.life_good.model.BeneficiaryData
import com.app.life_good.model.BeneficiaryPost
import com.app.life_good.model.BeneficiaryStatus
import com.app.life_good.model.SendMoneyHistory
import com.app.life_good.model.UserData
import com.app.life_good.networks.Resource
import com.app.life_good.networks.Status
import com.app.life_good.view.adapters.BeneficiaryAdapter
import com.app.life_good.viewmodel.BeneficierViewModel
import com.google.gson.internal.LinkedTreeMap
import com.kaopiz.kprogresshud.KProgressHUD

import org.kodein.di.generic.instance

/**
 * Implements the adapter callback so that tapping a listed beneficiary fills the form through
 * onBenificiaryClick.
 */
class AddIMPSAccountFragment : BaseContainerFragment(), View.OnClickListener,
    BeneficiaryAdapter.callBackBenificiary {

    /**
     * Resolved through the Kodein instance delegate; every request and every result stream used
     * here goes through it.
     */
    private val viewModel by instance<BeneficierViewModel>()
    /**
     * Read in initialize; its token goes into every request map, and an empty string is sent when
     * there is no user or no token.
     */
    var userData: UserData? = null

    /**
     * Assigned in initialize, which has to run before observerData because every observer branch
     * shows or dismisses it.
     */
    lateinit var loader: KProgressHUD
    var adapter: BeneficiaryAdapter? = null
    /**
     * Set from an add response or a list tap, cleared by Cancel, and sent with both the OTP
     * verification and the send-money request.
     */
    var bene_id: String? = null

    override fun getLayoutResourceId(): Int = R.layout.layout_add_imps_account_fragment

    /**
     * Observers are registered before hitApi, so the beneficiary list result has a listener when
     * it arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        observerData()
        setAdapter()
        hitApi()
        listener()
    }

    fun initialize() {
        loader = CommonClass.progressBar(requireActivity(), getString(R.string.please_wait))
        userData = CommonClass.getLoggedUser(requireActivity())
    }

    /**
     * The list request carries only the token, under the key "token".
     */
    fun hitApi() {
        val map = HashMap<String, String>()
        val token = userData?.token ?: ""
        map["token"] = token
        viewModel.getBeneficiaryAccounts(map)
    }

    fun setAdapter() {
        adapter = BeneficiaryAdapter(this)
        val rvAccounts = requireView().findViewById<RecyclerView>(R.id.rvAccounts)
        rvAccounts.adapter = adapter
    }

    fun listener() {
        requireView().findViewById<Button>(R.id.btnRegister).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvBackIMPS).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener(this)
    }

    private fun observerData() {
        // Each stream is observed with the activity as lifecycle owner; LOADING shows the loader,
        // and SUCCESS and ERROR dismiss it in their handlers.
        viewModel.reigisterIMPSData.observe(requireActivity(), Observer { state ->
            when (state.code) {
                Status.SUCCESS -> successAction(state)
                Status.ERROR -> errorAction(state.message)
                Status.LOADING -> loader.show()
            }
        })

        viewModel.addBeneficiaryData.observe(requireActivity(), Observer { state ->
            when (state.code) {
                Status.SUCCESS -> successAddBenificiary(state)
                Status.ERROR -> errorAction(state.message)
                Status.LOADING -> loader.show()
            }
        })
        viewModel.sendMoneyData.observe(requireActivity(), Observer { state ->
            when (state.code) {
                Status.SUCCESS -> successSendMoneyAction(state)
                Status.ERROR -> errorAction(state.message)
                Status.LOADING -> loader.show()
            }
        })
    }

    private fun errorAction(msg: String?) {
        loader.dismiss()
        CommonClass.showToast(msg ?: "Error", requireActivity())
    }

    /**
     * Handles a beneficiary add response; what follows depends on which mode the form was in when
     * the response came back.
     */
    private fun successAddBenificiary(state: Resource<Any>) {
        loader.dismiss()
        if (state.data != null) {
            when (state.data) {
                null -> errorAction(state.message)
                else -> {
                    // The untyped body is read as a Gson string map, and only its "bene_id" entry
                    // is used.
                    val response = state.data as LinkedTreeMap<String, String>
                    println("----- ${response["bene_id"]}")
                    bene_id = response["bene_id"]
                    // With the OTP card showing, the form cards are hidden and the amount mode
                    // opens (pre_field true); otherwise the form cards are hidden and the OTP card
                    // is shown.
                    if (requireView().findViewById<LinearLayout>(R.id.cardOTP).visibility == View.VISIBLE) {
                        hideAddBeneficiary(true, true)
                    } else
                        hideAddBeneficiary(true, false, true)
                }
            }
        }
    }

    private fun successAction(it: Resource<BeneficiaryStatus>) {
        loader.dismiss()
        if (it.data != null) {
            when (it.data) {
                null -> errorAction(it.message)
                else -> {
                    // The inner list of the status response is handed to the adapter.
                    adapter?.addList(it.data?.data)
                }
            }
        }
    }

    private fun successSendMoneyAction(state: Resource<SendMoneyHistory>) {
        loader.dismiss()
        if (state.data != null) {
            // The server message is shown whenever a body arrives, before the inner data is
            // checked.
            CommonClass.showToast(state.message ?: "Error", requireActivity())
            // A missing inner payload is reported as an error; otherwise the transfer counts as
            // done and the screen is left.
            when (state.data?.data) {
                null -> errorAction(state.message)
                else -> {
                    state.data?.data
                    requireActivity().onBackPressed()
                }
            }
        }
    }


    /**
     * Returns true only when the OTP card is visible, after resetting to an empty add form, which
     * tells the caller the back press was handled here.
     */
    fun onBackClicked(): Boolean {
        var status = false
        if (requireView().findViewById<LinearLayout>(R.id.cardOTP).visibility == View.VISIBLE) {
            status = true
            hideAddBeneficiary(false, false)
        }
        return status
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnCancel -> {
                // Forgets the chosen beneficiary before the form goes back to empty add mode.
                bene_id = null
                hideAddBeneficiary(false, false)
            }
            R.id.tvBackIMPS -> requireActivity().onBackPressed()
            R.id.btnRegister -> {
                // Register has three meanings, checked in order: OTP card visible means verify,
                // amount card visible means send money, anything else means add a beneficiary.
                if (requireView().findViewById<LinearLayout>(R.id.cardOTP).visibility == View.VISIBLE) {
                    if (requireView().findViewById<EditText>(R.id.edtOTP).text.isEmpty()) {
                        CommonClass.showToast("Enter OTP", requireContext())
                        requireView().findViewById<EditText>(R.id.edtOTP).requestFocus()
                    } else {
                        val accountNumber =
                            requireView().findViewById<EditText>(R.id.edtAccount).text.toString()
                        // Verification sends the bene_id kept from the add response, the account
                        // field and the typed OTP.
                        var beneificiary = BeneficiaryPost(bene_id = bene_id, bene_account_number = accountNumber,
                            otp = requireView().findViewById<EditText>(R.id.edtOTP).text.toString())
                        var token = HashMap<String, String>()
                        token["token"] = userData?.token ?: ""
                        viewModel.apiVerifyBeneficiary(token, beneificiary)
                    }
                } else {
                    // Only an empty amount is rejected here; the amount text is sent as typed.
                    if (requireView().findViewById<LinearLayout>(R.id.cardAmount).visibility== View.VISIBLE){
                         if (requireView().findViewById<EditText>(R.id.edtAmount).text.isEmpty()) {
                            CommonClass.showToast("Enter Amount", requireContext())
                             requireView().findViewById<EditText>(R.id.edtAmount).requestFocus()
                        } else {
                            // Name and account come from the form fields, which are disabled in
                            // this mode, and bene_id ties the transfer to the chosen beneficiary.
                            val data = BeneficiaryData(
                                BeneficiaryName = requireView().findViewById<EditText>(R.id.edtBenificairname).text.toString(),
                                AccountNumber = requireView().findViewById<EditText>(R.id.edtAccount).text.toString(),
                                amount = requireView().findViewById<EditText>(R.id.edtAmount).text.toString(),
                                bene_id = bene_id
                            )
                            val token = HashMap<String, String>()
                            token["token"] = userData?.token ?: ""
                            viewModel.apiSendMoney(token, data)
                        }
                    }else {
                        // Fields are checked top to bottom, and the first failure shows a toast
                        // and focuses that field, so only one message appears per tap.
                        if (requireView().findViewById<EditText>(R.id.edtBenificairname).text.isEmpty()) {
                            CommonClass.showToast("Enter beneficiary name", requireContext())
                            requireView().findViewById<EditText>(R.id.edtBenificairname).requestFocus()
                        } else if (requireView().findViewById<EditText>(R.id.edtBenificiaryPhone).text.isEmpty()) {
                            CommonClass.showToast("Enter your mobile number", requireContext())
                            requireView().findViewById<EditText>(R.id.edtBenificiaryPhone)
                                .requestFocus()
                        } else if (requireView().findViewById<EditText>(R.id.edtBenificiaryPhone).text.length < 10) {
                            CommonClass.showToast("Enter valid mobile number", requireContext())
                            requireView().findViewById<EditText>(R.id.edtBenificiaryPhone)
                                .requestFocus()
                        } else if (requireView().findViewById<EditText>(R.id.edtAccount).text.isEmpty()) {
                            CommonClass.showToast("Enter beneficiary account", requireContext())
                            requireView().findViewById<EditText>(R.id.edtAccount).requestFocus()
                        } else if (requireView().findViewById<EditText>(R.id.edtIfsc).text.isEmpty()) {
                            CommonClass.showToast("Enter IFSC code", requireContext())
                            requireView().findViewById<EditText>(R.id.edtIfsc).requestFocus()
                        } else {
                            val accountNumber =
                                requireView().findViewById<EditText>(R.id.edtAccount).text.toString()
                            val edtBenName =
                                requireView().findViewById<EditText>(R.id.edtBenificairname).text.toString()
                            val edtBenIfsc =
                                requireView().findViewById<EditText>(R.id.edtIfsc).text.toString()
                            val mobile =
                                requireView().findViewById<EditText>(R.id.edtBenificiaryPhone).text.toString()

                            // The add request has no bene_id; the identifier comes back in the add
                            // response handled by successAddBenificiary.
                            var data = BeneficiaryPost(
                                bene_ifsc = edtBenIfsc,
                                bene_account_number = accountNumber,
                                bene_name = edtBenName,
                                bene_mobile = mobile
                            )
                            var token = HashMap<String, String>()
                            token["token"] = userData?.token ?: ""
                            viewModel.addBeneficiaryApi(token, data)
                        }
                    }
                }
            }
        }
    }

    /**
     * hideAddBeneficiary(false, true) clears the fields, so the tapped values are written after
     * it; reversing the order would leave the fields empty.
     */
    override fun onBenificiaryClick(benificiary: BeneficiaryData) {
        hideAddBeneficiary(false, true)
        requireView().findViewById<EditText>(R.id.edtAccount)
            .setText(benificiary.AccountNumber)
        requireView().findViewById<EditText>(R.id.edtBenificairname)
            .setText(benificiary.BeneficiaryName)
        requireView().findViewById<EditText>(R.id.edtIfsc).setText(benificiary.IfscCode)
        bene_id = benificiary.bene_id
    }

    /**
     * hide hides the four form cards or else re-enables, clears and shows them; pre_field turns on
     * amount mode with locked fields; showOTP ends in OTP mode. Calls made: (false,false) empty
     * add form, (false,true) tapped beneficiary, (true,true) after verification, (true,false,true)
     * after an add.
     */
    fun hideAddBeneficiary(hide: Boolean, pre_field: Boolean, showOTP: Boolean = false) {
        // The button label is reset first, so the Send Money and Verify OTP labels below only
        // stick when their branch runs.
        requireView().findViewById<Button>(R.id.btnRegister)
            .setText(getString(R.string.add_beneficiary))
        // Hiding the cards leaves the field contents as they are, so the later verify and send
        // requests still read the account and name.
        if (hide) {
            hide(requireView().findViewById(R.id.cardAccName))
            hide(requireView().findViewById(R.id.cardAccMobile))
            hide(requireView().findViewById(R.id.cardAccNumber))
            hide(requireView().findViewById(R.id.cardAccIFSC))
        } else {
            // The fields are re-enabled here because amount mode disables them, and a later reset
            // has to make them editable again.
            requireView().findViewById<EditText>(R.id.edtAccount).isEnabled = true
            requireView().findViewById<EditText>(R.id.edtBenificairname).isEnabled = true
            requireView().findViewById<EditText>(R.id.edtBenificiaryPhone).isEnabled = true
            requireView().findViewById<EditText>(R.id.edtIfsc).isEnabled = true
            requireView().findViewById<EditText>(R.id.edtAccount).setText("")
            requireView().findViewById<EditText>(R.id.edtBenificairname).setText("")
            requireView().findViewById<EditText>(R.id.edtBenificiaryPhone).setText("")
            requireView().findViewById<EditText>(R.id.edtIfsc).setText("")
            visible(requireView().findViewById(R.id.cardAccName))
            visible(requireView().findViewById(R.id.cardAccMobile))
            visible(requireView().findViewById(R.id.cardAccNumber))
            visible(requireView().findViewById(R.id.cardAccIFSC))
        }

        // Amount, send-money label and Cancel start hidden in every call and are shown again only
        // in amount mode.
        hide(requireView().findViewById(R.id.cardAmount))
        hide(requireView().findViewById<TextView>(R.id.tvSendMoney))
        hide(requireView().findViewById<Button>(R.id.btnCancel))
        // Fields are locked so the transfer goes to the beneficiary already shown, and the mobile
        // card is hidden because the send request does not use it.
        if (pre_field) {
            requireView().findViewById<EditText>(R.id.edtAccount).isEnabled = false
            requireView().findViewById<EditText>(R.id.edtBenificairname).isEnabled = false
            requireView().findViewById<EditText>(R.id.edtBenificiaryPhone).isEnabled = false
            requireView().findViewById<EditText>(R.id.edtIfsc).isEnabled = false

            hide(requireView().findViewById(R.id.cardAccMobile))
        visible(requireView().findViewById(R.id.cardAmount))
        visible(requireView().findViewById<TextView>(R.id.tvSendMoney))
        visible(requireView().findViewById<Button>(R.id.btnCancel))
        requireView().findViewById<Button>(R.id.btnRegister).setText("Send Money")
        }
        // The OTP card is hidden on every call, so any mode other than OTP leaves it closed, which
        // is what onClick and onBackClicked rely on.
        hide(requireView().findViewById(R.id.cardOTP))
        if (showOTP) {
            visible(requireView().findViewById(R.id.cardOTP))
            requireView().findViewById<Button>(R.id.btnRegister).setText("Verify OTP")
        }
    }

}
