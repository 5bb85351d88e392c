/*
 * Gives null-safe access to a TitleBar that the implementer returns, and doubles as its click
 * listener. Every accessor rechecks getTitleBar(). When the bar is absent, setters do nothing,
 * icon getters return null and title getters return an empty string. findTitleBar searches a view
 * tree for the first TitleBar, which an implementer can use as its getTitleBar() result.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hjq.bar.TitleBar;

import com.hjq.bar.OnTitleBarListener;

public interface TitleBarHelper extends OnTitleBarListener {

    @Nullable
    TitleBar getTitleBar();

    @Nullable
    default Drawable getLeftIcon() {
        // getTitleBar() is called again after the null check, so it must return the same bar on
        // consecutive calls.
        if (getTitleBar() != null) {
            return getTitleBar().getLeftIcon();
        }
        return null;
    }

    default void setLeftIcon(Drawable drawable){
        if(getTitleBar()!=null){
            getTitleBar().setLeftIcon(drawable);
        }
    }

    @Nullable
    default Drawable getRightIcon() {
        if (getTitleBar() != null) {
            return getTitleBar().getRightIcon();
        }
        return null;
    }

    default void setRightIcon(Drawable drawable){
        if(getTitleBar()!=null){
            getTitleBar().setRightIcon(drawable);
        }
    }

    default void setLeftTitleSize(int size) {
        if(getTitleBar()!=null){
            getTitleBar().setLeftTitleSize(size);
        }
    }

    /**
     * Returns an empty string rather than null when there is no bar, so callers always get a
     * non-null CharSequence.
     */
    default CharSequence getLeftTitle() {
        if(getTitleBar()!=null){
            return getTitleBar().getLeftTitle();
        }
        return "";
    }

    default void setLeftTitleColor(int color){
        if(getTitleBar()!=null){
            getTitleBar().setLeftTitleColor(color);
        }
    }
    default CharSequence getRightTitle() {
        if(getTitleBar()!=null){
            return getTitleBar().getRightTitle();
        }
        return "";
    }
    default void setTitleColor(int color){
        if(getTitleBar()!=null){
            getTitleBar().setTitleColor(color);
        }
    }
    default void setRightTitle(CharSequence rightTitle){
        if(getTitleBar()!=null){
            getTitleBar().setRightTitle(rightTitle);
        }
    }

    /**
     * Depth-first in child order, and the first match wins. For example, with a root whose
     * children are a layout holding TitleBar A followed by TitleBar B, the first child's subtree
     * is searched fully before B, so A is returned.
     */
    default TitleBar findTitleBar(@Nullable ViewGroup group) {
        if (group == null) return null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A TitleBar is returned as soon as it is seen, before any recursion into its own
            // children.
            if (child instanceof TitleBar)return (TitleBar) child;
            if (child instanceof ViewGroup) {
                TitleBar titleBar = findTitleBar((ViewGroup) child);
                if (titleBar != null) return titleBar;
            }
        }
        return null;
    }

    /**
     * These overrides only forward to the OnTitleBarListener defaults, so implementers may override
     * any single click without the others.
     */
    @Override
    default void onLeftClick(TitleBar titleBar) {
        OnTitleBarListener.super.onLeftClick(titleBar);
    }

    @Override
    default void onRightClick(TitleBar titleBar) {
        OnTitleBarListener.super.onRightClick(titleBar);
    }

    @Override
    default void onTitleClick(TitleBar titleBar) {
        OnTitleBarListener.super.onTitleClick(titleBar);
    }

    default void setTitle(@StringRes int resId) {
        // Resolves the string through the bar's resources and then delegates to the CharSequence
        // overload, which repeats the null check.
        if (getTitleBar() != null) setTitle(getTitleBar().getResources().getString(resId));
    }

    default void setTitle(CharSequence title) {
        if (getTitleBar() != null) getTitleBar().setTitle(title);
    }

    default void setRightTitleSize(int size) {
        if(getTitleBar()!=null){
            getTitleBar().setRightTitleSize(size);
        }
    }

    default void setRightTitleText(CharSequence rightTitle){
        if(getTitleBar()!=null){
            getTitleBar().s(rightTitle);
        }
    }



}
