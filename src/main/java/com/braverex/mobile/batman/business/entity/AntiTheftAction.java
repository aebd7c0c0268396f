/*
 * Parcelable action with no fields: writeToParcel writes nothing, and CREATOR rebuilds a new,
 * empty instance.
 */
package com.braverex.mobile.batman.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.braverex.mobile.batman.base.BaseAction;

public class AntiTheftAction extends BaseAction implements Parcelable {
	
	public static final Parcelable.Creator CREATOR = new AntiTheftActionCreator();
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}
}
