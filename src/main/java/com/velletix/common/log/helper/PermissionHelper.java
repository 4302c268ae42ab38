/*
 * Reports whether the app holds permission to write to external storage. Devices older than
 * Android M count as granted, because runtime permission checks do not apply there.
 */
package com.velletix.common.log.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {

	/**
	 * Only a granted result sticks: once this is true it is returned without asking again, while a
	 * denial is checked again on each call.
	 */
	private static boolean hasStoragePermission;

	private PermissionHelper() {

	}

	public static boolean hasWriteAndReadStoragePermission(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}
		if (hasStoragePermission) {
			return true;
		} else {
			if (ContextCompat
					.checkSelfPermission(
							context,
							Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				hasStoragePermission = false;
				return  false;

			} else {
				hasStoragePermission = true;
				return true;
			}
		}
	}

}
