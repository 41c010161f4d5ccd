/*
 * Runs ProjectdetailsTypeActivity.getWritepermisson only once both external-storage read and write
 * permissions are held. getWritepermissonWithCheck calls it at once if they are already granted,
 * and otherwise asks the system under request code 0. The activity must forward its
 * onRequestPermissionsResult here, which calls getWritepermisson when every result is granted and
 * multiDenied otherwise.
 */
package com.example.jdtx.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ProjectdetailsTypeActivityPermissionsDispatcher {
  /**
   * This code ties the request to the matching case in onRequestPermissionsResult; results under
   * other codes are ignored.
   */
  private static final int REQUEST_GETWRITEPERMISSON = 0;

  private static final String[] PERMISSION_GETWRITEPERMISSON = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private ProjectdetailsTypeActivityPermissionsDispatcher() {
  }

  static void getWritepermissonWithCheck(ProjectdetailsTypeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETWRITEPERMISSON)) {
      target.getWritepermisson();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETWRITEPERMISSON, REQUEST_GETWRITEPERMISSON);
    }
  }

  static void onRequestPermissionsResult(ProjectdetailsTypeActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETWRITEPERMISSON:
      // verifyPermissions requires every entry to be granted, so one denial of the pair leads to
      // multiDenied.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getWritepermisson();
        } else {
          target.multiDenied();
        }
      break;
      default:
      break;
    }
  }
}
