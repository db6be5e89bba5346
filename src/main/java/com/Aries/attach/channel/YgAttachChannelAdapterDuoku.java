/*
 * Wraps the DKPlatform SDK's lifecycle for an activity-based app through one shared instance.
 * onResume starts the SDK once, but only from the configured main activity, or from any activity
 * if none is configured. The rotation flag is read from a raw properties file. When the SDK
 * reports code 5001, the follow-up game init runs. onPause and onResume toggle the SDK statistics,
 * and exitGame ends the process after the SDK's exit response.
 */
package com.Aries.attach.channel;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.Aries.share.android.utils.RR;
import com.Aries.share.utils.PropertiesUtils;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;

import java.util.Properties;

import org.json.JSONObject;

public class YgAttachChannelAdapterDuoku {

    //---------------------------
    //	common
    //---------------------------
    private static final String TAG = YgAttachChannelAdapterDuoku.class.getSimpleName();
    private static YgAttachChannelAdapterDuoku instance;
    private boolean isInited;
    private String mainclassname ="";
    /**
     * Lazily creates the single instance on first call; its isInited flag is what keeps SDK setup
     * from running twice.
     */
    public static YgAttachChannelAdapterDuoku getInstance(){
        if (instance==null){
            instance = new YgAttachChannelAdapterDuoku();
        }
        return instance;
    }
    private boolean hasinit = false;

    public void init(Activity activity){
        initApp(activity);
    }
    /**
     * The exit dialog call is posted to the UI thread; once the SDK responds, the activity is
     * finished and the whole process is killed, so nothing after this callback runs.
     */
    public void exitGame(final Activity activity){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DKPlatform.getInstance().bdgameExit(activity, new IDKSDKCallBack() {
                    @Override
                    public void onResponse(String paramString) {
                        Log.i(TAG, "tset------"+ paramString);
                        activity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
            }
        });
    }
    public void initApp(Activity activity){
    }



    /* 获取应用的主类 */
    private String getMainClassName(Activity activity){
        Context context = activity.getApplicationContext();
        String propertiesFileName = PropertiesUtils.getBaseConfigFileName(context);
        int config = RR.raw(context, propertiesFileName);
        Properties props = PropertiesUtils.getPropertiesFromRaw(context, config);
        return props.getProperty("mainClassName");
    }

    public void initApplication(Context context){
    }
    public void onPause(Activity activity){
        DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
    }
    public void onResume(Activity activity){
        String mainclassnme=getMainClassName(activity);

        // With no main class configured, any activity's resume starts init; otherwise the fully
        // qualified class name must match exactly, so for a value of com.example.Main, only that
        // class triggers it.
        if (mainclassnme==null||mainclassnme.length() == 0){
            singleInit(activity);
        }else if(activity!=null){
            String currentClass = activity.getClass().getName();
            if(currentClass.equals(mainclassnme)){
                singleInit(activity);
            }
        }

        // Runs on every resume whether or not init happened here, pairing with the pause call in
        // onPause.
        DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);
    }

    private void singleInit(final Activity activity){
        // The flag is set before the SDK call and never reset, so later resumes skip setup even if
        // the SDK init does not complete.
        if(!isInited) {
            isInited = true;
            Context context = activity.getApplicationContext();
            String propertiesFileName = PropertiesUtils.getBaseConfigFileName(context);
            int config = RR.raw(context, propertiesFileName);
            Properties props = PropertiesUtils.getPropertiesFromRaw(context, config);
            // Only a response whose function_code is 5001 leads on to bdgameInit; other codes are
            // ignored, and JSON errors are printed rather than rethrown.
            IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {
                @Override
                public void onResponse(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int funcCode = jsonObject.getInt("function_code");
                        // function code 5001 triggers the game init
                        if (funcCode == 5001) {
                            DKPlatform.getInstance().bdgameInit(activity, new IDKSDKCallBack() {
                                @Override
                                public void onResponse(String s) {
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Stays false unless duoku_sdkMode is exactly landscape; portrait, a missing key, an
            // unknown value or a null props all leave it false.
            boolean isSDKRotationEnable = false;
            if(props != null){
                String appsdkmode = props.getProperty("duoku_sdkMode");
                if(appsdkmode != null && appsdkmode.equals("landscape")){
                    isSDKRotationEnable = true;
                }else if(appsdkmode != null && appsdkmode.equals("portrait")){
                    isSDKRotationEnable = false;
                }else{
                    Log.i("TAG","file is wrong");
                }
            }
            DKPlatform.getInstance()
                    .init(activity, isSDKRotationEnable,
                            DKPlatformSettings.SdkMode.SDK_BASIC,null,null,initcompletelistener);
        }
    }
}
