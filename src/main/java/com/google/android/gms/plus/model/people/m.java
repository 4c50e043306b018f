package com.google.android.gms.plus.model.people;

/**
 * Contains integer constants to represent the possible ordering of Person objects.
 */
public interface m
{

    /**
     * Results are sorted alphabetically.
     */
    public static final int ALPHABETICAL = 0;

    /**
     * Best order.
     */
    public static final int BEST = 1;
}
