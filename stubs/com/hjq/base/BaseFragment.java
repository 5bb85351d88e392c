// Stand-in for com.hjq.base.BaseFragment (the maker's AndroidProject base library, not served): an
// androidx Fragment that hands back the activity it is attached to.
package com.hjq.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment<A extends Activity> extends Fragment {

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        return (A) getActivity();
    }
}
