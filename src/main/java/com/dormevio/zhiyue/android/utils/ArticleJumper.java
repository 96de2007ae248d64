/*
 * Opens ArticleActivity from the given Activity, handing over the article id.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ArticleActivity;

public class ArticleJumper {

	private final Activity activity;

	public ArticleJumper(Activity activity) {
		this.activity = activity;
	}

	public void gotoArticleAction(String articleId, boolean flag, int kind) {
		// The id travels as Intent.EXTRA_TITLE, which ArticleActivity passes to setTitle, so id
		// "42" is shown as the title "42".
		activity.startActivity(new Intent(activity, ArticleActivity.class)
				.putExtra(Intent.EXTRA_TITLE, articleId));
	}
}
