/*
 * Wraps the store's in-app purchase plugin so that a caller can start payments and item commands,
 * and it reports their outcomes only as messages posted to the caller's Handler. initLib must run
 * first: it stores the Handler, Context and app id and obtains the plugin that requestPayment,
 * requestCommand and onDestory use. Each request builds a parameter string and hands it to the
 * plugin with a callback, then returns whether the plugin accepted it. The later callback result,
 * or an immediate rejection, goes through sndHandleMsg as Message.what with one of the
 * INAPP_CHAGE_* or COMMAND_RESULT_* codes. A nested AsyncTask posts a receipt body to a
 * verification server and shows the parsed reply as a toast.
 */
package dordeVan;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.skplanet.dodo.IapPlugin;
import com.skplanet.dodo.IapResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

import raldaBex.helper.CommandBuilder;
import raldaBex.helper.ConverterFactory;
import raldaBex.helper.ParamsBuilder;
import raldaBex.pdu.Response;
import raldaBex.pdu.VerifyReceipt;

public class TStoreInapp {

	/**
	 * These values are sent as Message.what: 0 to 2 report payment outcomes, 10 to 12 report
	 * generic command outcomes, and 20 to 25 report the outcome of each command type.
	 */
	public static final int INAPP_CHAGE_SUCESS = 0;
	public static final int INAPP_CHAGE_FAIL = 1;
	public static final int INAPP_CHAGE_ERROR = 2;
	public static final int COMMAND_RESULT_SUCESS = 10;
	public static final int COMMAND_RESULT_FAIL = 11;
	public static final int COMMAND_RESULT_ERROR = 12;
	public static final int COMMAND_RESULT_ITEMWHOLEAUTH_SUCESS = 20;
	public static final int COMMAND_RESULT_ITEMWHOLEAUTH_FAIL = 21;
	public static final int COMMAND_RESULT_ITEMAUTH_SUCESS = 22;
	public static final int COMMAND_RESULT_ITEMAUTH_FAIL = 23;
	public static final int COMMAND_RESULT_ITEMUSE_SUCESS = 24;
	public static final int COMMAND_RESULT_ITEMUSE_FAIL = 25;

	/**
	 * Chooses which CommandBuilder call makeRequest makes and which success code the
	 * requestCommand callback reports.
	 */
	public static final int COMMAND_TYPE_ITEMWHOLEAUTH = 0;
	public static final int COMMAND_TYPE_ITEMAUTH = 1;
	public static final int COMMAND_TYPE_ITEMUSE = 2;

	private ConcurrentHashMap<String, String> mParams = null;
	private IapPlugin mPlugin;
	private Context context;
	private Handler handler;
	private String appId;
	/**
	 * Shared by all command requests to turn the app id and product codes into a command JSON
	 * string.
	 */
	private CommandBuilder mBuilder = new CommandBuilder();

	/**
	 * Library를 초기화해야 합니다.
	 * 
	 * @param activity
	 *            함수를 호출할 activity
	 */
	public void initLib(Activity activity, Context context, Handler handler,
			String appId) {
		// These must be set before any request, because sndHandleMsg, showToast and both
		// makeRequest overloads use them.
		this.handler = handler;
		this.context = context;
		this.appId = appId;

		// The plugin is bound to the activity given here, and onDestory must later call exit on
		// this same instance.
		mPlugin = IapPlugin.getPlugin(activity);
	}

	/**
	 * 결재시 파라미터를 만드는 함수 입니다.
	 * 
	 * @param pId
	 *            결재 상품 코드 ex) J00000410014
	 * @param pName
	 *            결재 상품 명
	 * @param tId
	 *            결재 거래 번호
	 * @param bpInfo
	 *            개발사에서 실제 결재에 사용되는 정보
	 * @return 결재에 필요한 파라미터
	 */
	private String makeRequest(String pId, String pName, String tId,
			String bpInfo) {
		// The appid value is trimmed and upper-cased, so " abc " becomes "ABC", while product_id
		// is only trimmed; a null appId or pId throws NullPointerException here.
		ParamsBuilder pb = new ParamsBuilder();
		pb.put("appid", appId.trim().toUpperCase()).put("product_id",
				pId.trim());
		// A null or empty product name or transaction id is sent as an empty string, so the key is
		// still present in the request.
		if (!TextUtils.isEmpty(pName)) {
			pb.put("product_name", pName);
		} else {
			pb.put("product_name", "");
		}
		if (!TextUtils.isEmpty(tId)) {
			pb.put("tid", tId);
		} else {
			pb.put("tid", "");
		}
		if (!TextUtils.isEmpty(bpInfo)) {
			pb.put("bpinfo", bpInfo);
		} else {
			pb.put("bpinfo", bpInfo);
		}

		return pb.build();
	}

