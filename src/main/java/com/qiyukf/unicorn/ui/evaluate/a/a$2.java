/*
 * Callback for the request sent by a.access$15800; it updates the controller's d_3 field according
 * to the result code it receives.
 */
package com.qiyukf.unicorn.ui.evaluate.a;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.n.o;

final class a$2 extends RequestCallbackWrapper {
    final a val$a;

    a$2(a controller) {
        this.val$a = controller;
    }

    @Override
    public final void onResult(int code, Object result, Throwable exception) {
        if (code == 200 && val$a.d_3 != null) {
            val$a.d_3.cancel();
            val$a.d_3 = null;
        } else if ((code != 200) && val$a.d_3 != null && val$a.d_3.isShowing()) {
            val$a.d_3.a(true);
            val$a.d_3.b(false);
            o.a(val$a.a_4.getString(R.string.ysf_network_error));
        }
    }
}
