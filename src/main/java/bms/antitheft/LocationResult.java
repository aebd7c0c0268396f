package bms.antitheft;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location fix handed to ResponseLocationReceiver: who asked (clientType 1 by SMS, 2 from the
 * server), the kind of fix (locationType 1 GPS or network position, 2 cell), the position and
 * its accuracy, and the cell (mcc, mnc, lac, cid).
 */
public class LocationResult implements Parcelable {
	public int clientType;
	public int locationType;
	public String latitude;
	public String longitude;
	public String accuracy;
	public int mcc;
	public int mnc;
	public int lac;
	public int cid;

	public LocationResult() {
	}

	LocationResult(Parcel in) {
		clientType = in.readInt();
		locationType = in.readInt();
		latitude = in.readString();
		longitude = in.readString();
		accuracy = in.readString();
		mcc = in.readInt();
		mnc = in.readInt();
		lac = in.readInt();
		cid = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(clientType);
		out.writeInt(locationType);
		out.writeString(latitude);
		out.writeString(longitude);
		out.writeString(accuracy);
		out.writeInt(mcc);
		out.writeInt(mnc);
		out.writeInt(lac);
		out.writeInt(cid);
	}

	public static final Parcelable.Creator<LocationResult> CREATOR = new Parcelable.Creator<LocationResult>() {
		@Override
		public LocationResult createFromParcel(Parcel in) {
			return new LocationResult(in);
		}

		@Override
		public LocationResult[] newArray(int size) {
			return new LocationResult[size];
		}
	};
}
