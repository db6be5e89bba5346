/*
 * Static hooks named c2d_* for the game to call: some forward to static members of Base or to
 * Base.iap, while others are stubs that return null, 0 or nothing. The class holds no state;
 * tower.onCreate constructs one after Base is set up.
 */
package com.fentavik;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class Fentavik{
	public static void c2d_ShowInterstitialAd() {
		Base.ad.showFullad();
	}
	
	public static void c2d_msgbox( String captionText,String content ){
		Base.android_msgbox(captionText, content);
	}

	public static String c2d_get_serial(){
		return null;
	}

	public static String c2d_get_mac_id(){
		return null;
	}

	public static void c2d_redeem(){
		Base.android_redeem();
	}

	public static void c2d_comment(){
		Base.is_comment();
	}

	public static void c2d_active(int payIndex){
	}
	
	public static void c2d_moregames(){
		Base.iap.android_moregames();
	}

	public static void c2d_exit_game(){
		// Only queues message 0; the exit itself happens later, on the thread of Base.mHandler.
		Base.mHandler.sendEmptyMessage(0);
	}

	public static void c2d_pay(int payIndex){
		// Logs the index at error level, then passes it on unchanged.
		Log.e("index",	payIndex + "");
		Base.iap.android_pay(payIndex);
	}
	
	public static int c2d_get_cando_iap(){
		return 0;
	}
	
	public static int c2d_get_integration(){
		return 0;
	}
	
	public static int c2d_get_cando_ow(){
		return 0;
	}

	public static void c2d_open_ow(){
	}

	public static void c2d_close_ad(){
	}

	public static void c2d_write_preferences_old(String data){
	}
	
	public static String c2d_read_preferences_old(){
		return null;
	}

	public static void c2d_write_preferences(String data){
	}
	
	public static String c2d_read_preferences(){
		return null;
	}
		
	public static String c2d_get_only_id(){
		return Base.android_get_only_id();
	}

	public static int c2d_get_cando_sns(){
		return 0;
	}
	
	public static String c2d_get_game_code(){
		return Base.android_get_game_code();
	}

	public static int c2d_operator(){
		return Base.iap.android_operator();
	}

	public static String c2d_get_umeng_channel(){
		return Base.android_get_umeng_channel();
	}

	public static String c2d_get_game_version(){
		return Base.android_get_game_version();
	}

	public static void c2d_goContact() {
		// Opens the game's store page with ACTION_VIEW through Base.mActivity, which
		// tower.onCreate must already have set.
		Uri uri= Uri.parse( "https://play.google.com/store/apps/details?id=cn.fentavik.tower" );
		Intent it = new Intent( Intent.ACTION_VIEW,uri );
		Base.mActivity.startActivity( it );	
	}
	
	public static String c2d_get_price(int money) {
		return Base.iap.get_price(money);
	}
}
