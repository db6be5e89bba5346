/*
 * Bridges an Android game to platform services through static helpers: device and package queries,
 * network checks, MD5 hashing, HTTP GET and form POST, dialogs, in-app purchases and a redeem-code
 * exchange. The static mActivity must be set and a Base constructed before most helpers run,
 * because the constructor creates the handler that shows dialogs and the Fiap instance. Dialog
 * requests travel as message codes through BaseHandler and mHandler, and their texts are handed
 * over in static fields. Purchases and redeemed rewards end in the native cpay and redeemcoin
 * methods. The redeem flow signs a request with md5, posts it with B_send on a worker thread and
 * checks a signed reply before granting anything.
 */
package com.fentavik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fentavik.tower.tower;

import com.android.vending.billing.InAppBilling;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;

@SuppressLint("HandlerLeak")
public class Base {
	/**
	 * Set by the caller before use: every static helper here dereferences it, and all dialog
	 * builders use it as their context.
	 */
	public static Activity mActivity;
	/**
	 * Static but assigned in the constructor, so each new Base replaces it, and calling
	 * android_msgbox or android_redeem before the first construction throws NullPointerException.
	 */
	private static BaseHandler handle_box;
	private static EditText text_name;

	public LinearLayout layout;

	/**
	 * The no-argument Handler constructor binds to the constructing thread's Looper, so
	 * BaseHandler's dialogs run on whichever thread builds Base. ad and iap are static, so the
	 * last constructed instance wins.
	 */
	public Base() {
		iap = new Fiap();
		ad = new Fad();
		handle_box = new BaseHandler();
	}
	public static void android_exit(){

		// Ends the process at once, so lifecycle hooks such as Fiap.Destory are not reached
		// through the Activity.
		android.os.Process.killProcess(android.os.Process.myPid());

	}
	public static String android_get_game_code(){
		String v = "";
		try {
			// versionCode is an int, so String.valueOf never yields null here. An empty string
			// comes back only when the package lookup throws.
			v = String.valueOf(mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(),
					0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		 return v == null?"":v;
	}

	public static String android_get_game_version(){
		String v = "";
		try {
			v = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(),
					0).versionName;
		} catch (Exception e) {}
		 return v == null?"":v;
	}

	public static String android_get_only_id(){
		String id = ((TelephonyManager) mActivity
				.getSystemService(Context.TELEPHONY_SERVICE))
						.getDeviceId();
			// getDeviceId can return null, and the fixed fallback keeps the id non-null because
			// the redeem request hashes and sends it. There is no try block, so exceptions from
			// the service call reach the caller.
			if (id == null){
				id = "cannotgetimei";
			}

		return id;
	}

	public static String android_get_umeng_channel() {
		String v = "";
		try {
				ApplicationInfo appInfo = mActivity
					.getPackageManager().getApplicationInfo(mActivity.getPackageName(),
						PackageManager.GET_META_DATA);
			// If the manifest has no meta-data, metaData is null and the exception is swallowed. A
			// missing key gives null. Both cases end as an empty string.
			v = appInfo.metaData.getString("UMENG_CHANNEL");
		 } catch (Exception e) {
			 }

		return v == null?"":v;
	}
	/**
	 * Wraps one ProgressDialog. loading_no_title must run before close, since dialog is null until
	 * then.
	 */
	public class BA_dialog {
        private ProgressDialog dialog;

        public void close() {
                dialog.dismiss();
        }

        public void loading_no_title(Context context, String msg){
                dialog = new ProgressDialog(context);
                // The window feature has to be requested before show, which is when the dialog's
                // content is created.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setMessage(msg);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setIndeterminate(true);
                dialog.show();
        }
    }
	/**
	 * Hand text from callers to BaseHandler: callers write them before posting a message, and the
	 * handler reads them later. So a second call made before the first message is handled makes
	 * both dialogs show the later text.
	 */
	static String msg_title = "";
	static String msg_txt = "";
	public static long get_round(int a, int b) {
		// Rounding a + random*(b-a) gives a value from a to b inclusive, with both endpoints half
		// as likely as inner values. For 1111 and 9999 the result always has four digits.
		return Math.round(Math.random() * (b - a) + a);
	}

    /**
     * Returns true only when an active network reports connected. A missing ConnectivityManager,
     * no active network, or any exception gives false. Java picks this overload for Activity
     * arguments as the more specific type; the Context overload behaves the same.
     */
    public static boolean is_can_internet(Activity act){
        try {
        	ConnectivityManager connectivity = (ConnectivityManager) act
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivity != null) {

                            // 获取网络连接管理的对象
                            NetworkInfo info = connectivity.getActiveNetworkInfo();

                            if (info != null && info.isConnected()) {

                                    // 判断当前网络是否已经连接

                                    return true;

                            }

                    }
                } catch (Exception e) {

                }
        return false;
    }

