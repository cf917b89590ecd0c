/*
 * Switches between two child layouts and forwards its refresh and buy buttons to optional
 * callbacks. setEmptyState shows only emptyLayout, and setCarEmptyState shows only carLayout.
 * While a callback is null, its button does nothing.
 */
package com.syvedex.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.syvedex.base.extend.click
import com.syvedex.base.extend.hidden
import com.syvedex.base.extend.show
import com.syvedex.shop.R

class ShopStateView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflates first, because the lookups below search the inflated children.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_shop_state, this)

        this.emptyLayout = findViewById(R.id.shop_state_emptyLayout)
        this.carLayout = findViewById(R.id.shop_state_shopLayout)

        this.findViewById<View>(R.id.shop_state_refreshBtn).click {
            this.refreshClick?.invoke()
        }
        this.findViewById<View>(R.id.shop_state_toBuyBtn).click {
            this.buyClick?.invoke()
        }
    }

    private lateinit var emptyLayout: LinearLayout
    private lateinit var carLayout: LinearLayout
    var refreshClick: (() -> Unit)? = null
    /**
     * The JVM name avoids a clash with the generated setter of refreshClick, which has the same
     * signature.
     */
    @JvmName("setRefreshClickFun")
    fun setRefreshClick(callRefresh: () -> Unit) { refreshClick = callRefresh }
    var buyClick: (() -> Unit)? = null

    /**
     * Each state method sets both layouts, so the result does not depend on which state came
     * before.
     */
    fun setEmptyState() {
        this.emptyLayout.show()
        this.carLayout.hidden()
    }

    fun setCarEmptyState() {
        this.emptyLayout.hidden()
        this.carLayout.show()
    }

    fun setErrorState() {
    }

}
