/*
 * Holds a server's update-check answer, mapped from JSON field names by Gson, and carries it
 * between Android components as a Parcelable. The helper methods turn the numeric fields into
 * decisions. They say whether the installed build is older than the offered one and how strongly
 * to prompt.
 */
package com.velteZa.lucky.model

import android.os.Parcel
import android.os.Parcelable
import ui.insets.AppInfo
import app.AppConfig
import com.google.gson.annotations.SerializedName as JsonName

data class CheckVersionInfo(@JsonName("remind_type") val reminderType: Int,
                            @JsonName("force_update") val forceUpdate: Int,
                            @JsonName("update_method") val updateMethod: Int,
                            @JsonName("download_url") val downloadUrl: String?,
                            @JsonName("redirect_url") val directUrl: String?,
                            @JsonName("title") val title: String?,
                            @JsonName("content") val content: String?,
                            @JsonName("client_version") val version: String?,
                            @JsonName("app_version") val versionCode: Int
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift every later value.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(reminderType)
            writeInt(forceUpdate)
            writeInt(updateMethod)
            writeString(downloadUrl)
            writeString(directUrl)
            writeString(title)
            writeString(content)
            writeString(version)
            writeInt(versionCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CheckVersionInfo> {
        // 不强制
        const val FORCE_TYPE_NONE = 0

        // 强制，全屏提醒
        const val FORCE_TYPE_FULL = 1

        // 强制，半屏提醒
        const val FORCE_TYPE_HALF = 2

        const val UPDATE_TYPE_GP = 1

        const val UPDATE_TYPE_APP = 2

        override fun createFromParcel(parcel: Parcel): CheckVersionInfo {
            return CheckVersionInfo(parcel)
        }

        override fun newArray(size: Int): Array<CheckVersionInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 是否应该推荐更新
     */
    fun hasNewVersion(): Boolean {
        // Compares the installed version code with versionCode: installed 41 and offered 42 gives
        // true, and an equal code gives false.
        return AppInfo.getVersionCode(AppConfig.instance.applicationContext) < versionCode
    }

    /**
     * 是否必需更新
     */
    fun isForce(): Boolean {
        // A forceUpdate value outside 0–2 makes both isForce and isNotForce return false.
        return forceUpdate == FORCE_TYPE_FULL || forceUpdate == FORCE_TYPE_HALF
    }

    /**
     * True for the full-screen force only; the half-screen force returns false here.
     */
    fun isFullForce() = forceUpdate == FORCE_TYPE_FULL

    /**
     * 不是必需更新
     */
    fun isNotForce(): Boolean = forceUpdate == FORCE_TYPE_NONE
}
