/*
 * Carries a report with optional customer and professional names, four text sections and two
 * optional flags, and flattens it into an Android Parcel and rebuilds it from one. writeToParcel
 * and the Parcel constructor walk the fields in one fixed order, so a Parcel written by one can be
 * read by the other. Customer and Professional are written inline inside the report's parcel
 * behind an int presence flag, and each is read back through its own CREATOR.
 */
package com.norrorex.chat.domain.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import android.annotation.SuppressLint

@Keep
@SuppressLint("ParcelCreator")
data class Report(
    val uuid: String?,
    val customer: Customer?,
    val professional: Professional?,
    val created_at: String?,
    val subjective_data: String?,
    val objective_data: String?,
    val analysis: String?,
    val plan: String?,
    val is_public: Boolean?,
    val download_available: Boolean?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Customer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Professional.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * The order of fields here must match the Parcel constructor exactly, because moving or
     * dropping one write shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        // The nested object is written right after its flag, so the constructor can call
        // Customer.CREATOR at the same position in the parcel.
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
        if (professional == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            professional.writeToParcel(parcel, flags)
        }
        parcel.writeString(created_at)
        parcel.writeString(subjective_data)
        parcel.writeString(objective_data)
        parcel.writeString(analysis)
        parcel.writeString(plan)
        // A Boolean? takes one or two ints: null writes 0, false writes 1 then 0, and true writes
        // 1 then 1.
        if (is_public == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_public) 1 else 0)
        }
        if (download_available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (download_available) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    @SuppressLint("ParcelCreator")
    data class Customer(
        val name: String

    ) : Parcelable {
        /**
         * Reads the single string written by writeToParcel, and the !! throws if that slot held
         * null, which writeToParcel never writes there because name is non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Customer> {
            /**
             * Accepts a nullable Parcel to match the interface, but asserts that it is present
             * before reading.
             */
            override fun createFromParcel(parcel: Parcel?): Customer {
                return Customer(parcel!!)
            }

            override fun newArray(size: Int): Array<Customer?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    @SuppressLint("ParcelCreator")
    data class Professional(
        val name: String

    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Professional> {
            override fun createFromParcel(parcel: Parcel?): Professional {
                return Professional(parcel!!)
            }

            override fun newArray(size: Int): Array<Professional?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Lets Android rebuild Report instances and arrays, and newArray returns null slots for the
     * caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<Report> {
        override fun createFromParcel(parcel: Parcel): Report {
            return Report(parcel)
        }

        override fun newArray(size: Int): Array<Report?> {
            return arrayOfNulls(size)
        }
    }
}
