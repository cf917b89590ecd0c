/*
 * Declares a BaseViewModel subclass that adds no members of its own.
 */
package com.syvedex.shop.viewmodel.home.combo

import com.syvedex.base.common.BaseViewModel

class ComboListViewModel : BaseViewModel()
