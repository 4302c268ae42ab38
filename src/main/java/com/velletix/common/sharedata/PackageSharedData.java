/*
 * Opens the user-scoped shared data named after the app's package, at version 1.
 */
package com.velletix.common.sharedata;

import android.content.Context;

public class PackageSharedData extends UserSharedData {

	private static final int VERSION = 1;

	public PackageSharedData(Context context) {
		super(context, context.getPackageName(), 1);
	}
}
