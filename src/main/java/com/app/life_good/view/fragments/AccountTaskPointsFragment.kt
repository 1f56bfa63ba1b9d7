/*
 * Shows the user's points on the "Points" page of My Account, falling back to 0 when there is
 * nothing to read.
 */
package com.app.life_good.view.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.fragment.BaseContainerFragment
import com.app.life_good.model.MyAccountData

/**
 * The "Points" page of My Account: the user's points from the "myAccountData" user_detail entry.
 */
class AccountTaskPointsFragment : BaseContainerFragment() {

    override fun getLayoutResourceId(): Int = R.layout.layout_account_task_points_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = arguments?.getParcelableArrayList<MyAccountData>("myAccountData")
            ?.firstOrNull { it.type == "user_detail" }?.user_detail
        // A missing argument, no entry of type "user_detail", or a null point all show "0". Only
        // the first matching entry counts.
        view.findViewById<TextView>(R.id.tvPoints).text = (user?.point ?: 0).toString()
    }
}
