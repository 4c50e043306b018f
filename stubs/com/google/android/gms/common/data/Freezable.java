// Stand-in for Google Play services' Freezable type; nothing calls its members. Not Google's code.
package com.google.android.gms.common.data;

public interface Freezable<T> {
}
