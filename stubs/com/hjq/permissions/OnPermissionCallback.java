// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions, not served): told which
// permissions were granted and whether that is all of those asked for.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * The library's callback also offers onDenied; this one has no way to report denials.
     */
    void onGranted(List<String> permissions, boolean all);
}
