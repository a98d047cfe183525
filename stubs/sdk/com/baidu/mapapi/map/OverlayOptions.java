/*
 * Stand-in for the Baidu map SDK (a map renderer; nothing is drawn or fetched): what an overlay is made from.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

	abstract Overlay create();
}
