/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.drarilio.paysdk.model;

public class EmptyDataHolder {
}
