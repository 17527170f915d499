/*
 * Exchange record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel, the Parcel constructor and CREATOR work as one unit: CREATOR calls
 * the constructor, which must read the eleven fields in exactly the order and types writeToParcel
 * wrote them.
 */
package com.landator.network.center.entity.model.exchange

import android.os.Parcel
import android.os.Parcelable
import com.healthandfitness.android.luckysteps.R
import com.google.gson.annotations.SerializedName as b_2

data class ExchangeInfo(
    val id: Long,
    @b_2("gift_id")
    val giftId: Int,
    @b_2("type")
    val type: Int,
    @b_2("status")
    val status: Int,
    @b_2("cost_gcoin")
    val costGCoin: Long,
    @b_2("apply_time")
    val applyTime: Long,
    @b_2("audit_time")
    val auditTime: Long,
    @b_2("award")
    var award: String?,
    @b_2("value")
    var value: String?,
    @b_2("payment_type")
    val paymentType: Int,
    @b_2("reason")
    val reason: String?
) :Parcelable{
    /**
     * Reads in declaration order: Long, three Ints, three Longs, two nullable Strings, an Int, a
     * nullable String; any change must be mirrored in writeToParcel or fields shift.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    val bgResId: Int get() {
        // Only a type greater than WithdrawPaymentType.AwsCard.id gets the cash-card drawable;
        // that id and any lower value get the other withdraw icon.
        return if (type > WithdrawPaymentType.AwsCard.id) R.drawable.svg_withdraw_cash_card else R.drawable.svg_icon_withdraw_amazon
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(giftId)
        parcel.writeInt(type)
        parcel.writeInt(status)
        parcel.writeLong(costGCoin)
        parcel.writeLong(applyTime)
        parcel.writeLong(auditTime)
        parcel.writeString(award)
        parcel.writeString(value)
        parcel.writeInt(paymentType)
        parcel.writeString(reason)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExchangeInfo> {
        override fun createFromParcel(parcel: Parcel): ExchangeInfo {
            return ExchangeInfo(parcel)
        }

        override fun newArray(size: Int): Array<ExchangeInfo?> {
            return arrayOfNulls(size)
        }
    }

}
