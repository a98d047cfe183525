/*
 * Declares no methods; RiseNumberTextView keeps a field of this type, null by default.
 */
package com.zalterix.app.view;

public interface RiseNumberCallback {
}
