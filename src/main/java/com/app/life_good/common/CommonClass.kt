/*
 * Shared UI helpers: data-binding adapters that load images with Picasso, color parts of a
 * TextView with spans, and turn server UTC timestamps and numeric strings into display text, plus
 * dialogs, a progress HUD, session access and fixed category lists. The date and number adapters
 * both set the view's text and return the same string. The logged-in user is read from Prefs under
 * DataNames.USER_DATA, and logout clears Prefs with removeAll. The span helpers read the accent
 * color through AppApplicationClass.getInstance(), so that instance must exist before any of them
 * are bound.
 */
package com.app.life_good.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.app.life_good.AppApplicationClass
import com.app.life_good.R
import com.app.life_good.model.CategoriesModel
import com.app.life_good.model.UserData
import com.app.life_good.view.activities.MainActivity
import com.kaopiz.kprogresshud.KProgressHUD
import com.squareup.picasso.Picasso

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlin.math.pow

object CommonClass {
    /**
     * loadImage and loadPlaceImage do not prepend this; they load whatever url they receive
     * exactly as given.
     */
    const val BASE_IMAGE_URL = "https://www.appserver.example/uploads/admin/"

    const val BASE_URL = "https://www.appserver.example/api/"

    /**
     * Null and empty url both take the else branch, which sets the placeholder as the view's
     * background and leaves its image content as it was; a real url shows the placeholder while
     * Picasso loads.
     */
    @JvmStatic
    @BindingAdapter("imageUrl")

    fun loadImage(view: ImageView, url: String?) {
        if (url != null && url !="") {
            Picasso.get().load(url).placeholder(R.drawable.user_placeholder).into(view)
        } else {
            view.setBackgroundResource(R.drawable.user_placeholder)
        }
    }
    /**
     * Same flow as loadImage, but with the product placeholder.
     */
    @JvmStatic
    @BindingAdapter("placeimageUrl")
    fun loadPlaceImage(view: ImageView, url: String?) {
        if (url != null&& url !="") {
            Picasso.get().load(url).placeholder(R.drawable.product_placeholder).into(view)
        } else {
            view.setBackgroundResource(R.drawable.product_placeholder)
        }
    }

    /**
     * Lets Kotlin call imageView.loadPlaceImage(url). The JvmName is needed because on the JVM
     * this extension would otherwise have the same signature, (ImageView, String), as the static
     * binding adapter above.
     */
    @JvmStatic
    @JvmName("loadPlaceImageExt")
    fun ImageView.loadPlaceImage(url: String?) = loadPlaceImage(this, url)

    /**
     * The value is a drawable resource id. Zero means no resource, so the view is left untouched.
     */
    @JvmStatic
    @BindingAdapter("loadDrawable")
    fun loadDrawable(view: ImageView, url: Int) {
        if (url != 0) {
            Picasso.get().load(url).placeholder(R.drawable.product_placeholder).into(view)
        }
    }

