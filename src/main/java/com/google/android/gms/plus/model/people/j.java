package com.google.android.gms.plus.model.people;

import com.google.android.gms.common.data.Freezable;

/**
 * A read-only field of a Person object, corresponding to the Person's image.
 */
public abstract interface j extends Freezable<Person.Image> {

    /**
     * Gets the URL of the person's image.
     *
     * @return a {@link String} containing the URL of the person's image.
     */
    public String getUrl();

    /**
     * Indicates whether the person has an image URL.
     *
     * @return true if the person has an image URL; false otherwise.
     */
    public boolean hasUrl();
}
