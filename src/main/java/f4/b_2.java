package f4;

import androidx.annotation.NonNull;

import b4.c_2;
import b4.d_2;

import e4.f_2;

/**
 * No-op implementation of f_2: every callback is empty, so a subclass can override only the events
 * it needs.
 */
public class b_2 implements f_2 {

    @Override
    public void E0(c_2 header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void H(d_2 footer, int offset, int footerHeight) {

    }

    @Override
    public void J0(c_2 header, int oldState, int newState) {

    }

    @Override
    public void P0(d_2 footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void R(d_2 footer, boolean success) {

    }

    /**
     * Empty on purpose; overriding this or onRefresh adds behaviour without touching the other
     * callbacks.
     */
    @Override
    public void i(@NonNull b4.f_2 refreshLayout) {

    }

    @Override
    public void j(@NonNull b4.f_2 refreshLayout, @NonNull c4.b_2 oldState, @NonNull c4.b_2 newState) {

    }

    @Override
    public void k0(c_2 header, int headerHeight, int extendHeight) {

    }

    @Override
    public void l(d_2 footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onRefresh(@NonNull b4.f_2 refreshLayout) {

    }

    @Override
    public void y(c_2 header, boolean success) {

    }
}
