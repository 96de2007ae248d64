/*
 * Factory that ties managers to one Context: each getter builds a new UserManager or
 * ShareSNSManager, and their data persists in SharedPreferences, not in these objects.
 */
package com.dormevio.zhiyue.android.model;

import android.content.Context;

import com.dormevio.zhiyue.android.utils.Share.ShareSNSManager;

public class ZhiyueModel {

	private final Context context;

	public ZhiyueModel(Context context) {
		this.context = context;
	}

	public UserManager getUserManager() {
		return new UserManager(context);
	}

	public ShareSNSManager getShareSNSManager() {
		return new ShareSNSManager(context);
	}
}
