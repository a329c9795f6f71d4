/*
 * Empty interface: it declares no constants and no methods.
 */
package com.welsaza.constants;

public interface Constant {
}