	/**
	 * 결재를 하는 함수 입니다.
	 * 
	 * @param pId
	 *            결재 상품 코드 ex) J00000410014
	 * @param pName
	 *            결재 상품 명
	 * @param tId
	 *            결재 거래 번호
	 * @param bpInfo
	 *            개발사에서 실제 결재에 사용되는 정보
	 */
	public boolean requestPayment(String pId, String pName, String tId,
			String bpInfo) {
		// This flag only says that the plugin accepted the request; the payment result arrives
		// later through the callback.
		boolean isSuccess = false;
		String parameter = makeRequest(pId, pName, tId, bpInfo);
		Bundle req = mPlugin.sendPaymentRequest(parameter,
				new IapPlugin.RequestCallback() {
					@Override
					public void onResponse(IapResponse p_response) {
						// A null response or zero-length content counts as a payment failure, with
						// obj 0.
						if (p_response != null
								&& p_response.getContentLength() > 0) {
							// The converter parses the body first; a null parse, or a result code
							// other than "0000", is reported as INAPP_CHAGE_FAIL and stops here.
							Response response = ConverterFactory.getConverter()
									.fromJson(p_response.getContentToString());

							if (response == null) {
								// 결과 값 이상
								sndHandleMsg(INAPP_CHAGE_FAIL, 0);
								return;
							}

							if (!response.result.code.equals("0000")) {
								// 1doapp 결과가 성공이 아님
								sndHandleMsg(INAPP_CHAGE_FAIL, 0);
								return;
							}
							// 결과코드 비교
							try {
								// The same body is then read as raw JSON, and its result.code
								// alone decides between INAPP_CHAGE_SUCESS and INAPP_CHAGE_FAIL.
								final JSONObject json = new JSONObject(
										p_response.getContentToString());
								JSONObject userData = json.getJSONObject("result");
								if (userData.getString("code").equals(
										"0000")) {
									// Inapp sucess
									sndHandleMsg(INAPP_CHAGE_SUCESS, 0);

								} else {
									// Inapp Fail
									sndHandleMsg(INAPP_CHAGE_FAIL, 0);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						} else {
							sndHandleMsg(INAPP_CHAGE_FAIL, 0);
						}

					}

					@Override
					public void onError(String reqid, String errcode,
							String errmsg) {
						// Plugin errors arrive as one String with its parts joined by colons, so
						// request id "r1", code "E1" and message "x" become "r1:E1:x".
						sndHandleMsg(INAPP_CHAGE_ERROR, reqid + ":" + errcode
								+ ":" + errmsg);

					}
				});

		// A null Bundle means that the plugin did not take the request, and obj -1 marks this
		// immediate error.
		if (req == null) {
			sndHandleMsg(INAPP_CHAGE_ERROR, -1);
			return isSuccess;
		}

		// A non-empty req.id is the only sign that the request was accepted; a missing id is
		// reported the same way as a null Bundle.
		String mRequestId = req.getString("req.id");
		if (!TextUtils.isEmpty(mRequestId)) {
			isSuccess = true;

		} else {
			sndHandleMsg(INAPP_CHAGE_ERROR, -1);
		}
		return isSuccess;

	}

	/**
	 * 위 패키지 lib사용 할 경우 필수 exit 해주어야 함
	 */
	public void onDestory() {
		// Releases the plugin obtained in initLib; calling this before initLib throws
		// NullPointerException.
		mPlugin.exit();
	}

	private void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Handler에 결과 전달
	 */
	private void sndHandleMsg(int msgKind, Object option) {
		// Message.obj may be a String, a JSONObject or a boxed Integer such as 0 or -1, so the
		// receiver must check its type. The Handler delivers the message on its own thread,
		// whichever thread the plugin callback runs on.
		Message msg = new Message();
		msg.what = msgKind;
		msg.obj = option;
		handler.sendMessage(msg);
	}

	/**
	 * 명령을 만드는 함수
	 * 
	 * @param mAppid
	 *            현재 앱 아이디
	 * @param mProductIds
	 *            명령을 처리하기 위한 상품 코드 들
	 * @param commandType
	 *            명령 종류 코드
	 * @return command json string
	 */
	private String makeRequest(String mAppid, String mProductIds,
			int commandType) {
		// Whole-item auth uses only the app id and ignores mProductIds. An unknown commandType
		// matches no case and returns null.
		String mRequest = null;
		switch (commandType) {
		case TStoreInapp.COMMAND_TYPE_ITEMWHOLEAUTH:
			mRequest = mBuilder.wholeAuthItem(mAppid);
			break;
		case TStoreInapp.COMMAND_TYPE_ITEMAUTH:
			mRequest = mBuilder.authItem(mAppid, mProductIds);
			break;
		case TStoreInapp.COMMAND_TYPE_ITEMUSE:
			mRequest = mBuilder.itemUse(mAppid, mProductIds);
			break;
		}
		return mRequest;
	}

	/**
	 * 명령 전달 함수
	 * 
	 * @param mProductIds
	 *            명령을 처리하기 위한 상품 코드 들
	 * @param commandType
	 *            명령 종류 코드
	 */
	public boolean requestCommand(final String mProductIds,
			final int commandType) {
		// This is true only when the plugin returns a non-empty req.id; the command result itself
		// comes later through the callback.
		boolean continueOk = false;
		String json = makeRequest(appId, mProductIds, commandType);
		Bundle req = mPlugin.sendCommandRequest(json, new IapPlugin.RequestCallback() {
			@Override
			public void onResponse(IapResponse p_response) {
				// Null or empty content is COMMAND_RESULT_FAIL. Any parseable body that has a
				// result object is reported with the success code for its command type, and the
				// result JSONObject is passed as obj for the receiver to inspect.
				if (p_response == null || p_response.getContentLength() == 0) {
					sndHandleMsg(COMMAND_RESULT_FAIL, 0);
					return;
				}
				try {
					final JSONObject json = new JSONObject(
							p_response.getContentToString());
					final JSONObject result = json.getJSONObject("result");
					int commandResult = 0;
					// This uses the commandType captured from the enclosing call, so
					// COMMAND_TYPE_ITEMAUTH (1) maps to 22.
					switch (commandType) {
					case TStoreInapp.COMMAND_TYPE_ITEMWHOLEAUTH:
						commandResult = COMMAND_RESULT_ITEMWHOLEAUTH_SUCESS;
						break;
					case TStoreInapp.COMMAND_TYPE_ITEMAUTH:
						commandResult = COMMAND_RESULT_ITEMAUTH_SUCESS;
						break;
					case TStoreInapp.COMMAND_TYPE_ITEMUSE:
						commandResult = COMMAND_RESULT_ITEMUSE_SUCESS;
						break;
					default:
						commandResult = COMMAND_RESULT_SUCESS;
					}
					sndHandleMsg(commandResult, result);
				} catch (JSONException e) {
					e.printStackTrace();
					// A body that is not JSON, or that has no result object, is reported as
					// COMMAND_RESULT_ERROR with obj -1.
					sndHandleMsg(COMMAND_RESULT_ERROR, -1);
				}
			}

			@Override
			public void onError(String reqid, String errcode, String errmsg) {
				// Plugin errors are sent as one String, so "r1", "E1" and "x" become "r1 code:E1
				// msg:x".
				String msg = reqid + " code:" + errcode + " msg:" + errmsg;
				sndHandleMsg(COMMAND_RESULT_ERROR, msg);
			}
		});
		// When the request is rejected at once, this method reports obj 0, where requestPayment
		// uses -1.
		if (req == null) {
			sndHandleMsg(COMMAND_RESULT_ERROR, 0);
		} else {
			String id = req.getString("req.id");
			if (id == null || id.length() == 0) {
				sndHandleMsg(COMMAND_RESULT_ERROR, 0);
			} else {
				continueOk = true;
			}
		}
		return continueOk;
	}

	/**
	 * Posts a receipt string to the verification server off the main thread, then on the main
	 * thread shows the parsed VerifyReceipt as a toast, or a failure toast if nothing came back.
	 */
	private class ReceiptConfirm extends AsyncTask<String, Void, String> {
		protected void onPostExecute(String str) {
			// An empty or null result covers every failure in doInBackground: a non-200 status, no
			// entity, or any I/O error.
			if (TextUtils.isEmpty(str)) {
				showToast("Failed to request to verify receipt.");
				return;
			}

			VerifyReceipt receipt = ConverterFactory.getConverter()
					.fromJson2VerifyReceipt(str);
			showToast(receipt.toString());
			return;
		}

		@Override
		protected String doInBackground(String... arg0) {
			HttpClient client = new DefaultHttpClient();
			String DEV_SERVER_URL = "https://iapdev.tstore.co.kr/digitalsignconfirm.iap"; // 개발서버용
																							// url
			HttpPost httpPostRequest = new HttpPost(DEV_SERVER_URL);
			StringEntity se;
			try {
				// Only the first argument is sent, as a UTF-8 body with a JSON content type.
				se = new StringEntity(arg0[0], HTTP.UTF_8);
				httpPostRequest.setEntity(se);
				httpPostRequest.setHeader("Content-type", "application/json");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			HttpResponse resp;
			try {
				resp = client.execute(httpPostRequest);
				// Only a 200 response that has an entity produces content; every other path falls
				// through to the final return null.
				if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity respEntity = resp.getEntity();
					if (respEntity != null) {
						try {
							InputStream ins = respEntity.getContent();
							return convertStreamToString(ins);
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return null;
		}

		final String convertStreamToString(InputStream is) throws IOException {
			// Reads one byte at a time until read returns -1, then decodes the bytes with the
			// platform's default charset.
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			int nRead;
			while ((nRead = is.read()) != -1) {
				buffer.write(nRead);
			}
			String contentString = buffer.toString();
			return contentString;
		}

	}
}
