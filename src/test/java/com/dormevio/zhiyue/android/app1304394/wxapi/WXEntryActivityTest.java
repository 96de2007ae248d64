/*
 * Robolectric tests that send messages to WXEntryActivity the way the WeChat SDK would, then check
 * what each one leaves behind: an opened article, a saved login code, or an updated share item.
 */
package com.dormevio.zhiyue.android.app1304394.wxapi;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ArticleActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI.Token;
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.opensdk.modelmsg.*;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Fills a bundle from the message and sends it to this app's package through MMessageActV2. It
	 * then starts WXEntryActivity with the intercepted Intent and requires the activity to finish
	 * after handling it.
	 */
	private void openFromWeChat(Consumer<Bundle> message) {
		var args = new MMessageActV2.Args();
		args.bundle = new Bundle();
		message.accept(args.bundle);
		// Put after the message is written, so this token entry replaces any entry with the same
		// key.
		args.bundle.putString(Token.WX_TOKEN_KEY, Token.WX_TOKEN_VALUE_MSG);
		args.targetPkgName = app.getPackageName();
		MMessageActV2.send(app, args);
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, Shadows.shadowOf(app).getNextStartedActivity())
				.setup().get().isFinishing());
	}

	@Test
	public void sharedArticleOpensItsScreen() {
		var req = new ShowMessageFromWX.Req();
		// The id "42" given to WXAppExtendObject must come back as the title of the
		// ArticleActivity that WXEntryActivity starts.
		req.message = new WXMediaMessage(new WXAppExtendObject("42", ""));
		openFromWeChat(req::toBundle);
		assertEquals("42", Robolectric.buildActivity(ArticleActivity.class, Shadows.shadowOf(app).getNextStartedActivity())
				.setup().get().getTitle());
	}

	@Test
	public void loginResultSavesCode() {
		var resp = new SendAuth.Resp();
		resp.code = "code";
		openFromWeChat(resp::toBundle);
		// Reads the same file and key that UserManager writes, to confirm the auth code was
		// stored.
		assertEquals("code", app.getSharedPreferences("user", 0).getString("weixin_token", null));
	}

	@Test
	public void shareResultResetsAnExistingItemOnOkOrCancelOnly() {
		var items = app.getSharedPreferences("share_sns", 0);
		// commit() writes before it returns, so item "7" exists before the first response is sent.
		items.edit().putInt("7", 5).commit();
		var resp = new SendMessageToWX.Resp();
		resp.transaction = "7";
		for (int code : new int[] {ErrCode.ERR_SENT_FAILED, ErrCode.ERR_USER_CANCEL, ErrCode.ERR_OK}) {
			resp.errCode = code;
			openFromWeChat(resp::toBundle);
			// The seeded 5 stays after ERR_SENT_FAILED. ERR_USER_CANCEL and then ERR_OK each
			// replace it with their own code. The default 9 appears only if the key is gone.
			assertEquals(code == ErrCode.ERR_SENT_FAILED ? 5 : code, items.getInt("7", 9));
		}
	}
}
