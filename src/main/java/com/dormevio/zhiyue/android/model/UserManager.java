/*
 * Saves the user's WeiXin token in the private "user" SharedPreferences file under the key
 * weixin_token.
 */
package com.dormevio.zhiyue.android.model;

import android.content.Context;
import android.content.SharedPreferences;

public class UserManager {

	private final SharedPreferences preferences;

	public UserManager(Context context) {
		preferences = context.getSharedPreferences("user", 0);
	}

	public void setWeiXinToken(String token) {
		// apply() writes to disk in the background, but later reads through these preferences see
		// the value at once.
		preferences.edit().putString("weixin_token", token).apply();
	}
}
