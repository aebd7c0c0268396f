/*
 * Parcelable result pairing a Status with a List and a version number; writeToParcel hands the
 * object to aa.a, and CREATOR is an aa instance.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class hm$b implements SafeParcelable {
    public static final aa CREATOR;
    final int c;
    public Status a;
    public List b;

    /**
     * Sets only the version to 1; a and b stay null until assigned, which is possible because both
     * are public and not final.
     */
    public hm$b() {
        this.c = 1;
    }

    hm$b(int i, Status status, List list) {
        this.c = i;
        this.a = status;
        this.b = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        aa.a(this, parcel, i);
    }

    static {
        CREATOR = new aa();
    }
}
