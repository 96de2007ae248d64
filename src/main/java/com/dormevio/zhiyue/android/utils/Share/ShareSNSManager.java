/*
 * Keeps one int code per article id in the "share_sns" preferences file. existItem checks whether
 * an id has a key, and resetItem stores a code under it.
 */
package com.dormevio.zhiyue.android.utils.Share;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareSNSManager {

	private final SharedPreferences items;

	public ShareSNSManager(Context context) {
		items = context.getSharedPreferences("share_sns", 0);
	}

	/**
	 * True whenever the key is present, whatever int it holds.
	 */
	public boolean existItem(String articleId) {
		return items.contains(articleId);
	}

	public void resetItem(String articleId, int code) {
		items.edit().putInt(articleId, code).apply();
	}
}
