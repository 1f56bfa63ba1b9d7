/*
 * Carries a user's account data (user records, wallet, offers, tasks, coupons, deals, activity,
 * and wallet and recharge history) as one object that Gson fills from JSON and that Android can
 * pass between components as a Parcelable. writeToParcel emits every field in one fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always change
 * together. Each nullable object or list is preceded by an int flag, 1 for present and 0 for null,
 * and each present list is also preceded by its size.
 */
package com.app.life_good.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Properties annotated with SerializedName take their JSON key from the annotation; the rest, such
 * as user_detail, Wallet_amount and Recharge_history, use the property name itself, so renaming
 * them changes the key Gson expects.
 */
data class MyAccountData(

    var user_detail: UserData? = null,
    var data: UserData? = null,
    var Wallet_amount : WalletModel? = null,
    @SerializedName("View_Offer") var view_Offer : ArrayList<OfferModel>? = null,
    @SerializedName("Total_Task") var total_Task : ArrayList<TaskModelData>? = null,
    @SerializedName("Progress_task") var progress_task : ArrayList<TaskModelData>? =null,
    @SerializedName("Completed_task") var completed_task : ArrayList<TaskModelData>? = null,
    @SerializedName("Used_Coupon") var used_Coupon : ArrayList<CouponData>? = null,
    @SerializedName("View_Deal") var view_Deal : ArrayList<DealsData>? = null,
    @SerializedName("Today_Activity") var today_Activity : ArrayList<TodayActivityModel>? = null,
    @SerializedName("Wallet_History") var wallet_History : ArrayList<WalletModel>? = null,
    var Recharge_history : ArrayList<RechargeDetails>? = null,
    var type : String? = null
): Parcelable {
    /**
     * Android locates a Parcelable's creator through a static field named CREATOR, and naming the
     * companion object this way supplies that field.
     */
    companion object CREATOR : Parcelable.Creator<MyAccountData> {
        override fun createFromParcel(parcel: Parcel): MyAccountData {
            // Kotlin evaluates named arguments in the order written here, not in the constructor's
            // declaration order, so this listing is what fixes the read sequence; it must mirror
            // writeToParcel, or every later read shifts and yields wrong values or an exception.
            return MyAccountData(
                user_detail = if(parcel.readInt()!=0) UserData.createFromParcel(parcel) else null,
                data = if(parcel.readInt()!=0) UserData.createFromParcel(parcel) else null,
                Wallet_amount = parcel.readParcelable(MyAccountData::class.java.classLoader),
                view_Offer = if (parcel.readInt() != 0)ArrayList<OfferModel>().apply {
                    // The range end is read once, before the first add, so this int is the size
                    // written by writeToParcel; offers are rebuilt through
                    // OfferModel.createFromParcel because they were written with writeToParcel and
                    // carry no class-name header.
                    for(i in 0 until parcel.readInt()){
                        add(OfferModel.createFromParcel(parcel))
                    }
                } else null,
                total_Task = if (parcel.readInt() != 0)ArrayList<TaskModelData>().apply {
                    for(i in 0 until parcel.readInt()){
                        // readParcelable expects the class-name header that writeParcelable wrote,
                        // and resolves it with this class's loader; the same pattern repeats for
                        // every list below.
                        add(parcel.readParcelable(MyAccountData::class.java.classLoader)!!)
                    }
                } else null,
                progress_task = if (parcel.readInt() != 0)ArrayList<TaskModelData>().apply {
                    for(i in 0 until parcel.readInt()){
                        add(parcel.readParcelable(MyAccountData::class.java.classLoader)!!)
                    }
                } else null,
                completed_task = if (parcel.readInt() != 0)ArrayList<TaskModelData>().apply {
                    for(i in 0 until parcel.readInt()){
                        add(parcel.readParcelable(MyAccountData::class.java.classLoader)!!)
                    }
                } else null,
                used_Coupon = if (parcel.readInt() != 0)ArrayList<CouponData>().apply {
                    for(i in 0 until parcel.readInt()){
                        add(parcel.readParcelable(MyAccountData::class.java.classLoader)!!)
                    }
                } else null,
                view_Deal = if (parcel.readInt() != 0)ArrayList<DealsData>().apply {
                    for(i in 0 until parcel.readInt()){
                        add(parcel.readParcelable(MyAccountData::class.java.classLoader)!!)
                    }
                } else null,
                today_Activity = if (parcel.readInt() != 0)ArrayList<TodayActivityModel>().apply {
                    for(i in 0 until parcel.readInt()){
                        add(parcel.readParcelable(MyAccountData::class.java.classLoader)!!)
                    }
                } else null,
                wallet_History = if (parcel.readInt() != 0)ArrayList<WalletModel>().apply {
                    for(i in 0 until parcel.readInt()){
                        add(parcel.readParcelable(MyAccountData::class.java.classLoader)!!)
                    }
                } else null,
                Recharge_history = if (parcel.readInt() != 0) ArrayList<RechargeDetails>().apply {
                    for(i in 0 until parcel.readInt()){
                        add(parcel.readParcelable(MyAccountData::class.java.classLoader)!!)
                    }
                } else null,
                type = parcel.readString()

            )
        }
        /**
         * Used by the framework to size arrays of this type; every slot starts null.
         */
        override fun newArray(size: Int): Array<MyAccountData?> {
            return arrayOfNulls(size)
        }
    }



    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with only two offers set, this writes 0, 0, a null marker for Wallet_amount, then
     * 1, 2 and both offers, then eight 0 flags, then type. An empty list writes 1 and 0, and it
     * reads back as an empty list rather than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (user_detail!=null){
                writeInt(1)
                // Written without a class header, so createFromParcel must call
                // UserData.createFromParcel directly.
                user_detail!!.writeToParcel(dest,0)
            }else{
                writeInt(0)
            }

            if (data!=null){
                writeInt(1)
                data!!.writeToParcel(dest,0)
            }else{
                writeInt(0)
            }
            // writeParcelable handles null itself, so no presence flag is written here.
            writeParcelable(Wallet_amount,flags)
            if (view_Offer!= null){
                writeInt(1)
                writeInt(view_Offer!!.size)
                view_Offer!!.forEach {
                    it.writeToParcel(dest,0)
                }
            }else{
                writeInt(0)
            }
            if (total_Task!= null){
                writeInt(1)
                writeInt(total_Task!!.size)
                total_Task!!.forEach {
                    // Each element carries its own class name, which readParcelable in
                    // createFromParcel matches.
                    writeParcelable(it,flags)
                }
            }else{
                writeInt(0)
            }
            if (progress_task!= null){
                writeInt(1)
                writeInt(progress_task!!.size)
                progress_task!!.forEach {
                    writeParcelable(it,flags)
                }
            }else{
                writeInt(0)
            }
            if (completed_task!= null){
                writeInt(1)
                writeInt(completed_task!!.size)
                completed_task!!.forEach {
                    writeParcelable(it,flags)
                }
            }else{
                writeInt(0)
            }
            if (used_Coupon!= null){
                writeInt(1)
                writeInt(used_Coupon!!.size)
                used_Coupon!!.forEach {
                    writeParcelable(it,flags)
                }
            }else{
                writeInt(0)
            }
            if (view_Deal!= null){
                writeInt(1)
                writeInt(view_Deal!!.size)
                view_Deal!!.forEach {
                    writeParcelable(it,flags)
                }
            }else{
                writeInt(0)
            }
            if (today_Activity!= null){
                writeInt(1)
                writeInt(today_Activity!!.size)
                today_Activity!!.forEach {
                    writeParcelable(it,flags)
                }
            }else{
                writeInt(0)
            }
            if (wallet_History!= null){
                writeInt(1)
                writeInt(wallet_History!!.size)
                wallet_History!!.forEach {
                    writeParcelable(it,flags)
                }
            }else{
                writeInt(0)
            }
            if (Recharge_history!= null){
                writeInt(1)
                writeInt(Recharge_history!!.size)
                Recharge_history!!.forEach {
                    writeParcelable(it,flags)
                }
            }else{
                writeInt(0)
            }
            // Last field; writeString accepts null, and readString returns it as null.
            writeString(type)
        }
    }
}
