/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.jaldetix.utils;

public class LibOrderUtils {
}
