/*
 * Empty Serializable class whose serialVersionUID is fixed at 1.
 */
package com.drarilio.paysdk.model;

import java.io.Serializable;

public class SerialMarker implements Serializable {
	private static final long serialVersionUID = 1L;
}
