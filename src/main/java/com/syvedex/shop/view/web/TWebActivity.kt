/*
 * Declares an empty class in the web package, with no members.
 */
package com.syvedex.shop.view.web

class TWebActivity
