package com.eltatra.cersaie;

/**
 * The type of LocationDetails' imageurl field, which nothing reads or sets.
 */
public class ImageUrl {
}
