/*
 * Creator for AntiTheftAction that reads nothing from the parcel, matching the empty
 * writeToParcel, and returns a new instance.
 */
package com.braverex.mobile.batman.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AntiTheftActionCreator implements Parcelable.Creator 
{
	@Override
	public AntiTheftAction createFromParcel(Parcel source) {
		AntiTheftAction action = new AntiTheftAction();
		return action;
	}

	@Override
	public AntiTheftAction[] newArray(int size) {
		return new AntiTheftAction[size];
	}
	
}
