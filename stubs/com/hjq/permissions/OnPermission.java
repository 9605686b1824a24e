/* Stand-in for XXPermissions (com.hjq.permissions): the callback of a permission request. Not the real library. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** The permissions that are granted; isAll is true when every requested one is. */
    void hasPermission(List<String> granted, boolean isAll);

    /** The permissions that are denied; quick is true when Android will no longer ask for some of them. */
    void noPermission(List<String> denied, boolean quick);
}