	public static boolean is_can_internet(Context ctx) {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {

				// 获取网络连接管理的对象
				NetworkInfo info = connectivity.getActiveNetworkInfo();

				if (info != null && info.isConnected()) {

					// 判断当前网络是否已经连接

					return true;

				}

			}
		} catch (Exception e) {

		}
		return false;
	} 

	public static void android_msgbox(String title, String txt){
		msg_title = title;
		msg_txt = txt;
		// Code 1 makes BaseHandler show an OK-only alert built from these two fields.
		handle_box.sendEmptyMessage(1);
	}

	public static void is_comment(){
        // Code 1 on mHandler shows the rating prompt, whose positive button opens the store page
        // and then calls commentOver.
        mHandler.sendEmptyMessage(1);
	}

	public static void android_redeem() {
        // Without a connection it shows an alert directly on the UI thread. Otherwise code 2 opens
        // the redeem input dialog titled with msg_title.
        if (!is_can_internet(mActivity)) {
            mActivity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            new AlertDialog.Builder(mActivity).setTitle("提示")
                                                .setMessage("连接不到网络。").setPositiveButton("确定", null)
                                                .create().show();
                        }
                    }
            );

		} else {
            msg_title = "请输入兑换码";
            handle_box.sendEmptyMessage(2);

		}
	}
	public static String get_order_id() {
		long t = get_round(1111, 9999);
		long roud = get_round(1111, 9999);
		// Joins the channel, an underscore, a four-digit random number, the current millis and a
		// second four-digit random number. With channel ch, t 1234 and roud 5678, the id is
		// ch_1234, then the millis digits, then 5678.
		return android_get_umeng_channel() + "_" + t + System.currentTimeMillis() + roud;
	}

	public static String md5(String string) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			byte[] btInput = string.getBytes();
			// 获得MD5摘要算法的 MessageDigest 对象
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			// 使用指定的字节更新摘要
			mdInst.update(btInput);
			// 获得摘要
			byte[] md = mdInst.digest();
			// 把摘要转换成十六进制的字符串形式
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The byte is sign-extended to int before the shift, and the mask keeps only the
				// high nibble. For byte -1 the int is 0xffffffff; shifting by 4 and masking gives
				// 0xf, the next line also gives 0xf, and the pair written is ff.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			// Each of the 16 digest bytes gives two lowercase hex digits, so the result has 32
			// characters. null is returned only when an exception occurs.
			return new String(str);
		} catch (Exception e){}
		return null;
	}

	/**
	 * Performs a blocking GET, so it has to run off the UI thread. The body is read in 10240-byte
	 * chunks into memory and decoded with the default charset. Any exception returns null after
	 * printing the stack trace, and the connection is disconnected on every path.
	 */
	public static String getData(Context context, String path){
        HttpURLConnection conn = null;
        try {  
            URL url = new URL(path);//把字符串转换为URL请求地址
            
            //开始请求网络连接
            conn = (HttpURLConnection) url.openConnection();//打开连接
            conn.setConnectTimeout(10 * 1000);//连接超过10秒为超时
            conn.setRequestMethod("GET");//获取服务器数据，使用GET请求
                        
            InputStream inStream = conn.getInputStream();//通过输入流的方式来获取网络请求的数据  
            if (conn.getConnectTimeout() > 10000) {
				return "0";
			}
            //定义ByteArrayOutputStream字节输出流，
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[10240];
            //通过循环来读取流中的数据
            for (int len = inStream.read(buffer); len != -1; len = inStream.read(buffer)) {
                //如果没有内容可读取，就会跳出循环。
                outStream.write(buffer, 0, len);
            }
             
            if (inStream != null) {
                inStream.close();
            }
            
            //通过ByteArrayOutputStream.toByteArray()方法返回byte数组。
            byte[] data = outStream.toByteArray();
			//把byte数组转换成字符串返回去。这样里面内容就是整个返回数据的文本了。
            return new String(data);
        } catch (Exception e) {
            e.printStackTrace();  
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }  

	/**
	 * Runs UI work for each message code: 1 shows a plain alert, 2 the redeem input, 3 a redeem
	 * failure and 4 a redeem success.
	 */
	class BaseHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				builder.setTitle(msg_title);
				builder.setMessage(msg_txt);
				builder.setPositiveButton("确定", null);
				builder.show();
				break;
			case 2:
				// 兑换码输入框
				layout = new LinearLayout(mActivity);
				layout.setOrientation(LinearLayout.VERTICAL);
				msg_edit = new EditText(mActivity);
				layout.addView(msg_edit);
				DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						final String send = msg_edit.getText().toString();
						// An empty entry just closes the dialog, without sending a request or a
						// message.
						if (send != null && !send.equals("")) {
							final BA_dialog p = new BA_dialog();
							p.loading_no_title(mActivity, "请稍候 ...");
							new Thread(new Runnable() {
								public void run() {

									final String code = msg_edit.getText().toString();
									List<NameValuePair> lst = new ArrayList<NameValuePair>();
									String ts = String.valueOf(System
											.currentTimeMillis());
									String imei = android_get_only_id();
									// Signs the request as md5 of appid, code, device id, millis
									// timestamp and a fixed string, joined without separators, so
									// the server can recompute the hash from the same values.
									String hash = md5(String.format(
											"%s%s%s%s%s", appid, code, imei, ts,
											"REDEEM_SECRET"));
									lst.add(new BasicNameValuePair("hash", hash));
									lst.add(new BasicNameValuePair("ts", ts));
									lst.add(new BasicNameValuePair("code", code));
									lst.add(new BasicNameValuePair("udid", imei));
									lst.add(new BasicNameValuePair("appid",
											appid));
									// The same fields go in both the query string and the form
									// body, with a 10-second read timeout. B_send returns null on
									// any network error, which leads to message 3.
									String jsonData = B_send.send(
											"http://redeem.example/redeemcode.php?"
													+ "appid=" + appid
													+ "&code=" + code + "&udid="
													+ imei + "&ts=" + ts
													+ "&hash=" + hash, lst,
											10000);
									System.out
											.println("发送连接为："
													+ "http://redeem.example/redeemcode.php?"
													+ "appid=" + appid
													+ "&code=" + code + "&udid="
													+ imei + "&ts=" + ts
													+ "&hash=" + hash);
									p.close();
									System.out.println("返回json为：" + jsonData);
									if (jsonData != null) {

										// The literal reply key wrong counts as a rejection and
										// falls through to message 3.
										if (!jsonData.equals("key wrong")) {
											try {

												Map<String, String> map = JSON
														.parseObject(
																jsonData,
																new TypeReference<HashMap<String, String>>() {
																});

												// result and type are stored in instance fields from
												// this worker thread so that message 4 can build its
												// text from them.
												Base.this.result = map.get("result");
												type = map.get("type");
												String crc = map.get("zip");
												if (Base.this.result != null
														&& crc != null && !Base.this.result.equals("")
														&& !crc.equals("")) {

													// The reply is accepted only if zip equals md5 of
													// type, result, the request timestamp, the fixed
													// string and the request hash. Including ts and hash
													// ties the reply to this one request.
													String md5 = md5(String
															.format("%s%s%s%s%s",
																	type, Base.this.result,
																	ts,
																	"REDEEM_SECRET",
																	hash));

													System.out.println("返回来的数据加密为："
															+ md5);
													if (md5.equals(crc)) {
														// Types 1 and 2 reuse purchase indexes 6 and 7,
														// which android_pay maps to _skus[5] and _skus[6],
														// giving the same rewards as buying them. Type 0
														// grants result as a coin count, so result must
														// parse as an int. Any exception here, such as a
														// null type or a non-numeric result, is caught and
														// ends in message 3.
														if (type.equals("1")) {
															// 双倍经验
															pay(6);
														} else if (type
																.equals("2")) {
															// 双倍金币
															pay(7);
														} else if (type
																.equals("0")) {
															// 正常金币
															redeemcoin(Integer.valueOf(Base.this.result));
														}
														Message m = new Message();
														m.what = 4;
														handle_box
																.sendMessage(m);
														// Returning skips the failure message below; every
														// other path reaches it.
														return;
													}
												}
											} catch (Exception e) {
											}
										}

									}
									handle_box.sendEmptyMessage(3);
								}
							}).start();
						}
					}
				};
				// The positive button runs the listener above. Cancel closes the dialog without
				// any request.
				new AlertDialog.Builder(mActivity).setTitle(msg_title)
						.setIcon(android.R.drawable.ic_dialog_info)
						.setView(layout).setPositiveButton("确定", listener)
						.setNegativeButton("取消", null).show();
				break;
			case 3:
				AlertDialog.Builder builder2 = new AlertDialog.Builder(
						mActivity);
				builder2.setMessage("兑换码错误!");
				builder2.setPositiveButton("确定", null);
				builder2.show();
				break;
			case 4:

			AlertDialog.Builder builder4 = new AlertDialog.Builder(
					mActivity);
			// The text is built before result is reset to 0, because get_result_title reads that
			// field.
			builder4.setMessage(get_result_title(result));
				result = "0";
				builder4.setPositiveButton("确定", null);
				builder4.show();
				break;
			}
		}
	}
	

	/**
	 * Create must run before android_pay or Destory, since billing stays null until then. The
	 * other lifecycle hooks do nothing.
	 */
	public class Fiap implements tower.LifeCycle {
		private InAppBilling billing;

		public void android_pay(final int payIndex) {
			// payIndex is 1-based: index 1 buys _skus[0], coin_2000, and index 8 buys gift_3.
			// Values outside 1 to 8 throw ArrayIndexOutOfBoundsException. Only a paid result calls
			// pay, with the same index.
			billing.purchase(mActivity, _skus[payIndex - 1], get_order_id(), new InAppBilling.Listener() {
				@Override
				public void onPurchaseFinished(boolean paid) {
					if (paid) {
						pay(payIndex);
					}
				}
			});
		}

		public String get_price(int money) {
			// Formats the amount with the default locale's currency format.
			return NumberFormat.getCurrencyInstance().format(money);
		}

		public int android_operator() {
			String op = ((TelephonyManager) mActivity
					.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
			// Maps the SIM operator code to group 1, 2 or 3 by the listed codes. An unlisted or
			// empty code gives 0.
			if (Arrays.asList("46000", "46002", "46004", "46007", "46008").contains(op)) {
				return 1;
			} else if (Arrays.asList("46001", "46006", "46009").contains(op)) {
				return 2;
			} else if (Arrays.asList("46003", "46005", "46011").contains(op)) {
				return 3;
			}
			return 0;
		}

		public void android_moregames() {
			Base.this.android_moregames();
		}

		@Override
		public void Create() {
			billing = new InAppBilling(mActivity);
		}

		@Override
		public void Start() {
		}

		@Override
		public void Restart() {
		}

		@Override
		public void Resume() {
		}

		@Override
		public void Pause() {
		}

		@Override
		public void Stop() {
		}

		@Override
		public void Destory() {
			billing.dispose();
		}

		@Override
		public void ActivityResult(int requestCode, int resultCode, Intent data) {
		}
	}
	 
	/**
	 * Called after the rating prompt opens the store page, and forwards to the native comment.
	 */
	public static void commentOver(){
		comment();
	}

	public void android_moregames() {
		Uri uri = Uri.parse("http://moregames.example/google_play/");  
		Intent it = new Intent(Intent.ACTION_VIEW, uri); 
		// Throws ActivityNotFoundException if no app handles VIEW for this URI.
		mActivity.startActivity(it);
	}

	public static class B_send {
		/**
		 * Concatenates lines with their terminators dropped, so a multi-line body comes back as
		 * one line. Read errors return null, and both the reader and the stream are closed on
		 * every path.
		 */
		private static String generateString(InputStream stream) {
		    InputStreamReader reader = null;
		    StringBuilder sBuffer = new StringBuilder();
		    try {
		    	reader = new InputStreamReader(stream, "utf-8");
		        BufferedReader buffer = new BufferedReader(reader);
		        String line = "";
		        while ((line = buffer.readLine()) != null) {
		            sBuffer.append(line);
		        }
		        
		    } catch (UnsupportedEncodingException e) {
		        e.printStackTrace();  
		        return null;
		    } catch (IOException e) {
		        e.printStackTrace();  
		        return null;
		    } finally {
		    	if (reader != null) {
		            try {
		            	reader.close();
					} catch (IOException e) {
						e.printStackTrace();  
					}
		    	}
		    	if (stream != null) {
		            try {
		                stream.close();
		            } catch (IOException e) {
						e.printStackTrace();  
		            }
		    	}
		    }
		    return sBuffer.toString();
		}
		
		/**
		 * Posts params as a UTF-8 form body. t sets only the socket read timeout in milliseconds,
		 * leaving the connect timeout at the client default. Any exception, including a missing
		 * response entity, returns null.
		 */
		public static String send(String url, List<NameValuePair> params, int t) {
			try {
		        HttpPost request = new HttpPost(url);
		        HttpEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
		        request.setEntity(entity);
		        
		        HttpClient client = new DefaultHttpClient();  
		        
		        HttpConnectionParams.setSoTimeout(client.getParams(), t);
		        HttpResponse response = client.execute(request);
		        return generateString(response.getEntity().getContent());
		    } catch (Exception e) {
		    	e.printStackTrace();  
		    }
		    return null;  
		}
	}
	/**
	 * Behaves exactly as B_send.
	 */
	public static class Wra_send {
		private static String generateString(InputStream stream) {
		    InputStreamReader reader = null;
		    StringBuilder sBuffer = new StringBuilder();
		    try {
		    	reader = new InputStreamReader(stream, "utf-8");
		        BufferedReader buffer = new BufferedReader(reader);
		        String line = "";
		        while ((line = buffer.readLine()) != null) {
		            sBuffer.append(line);
		        }
		        
		    } catch (UnsupportedEncodingException e) {
		        e.printStackTrace();  
		        return null;
		    } catch (IOException e) {
		        e.printStackTrace();  
		        return null;
		    } finally {
		    	if (reader != null) {
		            try {
		            	reader.close();
					} catch (IOException e) {
						e.printStackTrace();  
					}
		    	}
		    	if (stream != null) {
		            try {
		                stream.close();
		            } catch (IOException e) {
						e.printStackTrace();  
		            }
		    	}
		    }
		    return sBuffer.toString();
		}
		
		public static String send(String url, List<NameValuePair> params, int t) {
			try {
		        HttpPost request = new HttpPost(url);
		        HttpEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
		        request.setEntity(entity);
		        
		        HttpClient client = new DefaultHttpClient();  
		        
		        HttpConnectionParams.setSoTimeout(client.getParams(), t);
		        HttpResponse response = client.execute(request);
		        return generateString(response.getEntity().getContent());
		    } catch (Exception e) {
		    	e.printStackTrace();  
		    }
		    return null;  
		}
	}
	/**
	 * Every reward path ends here, through the native cpay, and its return value is dropped.
	 */
	public static void pay(int i) {
            cpay(i);
	}
	/**
	 * Created during class initialization, so it binds to the Looper of the thread that first
	 * loads Base. Code 0 asks for confirmation before killing the process, and code 1 prompts for
	 * a review.
	 */
	static Handler mHandler = new Handler(){
			
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				new AlertDialog.Builder(mActivity).setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info).setMessage("您确定要离开了吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
					android_exit();
					}
				})
				.setNegativeButton("取消", null)
		        .create().show();
				break;
			case 1:
				new AlertDialog.Builder(mActivity).setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info).setMessage("现在不评论还要等到什么时候呢～")
				.setNegativeButton("取消", null)
				.setPositiveButton("评论", new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which) {
						Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.tower");  
						Intent myIntent = new Intent(Intent.ACTION_VIEW ,uri);  
						mActivity.startActivity(myIntent);  
						commentOver();
					}
				})
				.create().show();
				break;

			default:
				break;
			}
			
		}
		
		
	};

	/**
	 * Builds the text from the fields type and result, not from the parameter, and an unknown type
	 * gives an empty message. For type 0 and result 500 it yields 获得了500金币!
	 */
	public String get_result_title(String result) {
		String title = "";
		if (type.equals("0")) {
			title = "获得了" + Base.this.result + "金币!";
		}else if (type.equals("1")) {
			title = "获得了双倍经验!";
		}else if (type.equals("2")) {
			title = "获得了双倍金币!";
		}
		return title;
	}
	
	/**
	 * Implemented in native code through JNI; redeemcoin receives the redeemed coin count.
	 */
	static native void redeemcoin(int c);

	static native void comment();


	static native int cpay(int i);
	private EditText et;
	private String type;
	public String result = "0";

	/**
	 * Product ids in the order android_pay indexes them, and _products holds display names at the
	 * same positions.
	 */
	private String[] _skus = { "coin_2000", "coin_4500", "coin_10680", "coin_23000", "coin_65000",
			"double_exp","double_coin","gift_3" };
	private String[] _products = { "2000金币", "4500金币", "10680金币", "23000金币", "65000金币",
	"双倍经验", "双倍金币", "超级大礼包" };
	public TextView tx_phone;
	public EditText msg_edit;
	/**
	 * Part of the redeem request hash and query, so it must match what the server expects for this
	 * app.
	 */
	public String appid = "YOUR_APP_ID";
	public static Fad ad;
	public static Fiap iap;

}
