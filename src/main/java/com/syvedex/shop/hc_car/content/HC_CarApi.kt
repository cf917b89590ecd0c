/*
 * Interface with no members, so an implementation has nothing to provide.
 */
package com.syvedex.shop.hc_car.content

interface HC_CarApi {
}
