/*
 * Singleton object with no members; referencing it only initialises it.
 */
package com.syvedex.shop.hc_car.content

object HC_CarURL {
}
