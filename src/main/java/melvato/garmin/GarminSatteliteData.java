package melvato.garmin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields, so nothing is written to a parcel.
 */
public class GarminSatteliteData implements Parcelable {

	public GarminSatteliteData() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

}
