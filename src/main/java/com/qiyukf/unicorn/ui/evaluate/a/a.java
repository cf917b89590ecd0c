/*
 * Drives an evaluation entry for one session inside a Fragment. Registered TextViews get their
 * enabled state, star drawable and label from the int state e. A click runs a chain of checks and
 * then hands the evaluation to one of three places: the EvaluationApi listener, d.b().e().b, or a
 * new b object kept in d_3. Callers set the session through the constructor or a(String), add
 * views with a(TextView), then call a(boolean) or b() to reload e and redraw. access$15800 sends
 * the chosen values through d.b().e().a with an a$2 callback.
 */
package com.qiyukf.unicorn.ui.evaluate.a;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.k;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.evaluation.EvaluationApi;
import com.qiyukf.unicorn.api.evaluation.entry.EvaluationOpenEntry;
import com.qiyukf.unicorn.d.c;
import com.qiyukf.unicorn.g.l;
import com.qiyukf.unicorn.h.a.c.e;
import com.qiyukf.unicorn.h.a.f.s;
import com.qiyukf.unicorn.k.d;
import com.qiyukf.unicorn.n.f_2;
import com.qiyukf.unicorn.n.o;
import com.qiyukf.unicorn.n.t;
import com.qiyukf.unicorn.ui.evaluate.b;

import java.util.ArrayList;
import java.util.List;

public final class a {

    /**
     * Host fragment; a() returns early without it, and it supplies the resources, context and
     * activity used below.
     */
    Fragment a_4;

    /**
     * Loaded from c.n(b) only while c_3 is true, otherwise 0; a() rejects every click while it is
     * 0, and c() picks icon and label from it.
     */
    private int e = 0;
    String b;
    /**
     * Created on the first a(TextView) call; the same view added twice is updated twice.
     */
    private List<TextView> f;
    /**
     * Last accepted click time in milliseconds; starting at 0 lets the first click pass.
     */
    private long g = 0L;
    private boolean c_3;

    b d_3;

    public a(Fragment fragment, String sessionId) {
        this.a_4 = fragment;
        this.b = sessionId;
    }

    public final void a(String sessionId) {
        this.b = sessionId;
    }

    public final void a(TextView textView) {
        if (f == null) {
            f = new ArrayList<>();
        }

        f.add(textView);
    }

