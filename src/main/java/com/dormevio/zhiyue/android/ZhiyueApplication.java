/*
 * Application object that reads the wx_key string resource and hands out a new ZhiyueModel, bound
 * to itself, on each call.
 */
package com.dormevio.zhiyue.android;

import android.app.Application;

import com.dormevio.zhiyue.android.app1304394.R;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

public class ZhiyueApplication extends Application {

	public String getBaseWxKey() {
		return getString(R.string.wx_key);
	}

	public ZhiyueModel getZhiyueModel() {
		return new ZhiyueModel(this);
	}
}