    fun showToast(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only builds the HUD; the caller must call show() and later dismiss() on the returned object.
     * Because it is not cancellable, the back button does not close it.
     */
    fun progressBar(activity: Activity, message: String): KProgressHUD {
        return KProgressHUD.create(activity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel(message)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
    }

    /**
     * Parses with the device's default locale and time zone, and returns epoch milliseconds. A
     * ParseException reaches the caller.
     */
    @Throws(ParseException::class)
    fun getTimeStamp(str_date: String, format: String): Long {
        val f = SimpleDateFormat(format)

        val d = f.parse(str_date)
        println("Today is " + d.time)

        return d.time
    }

    /**
     * Builds "fullname  comment", with only the comment in the accent color. For example, "Ann"
     * and "hi" give "Ann  hi", with indices 5 to 7 colored. The first part carries no span, so it
     * keeps the TextView's own style.
     */
    @JvmStatic
    @BindingAdapter("fullname", "comment")
    fun setSpannableText(view: TextView, fullname: String, comment: String) {

        val text = SpannableStringBuilder()

        val boldSpannable = SpannableString(fullname + "  ")

        text.append(boldSpannable)


        val normalSpannable = SpannableString(comment)
        val myColor: Int =
            ContextCompat.getColor(AppApplicationClass.getInstance()?.applicationContext!!, R.color.colorAccent)


        // The span uses the comment's own indices, 0 to its length. SpannableStringBuilder.append
        // shifts them to the comment's position in the joined text.
        normalSpannable.setSpan(ForegroundColorSpan(myColor), 0, comment.length, 0)

        text.append(normalSpannable)

        view.setText(text, TextView.BufferType.SPANNABLE)
    }

    /**
     * Reverse order of setSpannableText: the comment comes first and stays plain, and the name
     * follows in the accent color. It has no binding annotation, so code calls it directly.
     */
    fun setSpannableTextReplyTo( view: TextView, fullname: String, comment: String) {

        val text = SpannableStringBuilder()

        val boldSpannable = SpannableString(comment + "  ")

        text.append(boldSpannable)


        val normalSpannable = SpannableString(fullname)
        val myColor: Int =
            ContextCompat.getColor(AppApplicationClass.getInstance()?.applicationContext!!, R.color.colorAccent)


        normalSpannable.setSpan(ForegroundColorSpan(myColor), 0, fullname.length, 0)

        text.append(normalSpannable)

        view.setText(text, TextView.BufferType.SPANNABLE)
    }

    /**
     * Colors each run of "#" followed by letters, digits, underscore or hyphen. Matching stops at
     * any other character, so "#sale! now" colors only "#sale". Text without matches is shown
     * plain.
     */
    @JvmStatic
    @BindingAdapter("desc_hashtag")
    fun setHashTags(view: TextView, desc_hashtag: String) {
        val ss = SpannableString(desc_hashtag)

        val hashtagP = Pattern.compile("#([A-Za-z0-9_-]+)")
        val matcher = hashtagP.matcher(desc_hashtag)
        while (matcher.find()) {
            val myColor: Int =
                ContextCompat.getColor(
                    AppApplicationClass.getInstance()!!.applicationContext,
                    R.color.colorAccent
                )
            ss.setSpan(
                ForegroundColorSpan(myColor), matcher.start(), matcher.end(),
                0
            )
        }
        view.setText(ss, TextView.BufferType.SPANNABLE);
    }


    /**
     * Parses a UTC timestamp with milliseconds and a literal Z, then buckets the age (now minus
     * that time). Under 60 s gives seconds, under 60 min gives minutes, under 24 h gives hours, 1
     * to 6 days gives days, and 7 or more days gives an absolute date and time. Example: 90
     * minutes ago makes sec 5400, min 90 and h 1, so the result is "1 H ago". On a parse failure,
     * the error is logged and the text becomes empty.
     */
    @JvmStatic
    @BindingAdapter("getCreatedDate")
    fun convertServerTimeStamp(
        view: TextView,
        str_date: String,
    ): String {
        var TimeStamp = ""
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val convDate = sdf.parse(str_date)
            val currentDate: Date = Date()
            val diff: Long = currentDate.time - convDate.time
            val sec = TimeUnit.MILLISECONDS.toSeconds(diff)
            val min = TimeUnit.MILLISECONDS.toMinutes(diff)
            val h = TimeUnit.MILLISECONDS.toHours(diff)
            val d = TimeUnit.MILLISECONDS.toDays(diff)


            if (sec < 60) {
                TimeStamp = "$sec sec ago"
            } else if (min < 60) {
                TimeStamp = "$min min ago"
            } else if (h < 24) {
                TimeStamp = "$h H ago"
            } else if (d >= 7) {
                // These formatters use the device's default time zone, so the absolute date is
                // shown in local time.
                val dateFormat: SimpleDateFormat = SimpleDateFormat(DataNames.DATE_FORMATE_1)
                val dateFormat2: SimpleDateFormat = SimpleDateFormat(DataNames.TIME_FORMATE)
                TimeStamp = "${dateFormat.format(convDate)} at ${dateFormat2.format(convDate)}"
            } else if (d < 7) {
                TimeStamp = "$d days ago"
            }

        } catch (e: ParseException) {
            e.printStackTrace()
            Log.e("ConvTimeE", e.message!!)
        }

        view.text = TimeStamp

        return TimeStamp
    }

    /**
     * If parsing fails, str stays empty and the view still shows "Expires " with no date.
     */
    @JvmStatic
    @BindingAdapter("date")
    fun getDateFormate2(view: TextView, str_date: String): String {
        var str = ""
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        val dateFormat = SimpleDateFormat(DataNames.DATE_FORMATE_2)
        try {
            val convDate = sdf.parse(str_date)
            str = dateFormat.format(convDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        view.setText("Expires $str")
        return "Expires $str"
    }

    /**
     * Joins the date and time with a bullet. The ParseException is caught inside, so bad input
     * yields an empty string rather than an exception.
     */
    @JvmStatic
    @BindingAdapter("dateTime")
    @Throws(ParseException::class)
    fun getDateFormate3( view: TextView, dateTime: String
    ): String {
        var str = ""
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        val dateFormat = SimpleDateFormat(DataNames.DATE_FORMATE_5)
        val dateFormatTime = SimpleDateFormat(DataNames.TIME_FORMATE)
        try {
            val convDate = sdf.parse(dateTime)
            str = dateFormat.format(convDate)+ " \u2022 " + dateFormatTime.format(convDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        view.setText(str)
        return str
    }


    /**
     * The safe call means a null Prefs yields null. Otherwise the result is whatever getObject
     * returns for the stored user.
     */
    fun getLoggedUser(activity: Activity): UserData? {
        val prefs: Prefs? = Prefs.with(activity)
        return prefs?.getObject(DataNames.USER_DATA, UserData::class.java)
    }

    fun getLoggedUser(context: Context): UserData? {
        val prefs: Prefs? = Prefs.with(context)
        return prefs?.getObject(DataNames.USER_DATA, UserData::class.java)
    }

    /**
     * Clears all preferences, starts MainActivity, and only then finishes every activity in this
     * task with the same affinity. The new screen is therefore launched before the current stack
     * closes.
     */
    fun logout(activity: Activity) {
        Prefs.with(activity)?.removeAll()
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finishAffinity()
    }

    /**
     * Only clears preferences. Unlike the Activity overload, it does no navigation.
     */
    fun logout(context: Context) {
        Prefs.with(context)?.removeAll()
    }

    /**
     * Splits on single spaces only, so tabs and newlines stay inside words. Punctuation is kept
     * ("#sale!" gives "sale!"), a lone "#" gives an empty string, and duplicates are kept.
     * Example: "hi #a #b" gives [a, b].
     */
    fun getHashTagsFromString(str: String): ArrayList<String> {
        val hashTagString = arrayListOf<String>()
        val words = str.split(" ")
        for (i in 0 until words.size) {
            if (words[i].startsWith("#")) {
                hashTagString.add(words[i].removePrefix("#"))
            }
        }
        System.out.println("HAshTags" + hashTagString)
        return hashTagString
    }
    /**
     * A non-empty catname adds "..." after the title and is shown in the accent color. For
     * example, "Shoes" and "Fashion" give "Shoes...  Fashion". An empty catname gives just "Shoes
     * ".
     */
    @JvmStatic
    @BindingAdapter("title", "catname")
    fun setCatText(view: TextView, title: String, catname: String) {

        val text = SpannableStringBuilder()

        val boldSpannable = SpannableString((if (catname != "") "$title..." else title) + "  ")

        text.append(boldSpannable)


        val normalSpannable = SpannableString(catname)
        val myColor: Int =
            ContextCompat.getColor(AppApplicationClass.getInstance()?.applicationContext!!, R.color.colorAccent)


        normalSpannable.setSpan(ForegroundColorSpan(myColor), 0, catname.length, 0)

        text.append(normalSpannable)

        view.setText(text, TextView.BufferType.SPANNABLE)
    }


    /**
     * dateType must be an integer string, otherwise toInt throws NumberFormatException. A positive
     * value picks DATE_FORMATE_3, and zero or a negative value picks DATE_FORMATE_4. A parse
     * failure leaves the text empty.
     */
    @JvmStatic
    @BindingAdapter("dateandTimeSeparate", "dateType")
    @Throws(ParseException::class)
    fun getDateandTime(view: TextView, dateandTimeSeparate: String, dateType:String): String {
        var str = ""
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        var dateFormat : SimpleDateFormat
        if(dateType.toInt() > 0){
            dateFormat = SimpleDateFormat(DataNames.DATE_FORMATE_3)
        }else{
            dateFormat = SimpleDateFormat(DataNames.DATE_FORMATE_4)
        }

        try {
            val convDate = sdf.parse(dateandTimeSeparate)
            str = dateFormat.format(convDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        view.setText(str)
        return str
    }

    /**
     * Picks the unit by the string's digit count, not by its value. Four or five digits give
     * thousands, six or seven give lakhs, eight or more give crore, and anything shorter is shown
     * as is. Each result is rounded to one decimal. Example: "12345" becomes 12.345 × 10 = 123.45,
     * rounds to 123, and divided by 10 gives "12.3 K"; "5000" gives "5.0 K". toInt throws for
     * non-numeric text or values beyond Int range.
     */
    @JvmStatic
    @BindingAdapter("n")
    fun getNumbersInFormat(view: TextView, numberText: String): String {
        var checkLength = numberText.length

        var number = numberText.toInt()
        var unF: String



            if (checkLength >= 4 && checkLength < 6) { //thousands
                // 10 to the power 1 is 10. Multiplying by it before rounding and dividing after
                // keeps one decimal place.
                val power = 10.0.pow(1.0).toInt().toDouble()
                val myNum = number / 1000.0 * power
                Math.round(myNum)
                unF = (Math.round(myNum) / power).toString() + " " + units[0]
            } else if (checkLength > 5 && checkLength < 8)
            { //lakhs
                val power = 10.0.pow(1.0).toInt().toDouble()
                unF = (Math.round(number / 100000.0 * power) / power).toString() + " " + units[1]
            }  else if (checkLength>=8) { //crore
                val power = 10.0.pow(1.0).toInt().toDouble()
                unF = (Math.round(number / 1E7 * power) / power).toString() + " " + units[2]
            }
            else{
                unF = number.toString() + "";
            }

        view.setText(unF)
        return unF
    }

    /*Show a simple alert with an OK button */
    fun showAlert(title: String, message: String, context: Context) {

        // The dialog cannot be cancelled, so only OK closes it. The null listener on OK means
        // tapping it just dismisses the dialog.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        // Display a message on alert dialog
        builder.setMessage(message)

        // Set a positive button on alert dialog
        builder.setCancelable(false)
            .setPositiveButton(context.getString(R.string.ok), null)

        // Finally, make the alert dialog using builder
        val dialog: AlertDialog = builder.create()

        // Set the alert dialog title
        dialog.setTitle(context.getString(R.string.alert))

        // Display the alert dialog on app interface
        dialog.show()
    }

    /*Show Alert; on OK log out and open the given activity if any, then finish */
    fun showAlertLogout(
        message: String,
        context: Activity,
        intentActivity: Intent? = null,
    ) {
        // apply returns the non-null Intent, so the run block executes only when intentActivity is
        // null. In that case the activity just finishes and preferences are kept, with no logout.
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message).setCancelable(false)
            .setPositiveButton(context.getString(R.string.ok),
                DialogInterface.OnClickListener { dialog, id ->
                    intentActivity?.apply {
                        logout(context)
                        context.startActivity(this)
                        context.finish()
                    } ?: run {
                        context.finish()
                    }
                })
        val dialog: AlertDialog = builder.create()

        // Set the alert dialog title
        dialog.setTitle(context.getString(R.string.alert))
        dialog.show()
    }

    fun showAlertWithFinish(
        message: String,
        context: Activity,
        intentActivity: Intent? = null,
    ) {
        // Same flow as showAlertLogout, but preferences are never cleared.
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message).setCancelable(false)
            .setPositiveButton(context.getString(R.string.ok),
                DialogInterface.OnClickListener { dialog, id ->
                    intentActivity?.apply {
                        context.startActivity(this)
                        context.finish()
                    } ?: run {
                        context.finish()
                    }
                })
        val dialog: AlertDialog = builder.create()

        // Set the alert dialog title
        dialog.setTitle(context.getString(R.string.alert))
        dialog.show()
    }

    /**
     * Every branch and the default give the same request_cancellation string, so any status,
     * including unknown ones, returns it.
     */
    fun getTextAccordingToStatusForBuyer(
        status: String,
        context: Context,
    ): String {

        var curatedText = context.getString(R.string.request_cancellation)

        if (status.equals("1")) {
            curatedText = context.getString(R.string.request_cancellation)
        } else if (status.equals("2")) {
            curatedText = context.getString(R.string.request_cancellation)
        } else if (status.equals("1")) {
            curatedText = context.getString(R.string.request_cancellation)
        }

        return curatedText
    }

    /**
     * Index order matters: getNumbersInFormat uses 0 for thousands, 1 for lakhs and 2 for crore.
     */
    private val units = arrayOf("K", "L", "Cr")
    /**
     * Builds a new list of ten fixed entries on each call, so callers may change it freely. Names
     * are localized through the given context. The recharge entry reuses the latest icon.
     */
    fun getCategories(mContext :Context): ArrayList<CategoriesModel>
    {
        var data = arrayListOf<CategoriesModel>()

        data.add(CategoriesModel( name = mContext.getString(R.string.latest),drawable = R.drawable.ic_assets_latest))
        data.add(CategoriesModel( name = mContext.getString(R.string.trending),drawable = R.drawable.ic_asstes_trending))
        data.add(CategoriesModel( name = mContext.getString(R.string.featured),drawable = R.drawable.ic_assets_featured))
        data.add(CategoriesModel( name = mContext.getString(R.string.popoular),drawable = R.drawable.ic_assets_popular))
        data.add(CategoriesModel( name = mContext.getString(R.string.travel),drawable = R.drawable.ic_assets_travel))
        data.add(CategoriesModel( name = mContext.getString(R.string.recharge),drawable = R.drawable.ic_assets_latest))
        data.add(CategoriesModel( name = mContext.getString(R.string.food),drawable = R.drawable.ic_assets_food))
        data.add(CategoriesModel( name = mContext.getString(R.string.electronics),drawable = R.drawable.ic_assets_electronics))
        data.add(CategoriesModel( name = mContext.getString(R.string.fashion),drawable = R.drawable.ic_assets_fashion))
        data.add(CategoriesModel( name = mContext.getString(R.string.others),drawable = R.drawable.ic_asstes_other))

        return data
    }

    /**
     * Three slider entries, all with the same img1 drawable. Only their names differ.
     */
    fun getSlider(mContext :Context): ArrayList<CategoriesModel>
    {
        var data = arrayListOf<CategoriesModel>()

        data.add(CategoriesModel( name = mContext.getString(R.string.latest),drawable = R.drawable.img1))
        data.add(CategoriesModel( name = mContext.getString(R.string.fashion),drawable = R.drawable.img1))
        data.add(CategoriesModel( name = mContext.getString(R.string.others),drawable = R.drawable.img1))

        return data
    }
}
