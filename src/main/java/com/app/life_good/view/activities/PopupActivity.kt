/*
 * Shows one coupon, deal or offer as a full-screen popup over a transparent window and records the
 * view with the backend. The creator passes a "type" extra and a parcelable HomeData.
 * getIntentdata picks a branch on type, fills the shared views, places a code or link in edtUrl
 * and calls the matching ViewCountViewModel method. The type and homeData fields it sets are read
 * later by onClick, where edtUrl's text is opened, shared or copied.
 */
package com.app.life_good.view.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.activity.BaseActivity
import com.app.life_good.common.CommonClass
import com.app.life_good.common.CommonClass.loadPlaceImage
import com.app.life_good.common.hide
import com.app.life_good.common.openUrl
import com.app.life_good.common.setTextViewHTML
import com.app.life_good.common.visible
import com.app.life_good.model.HomeData
import com.app.life_good.viewmodel.ViewCountViewModel
import kotlinx.android.synthetic.main.activity_popup.*
import org.kodein.di.generic.instance
import java.util.HashMap

class PopupActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutResId(): Int {
        return R.layout.activity_popup
    }

    private val viewModel: ViewCountViewModel by instance<ViewCountViewModel>()

    /**
     * The window is made transparent and full size before super.onCreate, and a touch outside the
     * content closes the activity. Click listeners are attached first, then the views are filled
     * from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(android.R.color.transparent)

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setFinishOnTouchOutside(true)
        super.onCreate(savedInstanceState)

        listener()

        getIntentdata()
    }

    /**
     * Both fields are null until getIntentdata runs, and the share action reads them afterwards.
     */
    var type: String? = null
    var homeData: HomeData? = null

    fun getIntentdata() {
        type = intent.getStringExtra("type")
        homeData = intent.getParcelableExtra("HomeData")

        val userData = CommonClass.getLoggedUser(this)

        // A type matching no branch leaves the views as laid out and records no view.
        when (type) {
            "coupon", "top_coupon" -> {
                imgType.loadPlaceImage("http://www.shop-backend.example/uploads/admin/coupon/${homeData?.image}")
                tvTitle.text = homeData?.name
                tvDes.setTextViewHTML(homeData?.description ?: "", true, 60, true)
                tvPercentage.text = "Grab ${homeData?.discount}% Off"
                tvBtn.hide()
                // For coupons edtUrl holds the coupon code, which the copy and share buttons use.
                // The button that opens links is hidden in this branch.
                edtUrl.setText(homeData?.code)

                var map = HashMap<String, String>()
                map.put("coupon_id", homeData?._id.toString())
                viewModel.apiAddViewCoupon(userData, map)
            }
            "deal", "hot_deal", "featured_deal", "deal_of_day", "trending_deal" -> {
                tvDealStripe.visible()
                if (type == "featured_deal") {
                    imgType.loadPlaceImage("http://www.shop-backend.example/uploads/admin/featured-deal/${homeData?.image}")
                } else {
                    imgType.loadPlaceImage("http://www.shop-backend.example/uploads/admin/deal/${homeData?.image}")
                }
                // Items without a nested deal carry the deal fields themselves
                if (homeData?.deal_id == null) {
                    homeData?.deal_id = homeData
                }

                // rs is both the unit text and the flag for the price math below. "percent" gives
                // "20% Off", and any other discount_type, null included, gives "Rs 500 Off".
                var rs = "Rs "
                var discountType: String? = homeData?.deal_id?.discount_type
                if (discountType == "percent")
                    rs = "%"
                // In the amount case this text is replaced on the next lines with the prefix form.
                tvDealStripe.text = "${homeData?.deal_id?.discount}$rs Off"
                if (rs == "Rs ")
                    tvDealStripe.text = "$rs${homeData?.deal_id?.discount} Off"

                // A percent discount becomes the final price. For example, 500 at 20 gives 500 -
                // 0.2 * 500 = 400, and 499 at 15 gives 424.15, truncated to 424. Other discounts
                // are an amount taken off the price: 1999 less 500 gives 1499.
                var termPrice = homeData?.deal_id?.price?: 0
                var discountPrice = homeData?.deal_id?.discount?: 0
                if (rs == "%") {
                    var percentage = discountPrice.toFloat()
                    discountPrice = (termPrice - (percentage / 100) * termPrice).toInt()
                } else discountPrice = termPrice - discountPrice

                // The original price is struck through, and tvPercentage shows the price after the
                // discount.
                tvPrice.text = "Rs $termPrice"
                tvPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                tvPercentage.text = "Rs $discountPrice"
                // Featured deals show only the final price.
                if (type == "featured_deal") {
                    tvPrice.hide()
                }

                tvTitle.text = homeData?.deal_id?.title

                tvDes.setTextViewHTML(homeData?.deal_id?.description ?: "", true, 100, true)
                tvBtn.text = "View Deal"
                edtUrl.setText(homeData?.deal_id?.link)

                var map = HashMap<String, Int>()
                map.put("deal_id", homeData?._id!!)
                viewModel.apiAddViewDeal(userData, map)


            }
            "popular_offer", "exclusive_offer", "offer", "today_offer" -> {
                imgType.loadPlaceImage("http://www.shop-backend.example/uploads/admin/offer/${homeData?.image}")
                tvTitle.text = homeData?.name
                tvDes.setTextViewHTML(homeData?.description ?: "", true, 30, true)
                tvPercentage.text = "${homeData?.discount}% Off"
                tvBtn.text = "View Offer"
                edtUrl.setText(homeData?.link)

                var map = HashMap<String, String>()
                map.put("offer_id", homeData?._id.toString())
                viewModel.apiAddViewOffer(userData, map)
            }

        }

    }

    /**
     * edtUrl holds whatever getIntentdata placed there, so title and button taps open that text as
     * a URL.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvTitle -> {
                openUrl(this, edtUrl.text.toString())
            }
            R.id.tvBtn -> {
                openUrl(this, edtUrl.text.toString())
            }
            R.id.btnshare -> {
                // Coupons and offers share their name.
                var title: String? = homeData?.name
                // Every deal type contains "deal", so deals share the deal's title instead of name.
                if (type?.contains("deal") == true) {
                    title = homeData?.deal_id?.title?: null
                }
                val shareIntent =
                    Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    getString(R.string.app_name)
                )
                shareIntent.putExtra(
                    Intent.EXTRA_TITLE,
                    title
                )
                // The shared text is the code or link from edtUrl, not the title.
                shareIntent.putExtra(Intent.EXTRA_TEXT, edtUrl.text.toString())
                startActivity(Intent.createChooser(shareIntent, "Share via"))
            }

            R.id.tvCopy -> {
                val clipboard: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("code", edtUrl.text.toString())
                clipboard.setPrimaryClip(clip)
                CommonClass.showToast("Copied", this)
            }

        }

    }

    /**
     * Runs before getIntentdata, so the listeners are set even for a type with no branch.
     */
    fun listener() {
        tvBtn.setOnClickListener(this)
        tvCopy.setOnClickListener(this)
        tvTitle.setOnClickListener(this)
        btnshare.setOnClickListener(this)
    }
}
