/*
 * Carries one settings row, made of a type code, a name and a display extra, and can pass through
 * Android parcels.
 */
package com.valberix.project.profile

import android.os.Parcel
import android.os.Parcelable

data class SettingItem(val type: Int = 0, val name: String? = "") : Parcelable {

  /**
   * This field is not written to the parcel, so an unparcelled copy always has an empty extra.
   */
  var extra: String = ""

  /**
   * Reads fields in the order writeToParcel writes them; both must change together.
   */
  constructor(source: Parcel) : this(
      source.readInt(),
      source.readString()
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeInt(type)
    writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SettingItem> = object : Parcelable.Creator<SettingItem> {
      override fun createFromParcel(source: Parcel): SettingItem = SettingItem(source)
      override fun newArray(size: Int): Array<SettingItem?> = arrayOfNulls(size)
    }
  }
}
