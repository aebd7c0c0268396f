/*
 * Parcelable value carrying an Account and a version number; writeToParcel hands the object to
 * z.a, and CREATOR is a z instance.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class hm$a implements SafeParcelable {
    public static final z CREATOR;
    final int a;
    public final Account b;

    /**
     * Chains through the private byte constructor, so the result has version 1 and a null account.
     */
    public hm$a() {
        this((byte) 0);
    }

    private hm$a(byte b) {
        this(1, null);
    }

    hm$a(int i, Account account) {
        this.a = i;
        this.b = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        z.a(this, parcel, i);
    }

    static {
        CREATOR = new z();
    }
}
