/*
 * Receives WeChat SDK callbacks: onCreate builds an IWXAPI from the application's base key and
 * passes the launching intent to handleIntent, which routes it to onReq or onResp on this
 * activity. onReq opens the article whose id is carried in a message's extInfo. onResp stores the
 * auth code as the user's WeChat token and updates a tracked share item, keyed by the response's
 * transaction, to succeeded or cancelled. onResp finishes the activity on every response.
 */
package com.dormevio.zhiyue.android.app1304394.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.app1304394.R;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.ArticleJumper;
import com.dormevio.zhiyue.android.utils.Log;
import com.dormevio.zhiyue.android.utils.Share.ShareSNSManager;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXEntryActivity";

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d(TAG, "onCreate");
		// The splash layout stays visible only until a callback finishes the activity.
		setContentView(R.layout.splash);
		String wxKey = ((ZhiyueApplication) getApplication()).getBaseWxKey();
		api = WXAPIFactory.createWXAPI(this, wxKey, true);
		api.registerApp(wxKey);
		// Runs after the key is registered so the SDK can dispatch the intent to this handler.
		api.handleIntent(getIntent(), this);

	}

	/**
	 * 微信向第三方应用发送请求
	 */
	@Override
	public void onReq(BaseReq baseReq) {
		Log.d(TAG, "onReq");
		switch (baseReq.getType()) {
		// 从微信打开消息
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			// The casts assume the message carries an app-extend object whose extInfo is an
			// article id.
			WXMediaMessage wxMsg = ((ShowMessageFromWX.Req) baseReq).message;
			WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
			String articleId = obj.extInfo;
			ArticleJumper jumper = new ArticleJumper(this);
			jumper.gotoArticleAction(articleId, false, 1);
			finish();
			break;
		// Other request types do nothing, and the activity is left open.
		default:
			break;
		}
	}

	/**
	 * 第三方应用发送请求到微信后，微信发送回来的响应
	 */
	@Override
	public void onResp(BaseResp baseResp) {
		Log.d(TAG, "onResp");
		Bundle bundle = new Bundle();

		ShareSNSManager shareSns = ((ZhiyueApplication) getApplication())
				.getZhiyueModel().getShareSNSManager();

		String articleId = null;
		// 分享过来的articleId
		if (baseResp instanceof SendMessageToWX.Resp) {
			// A share response's transaction is used as the article id; other response types keep
			// it null, so no share item is updated.
			articleId = ((SendMessageToWX.Resp) baseResp).transaction;
		}

		switch (baseResp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			baseResp.toBundle(bundle);
			// Every successful response is copied through the bundle and read as an auth response,
			// so its code is stored as the token even for shares.
			String token = new SendAuth.Resp(bundle).code;
			// 授权获得的token，保存
			ZhiyueModel model = ((ZhiyueApplication) getApplication())
					.getZhiyueModel();

			model.getUserManager().setWeiXinToken(token);

			// 成功分享，更新该条目的状态
			if (StringUtils.isNotBlank(articleId)
					&& shareSns.existItem(articleId)) {
				shareSns.resetItem(articleId, BaseResp.ErrCode.ERR_OK);
			}
			break;

		// A cancel updates the share item but leaves the stored token unchanged; any other error
		// code changes nothing.
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			if (StringUtils.isNotBlank(articleId)
					&& shareSns.existItem(articleId)) {
				shareSns.resetItem(articleId, BaseResp.ErrCode.ERR_USER_CANCEL);
			}
			break;
		}

		finish();
	}
}
