// Stands in for firetrap PermissionHelper (com.github.firetrap:PermissionHelper), which no reachable registry serves.
package com.firetrap.permissionhelper.action;

public interface OnGrantAction {
    void call(int grantCode);
}
