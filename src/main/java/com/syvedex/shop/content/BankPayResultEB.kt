/*
 * Carries a single flag, true by default, about a bank payment result.
 */
package com.syvedex.shop.content

class BankPayResultEB(var change: Boolean = true)
