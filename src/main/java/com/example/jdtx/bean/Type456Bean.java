/*
 * Last level of the category tree; it adds nothing to Type1Bean.
 */
package com.example.jdtx.bean;

public class Type456Bean extends Type1Bean {
}
