// Stand-in for Google Play services' Person type; nothing calls its members. Not Google's code.
package com.google.android.gms.plus.model.people;

import com.google.android.gms.common.data.Freezable;

public interface Person extends Freezable<Person> {
	interface Image extends Freezable<Image> {
	}
}
