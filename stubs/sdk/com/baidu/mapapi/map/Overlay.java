/*
 * Stand-in for the Baidu map SDK (a map renderer; nothing is drawn or fetched): something shown on the map.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
