/*
 * Shows an article screen whose title is the Intent.EXTRA_TITLE string given by whoever started
 * it.
 */
package com.dormevio.zhiyue.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ArticleActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
	}
}
