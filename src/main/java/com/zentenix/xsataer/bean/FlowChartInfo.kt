/*
 * Parcelable holder for a single name string, so it can be passed between components in an Intent
 * or Bundle. writeToParcel and the Parcel constructor must write and read the fields in the same
 * order.
 */
package com.zentenix.xsataer.bean

import android.os.Parcel
import android.os.Parcelable

class FlowChartInfo(name: String) : Parcelable {
    //【必须变量】传递参数 须使用var
    var name: String = name;

    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlowChartInfo> {
        override fun createFromParcel(parcel: Parcel): FlowChartInfo {
            return FlowChartInfo(parcel)
        }

        override fun newArray(size: Int): Array<FlowChartInfo?> {
            return arrayOfNulls(size)
        }
    }


}
