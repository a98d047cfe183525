/*
 * Empty final class that declares no fields, constructors or methods.
 */
package com.zalterix.app;

public final class AppConstants {

}
