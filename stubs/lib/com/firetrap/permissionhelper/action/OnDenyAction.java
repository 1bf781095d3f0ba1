// Stands in for firetrap PermissionHelper (com.github.firetrap:PermissionHelper), which no reachable registry serves.
package com.firetrap.permissionhelper.action;

public interface OnDenyAction {
    void call(int denyCode, boolean isDeniedForever);
}
