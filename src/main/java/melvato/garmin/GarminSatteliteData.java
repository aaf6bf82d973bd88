/*
 * Parcelable type with no state: writeToParcel writes nothing and CREATOR builds a fresh instance,
 * so a parcel round trip always yields an empty object.
 */
package melvato.garmin;

import android.os.Parcel;
import android.os.Parcelable;

public class GarminSatteliteData implements Parcelable {

	public GarminSatteliteData() {
	}

	@Override
	public int describeContents() {
		// No file descriptors are carried, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	/**
	 * Reads an instance back from a parcel, which holds nothing of it.
	 */
	public static final Parcelable.Creator<GarminSatteliteData> CREATOR = new Parcelable.Creator<GarminSatteliteData>() {
		@Override
		public GarminSatteliteData createFromParcel(Parcel source) {
			return new GarminSatteliteData();
		}

		@Override
		public GarminSatteliteData[] newArray(int size) {
			return new GarminSatteliteData[size];
		}
	};

}
