/*
 * Room row in searched_place that can also be passed as a Parcelable. The Parcel constructor reads
 * address, latitude, longitude and id in the same order that writeToParcel writes them, so the two
 * must change together.
 */
package com.syvetor.mobile.number.locationfinder.callerid.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "searched_place")
data class SearchPlaceEntity(
    val address: String?,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    @PrimaryKey(true)
    val id: Int = 0
) : Parcelable {

    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt()
    )

    /**
     * Takes the text before the first SPLIT marker, so "Cafe*+%/Main St" gives "Cafe". An address
     * with no marker comes back whole, and a null address gives an empty string.
     */
    val displayName: String
        get() = address?.split(SPLIT)?.get(0) ?: ""

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val SPLIT = "*+%/"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchPlaceEntity> {
            override fun createFromParcel(parcel: Parcel): SearchPlaceEntity = SearchPlaceEntity(parcel)

            override fun newArray(size: Int): Array<SearchPlaceEntity?> = arrayOfNulls(size)
        }
    }
}
