/*
 * Price holds one price entry that Gson fills from JSON through the serialized names, and that can
 * be passed between Android components as a Parcelable. writeToParcel writes the nineteen fields
 * in constructor order, and Creator.createFromParcel reads them back in that same order straight
 * into the constructor. A Parcel carries no field names, so the write and read sequences must stay
 * aligned whenever a field is added or moved.
 */
package com.dorrator.sdk.user.repository

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, and recurring_amount is the only one not held as a String, which is why
 * it alone gets special handling in the Parcel.
 */
data class Price(
	@SerializedName("price_id")
	var price_id			: String?,

	@SerializedName("amount")
	var amount				: String?,

	@SerializedName("recurring_amount")
	var recurring_amount	: Float?,

	@SerializedName("frequency")
	var frequency			: String?,

	@SerializedName("trial_days")
	var trial_days			: String?,

	@SerializedName("msrp")
	var msrp				: String?,

	@SerializedName("currency")
	var currency			: String?,

	@SerializedName("visible")
	var visible				: String?,

	@SerializedName("title")
	var title			: String?,

	@SerializedName("duration")
	var duration		: String?,

	@SerializedName("description")
	var description		: String?,

	@SerializedName("discount")
	var discount		: String?,

	@SerializedName("discount_type")
	var discount_type	: String?,

	@SerializedName("compare_at_price")
	var compare_at_price: String?,

	@SerializedName("pricing_type")
	var pricing_type	: String?,

	@SerializedName("button_text")
	var button_text		: String?,

	@SerializedName("name")
	var name			: String?,

	@SerializedName("external_mapping_id")
	var external_mapping_id	: String?,

	@SerializedName("src_system")
	var src_system		: String?

): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(price_id)
		parcel.writeString(amount)
		// presence flag for the nullable recurring amount
		if (recurring_amount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The !! is needed because recurring_amount is a mutable property, so Kotlin will not
			// smart-cast it after the null check above.
			parcel.writeFloat(recurring_amount!!)
		}
		parcel.writeString(frequency)
		parcel.writeString(trial_days)
		parcel.writeString(msrp)
		parcel.writeString(currency)
		parcel.writeString(visible)
		parcel.writeString(title)
		parcel.writeString(duration)
		parcel.writeString(description)
		parcel.writeString(discount)
		parcel.writeString(discount_type)
		parcel.writeString(compare_at_price)
		parcel.writeString(pricing_type)
		parcel.writeString(button_text)
		parcel.writeString(name)
		parcel.writeString(external_mapping_id)
		parcel.writeString(src_system)
	}

	/**
	 * Returning 0 declares that the parcelled contents hold no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Price> {
		/**
		 * The third argument mirrors the presence flag: a written 0 gives null, while a written 1
		 * followed by 9.99f reads back 9.99f.
		 */
		override fun createFromParcel(parcel: Parcel): Price {
			return Price(
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readFloat(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Price?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Price> = Creator()
	}
}
