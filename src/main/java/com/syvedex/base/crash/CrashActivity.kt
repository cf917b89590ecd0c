package com.syvedex.base.crash

import android.app.Activity
import android.os.Bundle

class CrashActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With crash set to null, no layout is set and the screen stays empty.
        getCrashManager().crash?.bindActivity(this)?.onCreate(savedInstanceState)
    }
}