    public final void a() {
        // Ignores clicks that come less than a second after the previous one.
        if (System.currentTimeMillis() - g < 1000L) {
            return;
        }
        // Recorded before the remaining checks, so a click that fails them still blocks clicks for
        // the next second.
        g = System.currentTimeMillis();

        if (a_4 == null) {
            return;
        }

        if (d.b() == null || d.b().e() == null) {
            o.b(R.string.ysf_state_cannot_evaluation);
            return;
        }

        d.b();
        e evaluation = com.qiyukf.unicorn.k.a.b(b);
        // With e equal to 2, evaluation.i() must also be true; e equal to 0 is always rejected.
        if (evaluation == null || e == 0 || (e == 2 && !evaluation.i())) {
            o.b(R.string.ysf_state_cannot_evaluation);
            return;
        }

        f_2.a(a_4);

        // When d.b().d(b) has g equal to 1, the closed-session check is skipped; otherwise the
        // session needs sessionInfo.f, or a non-null j(b) with k(b) false.
        boolean isFromKefu = d.b().d(b) != null
                && d.b().d(b).g == 1;
        if (!isFromKefu) {
            l sessionInfo = d.b().b(b);
            boolean isBlackRemove = sessionInfo != null && sessionInfo.f;
            if (!isBlackRemove
                    && !(d.b().j(b) != null && !d.b().k(b))) {
                o.b(R.string.ysf_session_close_cannot_evaluation);
                return;
            }
        }

        // With e equal to 2, the message found by k.b(c.o(b)) must carry an s attachment, which
        // fills remark, source and session id in the listener entry.
        if (e == 2) {
            IMMessage message = k.b(c.o(b));
            s attachment = null;
            if (message != null && message.getAttachment() instanceof s) {
                attachment = (s) message.getAttachment();
            }
            if (attachment == null) {
                o.b(R.string.ysf_state_cannot_evaluation);
                return;
            }

            // evaluation.c() equal to 2 goes to the EvaluationApi listener, or to the
            // ysf_custom_evaluation_page prompt when none is set; either way this branch returns
            // here.
            if (evaluation.c() == 2) {
                if (EvaluationApi.getInstance().getOnEvaluationEventListener() != null) {
                    EvaluationOpenEntry evaluationOpenEntry = new EvaluationOpenEntry();
                    evaluationOpenEntry.setEvaluatorScenes(1);
                    evaluationOpenEntry.setExchange(message.getSessionId());
                    evaluationOpenEntry.setLastRemark(attachment.e());
                    evaluationOpenEntry.setLastSource(attachment.c());
                    evaluationOpenEntry.setSessionId(attachment.d());
                    evaluationOpenEntry.setEvaluationEntryList(evaluation.k());
                    evaluationOpenEntry.setTitle(evaluation.e());
                    evaluationOpenEntry.setType(evaluation.d());
                    evaluationOpenEntry.setResolvedEnabled(evaluation.f());
                    evaluationOpenEntry.setResolvedRequired(evaluation.g());
                    EvaluationApi.getInstance().getOnEvaluationEventListener().onEvaluationMessageClick(evaluationOpenEntry, a_4.getActivity());
                } else {
                    o.b(R.string.ysf_custom_evaluation_page);
                }
                return;
            }

            d.b().e().b(a_4.getActivity(), message);
        } else if (evaluation.c() == 2) {
            if (EvaluationApi.getInstance().getOnEvaluationEventListener() != null) {
                EvaluationOpenEntry evaluationOpenEntry = new EvaluationOpenEntry();
                evaluationOpenEntry.setEvaluatorScenes(1);
                evaluationOpenEntry.setEvaluationEntryList(evaluation.k());
                evaluationOpenEntry.setType(evaluation.d());
                evaluationOpenEntry.setTitle(evaluation.e());
                evaluationOpenEntry.setExchange(b);
                evaluationOpenEntry.setSessionId(c.j(b));
                evaluationOpenEntry.setResolvedEnabled(evaluation.f());
                evaluationOpenEntry.setResolvedRequired(evaluation.g());
                EvaluationApi.getInstance().getOnEvaluationEventListener().onEvaluationMessageClick(evaluationOpenEntry, a_4.getActivity());
            } else {
                o.b(R.string.ysf_custom_evaluation_page);
            }
        } else if (a_4 != null) {
            // Stored in d_3 so that access$15800 and the a$2 callback can reach it later.
            d_3 = new b(a_4.getContext(), b, 1);
            d_3.setCanceledOnTouchOutside(false);
            d_3.a(new a$1(this));
            d_3.show();
        }
    }

    /**
     * Changes only the flag; b() then reloads e and redraws the registered views.
     */
    public final void a(boolean enable) {
        this.c_3 = enable;
        b();
    }

    /**
     * Call this again after a(String), so that e and the views follow the new session.
     */
    public final void b() {
        if (c_3) {
            e = c.n(b);
        } else {
            e = 0;
        }
        c();
    }

    private void c() {
        if (f == null) {
            return;
        }

        for (TextView textView : f) {
            // This first pass runs even when a_4 is null; the loop below stops at its first view
            // in that case.
            t.a(textView, e != 0);
        }

        for (int i = 0; i < f.size(); i++) {
            TextView targetView = f.get(i);
            if (a_4 == null) {
                return;
            }
            Drawable drawable;
            if (e == 2) {
                drawable = a_4.getResources().getDrawable(R.drawable.ysf_ic_evaluator_star_select);
                targetView.setText(R.string.ysf_already_evaluation_str);
            } else if (e == 0) {
                drawable = a_4.getResources().getDrawable(R.drawable.ysf_evaluation_star_complete_dark);
                targetView.setText(R.string.ysf_evaluation);
            } else {
                drawable = a_4.getResources().getDrawable(R.drawable.ysf_evaluation_star_enabled_dark1);
                targetView.setText(R.string.ysf_evaluation);
            }
            // Width and height both come from l.a(20.0F); setCompoundDrawables draws only within
            // bounds that are already set.
            drawable.setBounds(0, 0, com.qiyukf.unicorn.n.l.a(20.0F), com.qiyukf.unicorn.n.l.a(20.0F));
            targetView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    static b access$15600(a controller) {
        controller.d_3 = null;
        return null;
    }

    /**
     * Before the request it calls d_3.a(false) and b(true), so d_3 must be set whenever a_4 is
     * present. The request takes text before list, the reverse of this method's parameter order.
     */
    static void access$15800(a controller, int value, List list, String text, int extra) {
        if (controller.a_4 != null) {
            controller.d_3.a(false);
            controller.d_3.b(true);
            d.b().e().a(controller.b, value, text, list, extra, new a$2(controller));
        }
    }
}
