package f4;

import android.graphics.PointF;
import android.view.View;

import e4.j_2;

/**
 * Implements j_2 by delegating to b when set; otherwise a and c feed the static checks in g4.b_2.
 */
class a_2 implements j_2 {

    public PointF a;
    public j_2 b;
    public boolean c = true;

    // Uses the delegate when one is set, otherwise checks the view's scroll state
    @Override
    public boolean a(View content) {
        if (b != null) {
            return b.a(content);
        }
        return g4.b_2.b(content, a);
    }

    /**
     * Same delegate-first rule as a(View): a non-null b fully overrides the local check, so a and
     * c are ignored then.
     */
    @Override
    public boolean b(View content) {
        if (b != null) {
            return b.b(content);
        }
        return g4.b_2.a(content, a, c);
    }

}
