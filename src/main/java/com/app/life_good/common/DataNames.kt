/*
 * Shared string constants: date and time patterns, keys for passing data between screens, and keys
 * for stored user session values.
 */
package com.app.life_good.common

class DataNames {

    companion object {
        const val UNAUTHORIZED = "unauthorized User"
        /**
         * Ends with an empty referer parameter, so callers append a referral code to build a share
         * link.
         */
        const val PLAYSTORE_LINK = "https://play.google.com/store/apps/details?id=com.app.life_good&referer="

        /**
         * Date patterns use java.text pattern letters; for example "dd MMM" yields "05 Mar".
         */
        val DATE_FORMATE_1 = "dd MMM"
        val DATE_FORMATE_5 = "EEE, MMM dd"
        val DATE_FORMATE_3 = "dd"
        val DATE_FORMATE_4 = "MMM"
        val DATE_FORMATE_2 = "dd-MM-yyyy"
        /**
         * Gives 12-hour time with a marker, such as "03:05 PM".
         */
        val TIME_FORMATE = "hh:mm a"

        val POST_DETAIL = "postDetail"
        val FILTERS_DATA = "filterData"
        val STORIES_DETAIL = "storiesDetail"
        val ID = "id"

        /**
         * These keys are var, so reassigning one changes where later reads and writes go.
         */
        var USER_DATA = "userData"
        var USER_POINT = "user_point"
        var UPLINE_CODE = "UPLINE_CODE"
        var POINTS = "POINTS"
        var NEW_TASK = "new_task"
        var INPROGRESS_TASK = "inprogress_task"
        var COMPLETED_TASK = "completed_task"

        var TODAY_TASK_ID = "TODAY_TASK_ID"
        var INPROGRESS_TASK_ID = "INPROGRESS_TASK_ID"

        var USER_ID = "user_id"
        var ACCESS_TOKEN = "accessToken"
        var VERSION_NAME = "versionName"
        var FIREBASE_TOKEN = "firebaseToken"
        var REFER_CODE = "REFER_CODE"
        var iSHOWNFIRST = "welcomeScreen"
        var WALLET_BALANCE = "WALLET_BALANCE"


    }
}
