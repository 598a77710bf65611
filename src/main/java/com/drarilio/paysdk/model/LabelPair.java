/*
 * Declares a class holding two private strings, label and hint, and no methods.
 */
package com.drarilio.paysdk.model;

public class LabelPair {
	private String label;
	private String hint;

}
