/*
 * Hosts the game's native code, loaded from the "main" library, inside a NativeActivity, and
 * bridges it to the Efun SDK and to Android services. Public static methods store their arguments
 * in static fields or in UserInfo and then either post a message to the handler built at the end
 * of onCreate, or post a Runnable to it, so that SDK calls, activities and alarms run on the main
 * thread. onCreate must have run first: before it, handler and mSingleton are null and every
 * static entry point that touches them throws. Native methods declared at the bottom carry results
 * back, for example loginSuccess after a verified login. The audio methods drive a single shared
 * AudioTrack, and text input goes through commandHandler and SDLCommandHandler.
 */
package com.jaldetix.xh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NativeActivity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.callback.EfunInviteCallBack;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.xh.se.R;
import com.jaldetix.utils.Helpers;
import com.jaldetix.utils.LibDeviceHelper;
import com.jaldetix.utils.LibLoadingActivity;
import com.jaldetix.utils.LibLogUtil;
import com.jaldetix.utils.LibWebViewActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * mSingleton, set in onCreate, is how every static method reaches this instance, so only one live
 * instance is assumed at a time.
 */
public class xhActivity extends NativeActivity {

    // Main components
    protected static xhActivity mSingleton;

    // Audio
    protected static AudioTrack mAudioTrack;
    // Load the .so
    static {
        // Runs when the class is initialised, before any native method below can be bound; if the
        // library cannot be loaded, an UnsatisfiedLinkError is thrown and the activity never
        // starts.
        System.loadLibrary("main");
    }
    private LayoutInflater layoutInflater;
    private LinearLayout myLayout;
    // XHSDK
    public static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * The HANDLER_GOTO_* values are the Message.what codes that the handler in onCreate switches
     * on; each one is distinct, so the static caller picks exactly one branch.
     */
    private static final int HANDLER_GOTO_INIT = 4;
    private static final int HANDLER_GOTO_LOGIN = 5;
    private static final int HANDLER_GOTO_PAY = 6;
    private static final String TAG = "DZZ";
    private static final int HANDLER_GOTO_URL = 7;
    private static final int HANDLER_GOTO_PUSHTOKEN = 8;
    private static final int HANDLER_GOTO_CREATE_ROOM = 9;
    /**
     * Shared between showIndicator, which creates and shows it, and audioInit, which dismisses it,
     * so it must be static.
     */
    private static ProgressDialog m_pDialog = null;
    private static boolean openActive = false;
    /**
     * Chooses between LibLoadingActivity and the ProgressDialog; showIndicator and audioInit both
     * read it, so it has to keep the same value for a loading screen to be opened and closed the
     * same way.
     */
    private static boolean useLoadingActivity = false;
    private boolean isLogined = false;
    private boolean unDoubleLogin = true;
    /**
     * Web view geometry written only by openUrl; luntan reuses whatever openUrl stored last, or 0
     * if openUrl was never called.
     */
    private static int szX;
    private static int szY;
    private static int szWidth;
    private static int szHeight;
    private static String GUrl;
    private static String GPushToken;
    /**
     * Server id and name from setZone; showPlatform, inviteFriends, createOrder, sdkPay and
     * sendLvlMsg all read them, so setZone must come before those calls or null is sent.
     */
    private static String GszZoneId;
    private static String GszZoneName;
    private static final int HANDLER_GOTO_QUIT = 10;
    private static final int HANDLER_GOTO_LUNTAN = 11;
    private static String luntanUrl;
    private static final int HANDLER_GOTO_WHOLEPACK = 12;
    private static final int HANDLER_GOTO_INVITE = 13;
    private static final int HANDLER_GOTO_CREATEROLE = 14;
    private static final int HANDLER_GOTO_PLATFORM = 15;
    private static final int HANDLER_GOTO_EXIT = 16;
    private static final int HANDLER_GOTO_LEVELUP = 17;
    private static String wholePackUrl;
    /**
     * Hold the arguments of the most recent sdkPay call.
     */
    private static String GproductId;
    private static String GproductName;
    private static String Gdescription;
    private static String GOrderUrl;
    private static int Gamount;
    private static int Gprice;
    private static String GcallBack;
    /**
     * Tells the progress thread started by showIndicator to keep advancing the bar; audioInit sets
     * it to false once the dialog is dismissed.
     */
    private static boolean isLoading = false;
    private static int reConnectCount = -1;
    protected static NotificationManager mNotificationManager;
    /**
     * Created in onCreate on the main thread, so the Handler binds to the main looper and every
     * message or Runnable posted to it runs there.
     */
    private static Handler handler;
    protected static Intent mServiceIntent;
    protected Context mContext;
    private static boolean isCancel = false;
    private static boolean isPlaying = false;
    // CHANNEL SPECIAL
    static protected ViewGroup mLayout;
    static protected View mTextEdit;

    /**
     * Constructed during field initialisation of the activity, which happens on the main thread,
     * so commands and ShowTextInputTask runnables posted here run on the UI thread.
     */
    Handler commandHandler = new SDLCommandHandler();

    /**
     * Set in onCreate and used by createNotification and cancelNotification, which therefore need
     * onCreate to have run.
     */
    private static AlarmManager alarmManager;

    /**
     * Order matters: the SDK gets onCreate first, mContext is set before getObbRootPath uses it,
     * UserInfo is filled before the loading UI appears, and handler is assigned last, so static
     * entry points cannot post messages until this method returns.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mSingleton = this;
        EfunSDK.getInstance().onCreate(this, savedInstanceState);

        // Needs mContext, because getVersionCode is called with it to build the expansion file
        // name.
        getObbRootPath();
        // 获取渠道ID
        initPlatformId();
        // 获得内存信息
        getAvailMemory();
        // 初始化设备信息
        initDeviceInfo();

        // 初始化第三方接入SDK
        initXHSDK();
        // Show loading interface
        showIndicator();

        // Kept in a static field as well as the local nm below; both refer to the same system
        // service.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Reused by cancelAllNotification and stopped in onDestroy; the action string is only a
        // label on this intent and does not choose the target, which is MessageService.
        mServiceIntent = new Intent(this, MessageService.class);
        mServiceIntent.setAction("com.amazing.ageofmagic");
        UserInfo.packageName = getContext().getPackageName();

        // AbsoluteLayout is used so that the text edit view can be positioned from the x, y, w and
        // h values passed to showTextInput.
        mLayout = new AbsoluteLayout(this);
        setContentView(mLayout);

        // 创建一个报警服务
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // 清除全部通知
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Clears any notifications this app posted earlier, so reminders from a previous session
        // disappear once the game is opened.
        nm.cancelAll();

        jpushInit();



        // 消息处理handler
        handler = new Handler() {
            // Runs on the main thread and maps each HANDLER_GOTO_* code to the matching instance
            // method; unknown codes fall through to default and are dropped.
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    // INIT, posted by initSDK, does nothing here, because SDK setup already
                    // happened in initXHSDK during onCreate.
                    case HANDLER_GOTO_INIT: {

                        break;
                    }
                    case HANDLER_GOTO_LOGIN: {
                        giantLogin();
                        break;
                    }
                    // Unpacks the Bundle built by sdkPay; createOrder then takes only productId
                    // from these values and reads the rest from UserInfo and GszZoneId.
                    case HANDLER_GOTO_PAY: {
                        Bundle bundle = msg.getData();
                        String account = bundle.getString("account");
                        String userId = bundle.getString("userId");
                        String productId = bundle.getString("productId");
                        String serverId = bundle.getString("serverId");
                        String playerId = bundle.getString("playerId");
                        String playName = bundle.getString("playerName");
                        String mobileOs = bundle.getString("mobileOs");
                        String mobileModel = bundle.getString("mobileModel");
                        String mobileDevice = bundle.getString("mobileDevice");

                        createOrder(account, userId, productId, serverId, playerId, playName, mobileOs, mobileModel, mobileDevice);
                        break;
                    }
                    case HANDLER_GOTO_URL:
                        gotoWebView();
                        break;
                    case HANDLER_GOTO_PUSHTOKEN:
                        setJpushToken();
                        break;
                    case HANDLER_GOTO_QUIT:
                        quitGame();
                        break;
                    case HANDLER_GOTO_LUNTAN:
                        luntan();
                        break;
                    case HANDLER_GOTO_WHOLEPACK:
                        wholePack();
                        break;
                    case HANDLER_GOTO_INVITE:
                        inviteFriends();
                        break;
                    case HANDLER_GOTO_CREATEROLE:
                        TrackCreateRole();
                        break;
                    case HANDLER_GOTO_PLATFORM:
                        showPlatform();
                        break;
                    case HANDLER_GOTO_EXIT:
                        finishGame();
                        break;
                    // This case declares bundle without braces; that compiles only because the PAY
                    // case above scopes its own bundle inside a block, and the level comes from
                    // sendLvlMsg.
                    case HANDLER_GOTO_LEVELUP:
                        Bundle bundle = msg.getData();
                        String lvl = bundle.getString("level");
                        finishGuild(lvl);
                        break;

                    default:
                        break;
                }
            }


        };


    }

    /**
     * finish leads to onDestroy, which ends the whole process, so exitGame terminates the app
     * rather than just this screen.
     */
    private void finishGame() {
        finish();
    }

    /**
     * Reported after setUserInfo, using the role fields it stored together with the zone from
     * setZone; the credit id reuses the role id, and the status value 1 is passed to the SDK as
     * is.
     */
    private void showPlatform() {

        EfunPlatformEntity efunPlatformEntity=new EfunPlatformEntity();
        efunPlatformEntity.setUserId(UserInfo.uid);
        efunPlatformEntity.setServerCode(GszZoneId);
        efunPlatformEntity.setServerName(GszZoneName);
        efunPlatformEntity.setRoleId(UserInfo.roleId);
        efunPlatformEntity.setRoleName(UserInfo.roleName);
        efunPlatformEntity.setRoleLevel(UserInfo.roleLevel);
        efunPlatformEntity.setRemark("extData");
        efunPlatformEntity.setCreditId(UserInfo.roleId);
        efunPlatformEntity.setPlatformStatu(1);
        EfunSDK.getInstance().efunPlatformByStatu(this, efunPlatformEntity);

    }

    private void TrackCreateRole() {

    }

    /**
     * Builds the invitation from the current user, role and zone; the close callback ignores its
     * Bundle, so nothing is reported back to native code.
     */
    private void inviteFriends() {

        EfunInvitationEntity inviteEntity = new EfunInvitationEntity();
        inviteEntity.setUserId(UserInfo.uid);
        inviteEntity.setRoleId(UserInfo.roleId);
        inviteEntity.setRoleName(UserInfo.roleName);
        inviteEntity.setServerCode(GszZoneId);
        inviteEntity.setEfunCallBack(new EfunInviteCallBack() {
            @Override
            public void onCloseInvite(Bundle bundle) {


            }
        });
        EfunSDK.getInstance().efunInvitation(this, inviteEntity);


    }

    /**
     * Asks Helpers for the expansion file name for the current version code; only if that file
     * exists does the full save path go into UserInfo.obbFileName, which getObbPath returns later,
     * otherwise it stays unset and getObbPath yields "".
     */
    private void getObbRootPath() {
        String path = getSDPath();
        int version = getVersionCode(mContext);
        String fileName = Helpers.getExpansionAPKFileName(this, true, version);
        Log.e(TAG, "fileName is " + fileName);
        if (Helpers.doesFileExist(this, fileName, false)) {
            fileName = Helpers.generateSaveFileName(mContext, fileName);
            Log.e(TAG, "the obb fileName is" + fileName);
            UserInfo.obbFileName = fileName;
        } else {
            Log.e(TAG, "the obb file does not exist");
        }
    }

    /**
     * Returns the external storage root as a string when media is mounted, otherwise "".
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
            String name = sdDir.getAbsolutePath();
            String name2 = sdDir.getPath();
            Log.e(TAG, "sd card exist " + sdDir + "name:" + name + "name2:"
                    + name2);
        } else {
            Log.e(TAG, "sd card not exist" + sdDir);
        }

        return sdDir != null ? sdDir.toString() : "";

    }

    /**
     * Falls back to 0 if the package manager cannot find this package; getObbRootPath would then
     * look up an expansion file for version 0.
     */
    public int getVersionCode(Context context) {// 获取版本号
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Copies device facts into static UserInfo fields so that static getters such as getModelName
     * and getMac can return them without a Context.
     */
    private void initDeviceInfo() {
        UserInfo.MODEL = LibDeviceHelper.getInstance(mContext).getModel();
        UserInfo.mac = LibDeviceHelper.getInstance(mContext).getMacAddress();
        UserInfo.factory = LibDeviceHelper.getInstance(mContext).getFactory();
        UserInfo.imei = LibDeviceHelper.getInstance(mContext).getDeviceId();
        UserInfo.osName = LibDeviceHelper.getInstance(mContext).getOSName();
        UserInfo.osVersion = LibDeviceHelper.getInstance(mContext).getOSVersion();
    }

    /**
     * Only productId is taken from the arguments; user, role and server values come from UserInfo
     * and GszZoneId, so setUserInfo and setZone must already have run.
     */
    private void createOrder(String account, String userId, String productId,
                             String serverId, String playerId, String playName, String mobileOs,
                             String mobileModel, String mobileDevice) {

        EfunPayEntity payEntity = new EfunPayEntity();
        payEntity.setProductId(productId); // 设置产品id
        payEntity.setUserId(UserInfo.uid); // 设置角色用户id,来源于登录回调
        payEntity.setCreditId(UserInfo.roleId); // 设置应用方订单号(应用方订单号，用户的唯一标示)
        payEntity.setServerCode(GszZoneId); // 设置服务器编号,必填
        payEntity.setRoleName(UserInfo.roleName); // 设置角色名称
        payEntity.setRoleLevel(UserInfo.roleLevel); // 设置角色等级,必填
        // The remark field carries productId as well, so the SDK gets the product in two places.
        payEntity.setRemark(productId); // 设置扩展信息
        payEntity.setRoleId(UserInfo.roleId); // 设置角色id,必填
        payEntity.setPayType(EfunPayType.PAY_GOOGLE);
        // Both outcomes are only logged; no native callback tells the game whether the payment
        // went through.
        payEntity.setEfunCallBack(new EfunPayCallBack() {
            @Override
            public void onPaySuccess(Bundle bundle) {
                Log.e(TAG, "pay success");// 返回支付成功
            }

            @Override
            public void onPayFailure(Bundle bundle) {
                Log.e(TAG, "pay failure");// 返回支付失败
            }
        });
        EfunSDK.getInstance().efunPay(this, payEntity);

    }

    /**
     * Opens LibWebViewActivity with isLunTan set to true, with the URL from enterLunTan and the
     * geometry left behind by openUrl.
     */
    private void luntan() {
        Intent intentUrl = new Intent();
        intentUrl.putExtra("url", luntanUrl);
        intentUrl.putExtra("x", szX);
        intentUrl.putExtra("y", szY);
        intentUrl.putExtra("width", szWidth);
        intentUrl.putExtra("height", szHeight);
        intentUrl.putExtra("isLunTan", true);
        intentUrl.setClass(xhActivity.this, LibWebViewActivity.class);

        startActivity(intentUrl);
    }

    /**
     * Calls the native onShowQuit on the main thread, since the handler delivers QUIT there; the
     * posted Runnable has an empty body.
     */
    private void quitGame() {
        Log.e("giant", "quitGame");
        onShowQuit();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


            }
        });

    }

    /**
     * Undoes the keep-screen-on flag that onResume adds, so the screen can time out while the game
     * is not in the foreground.
     */
    protected void onPause() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
        EfunSDK.getInstance().onPause(this);
    }

    /**
     * The SDK is told before super.onStop, and onStart and onRestart below tell it before their
     * super calls too, while onPause and onResume call super first.
     */
    protected void onStop() {
        EfunSDK.getInstance().onStop(this);
        super.onStop();
    }

    /**
     * Paired with onPause: the flag holds only while the activity is resumed.
     */
    protected void onResume() {
        //设置Activity屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
        EfunSDK.getInstance().onResume(this);
    }

    protected void onStart() {
        EfunSDK.getInstance().onStart(this);
        super.onStart();
    }

    protected void onRestart() {
        EfunSDK.getInstance().onRestart(this);
        super.onRestart();
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }




    private void jpushInit() {


    }

    /**
     * The URL goes into a static field because Message carries no payload here; luntan reads it
     * later on the main thread.
     */
    public static void enterLunTan(String url) {
        luntanUrl = url;
        android.os.Message msg = new android.os.Message();
        msg.what = HANDLER_GOTO_LUNTAN;
        handler.sendMessage(msg);
    }

    private void setJpushToken() {

        String playerTag = UserInfo.pushToken;

    }

    /**
     * The SDK is shut down, MessageService is stopped and a status 6 platform call is made before
     * the process is killed; because killProcess ends the process here, static state such as
     * mSingleton, UserInfo and mAudioTrack does not carry over to the next launch.
     */
    protected void onDestroy() {
        Log.e(TAG, "destoryed");

        EfunSDK.getInstance().onDestroy(this);
        if (mServiceIntent != null) {
            stopService(mServiceIntent);
        }
        EfunPlatformEntity efunPlatformEntity=new EfunPlatformEntity();
        efunPlatformEntity.setPlatformStatu(6);
        EfunSDK.getInstance().efunPlatformByStatu(this, efunPlatformEntity);
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy();

    }

    /**
     * Hook for command codes that SDLCommandHandler does not handle itself; this class handles
     * none of them and returns false.
     */
    protected boolean onUnhandledMessage(int command, Object param) {
        return false;
    }

    /**
     * Packs the command into arg1 and the payload into obj, and returns Handler.sendMessage's
     * result, which is false if the looper is exiting.
     */
    boolean sendCommand(int command, Object data) {
        android.os.Message msg = commandHandler.obtainMessage();
        msg.arg1 = command;
        msg.obj = data;
        return commandHandler.sendMessage(msg);
    }

    // Handler for the messages
    protected static class SDLCommandHandler extends Handler {
        public void handleMessage(android.os.Message msg) {
            xhActivity context = (xhActivity) xhActivity.getContext();
            if (context != null) {
                switch (msg.arg1) {
                    // The title is cast from msg.obj, so setActivityTitle must send a String.
                    case COMMAND_CHANGE_TITLE:
                        if (context instanceof Activity) {
                            context.setTitle((String) msg.obj);
                        }
                        break;
                    // Hides the text edit view and its keyboard, using the view's window token; if
                    // showTextInput was never called, mTextEdit is null and nothing happens.
                    case COMMAND_TEXTEDIT_HIDE:
                        if (mTextEdit != null) {
                            mTextEdit.setVisibility(View.GONE);

                            InputMethodManager imm = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mTextEdit.getWindowToken(), 0);
                        }
                        break;
                    // Any other code, such as COMMAND_UNUSED or a value from sendMessage, goes to
                    // onUnhandledMessage together with its payload.
                    default:
                        if (context instanceof xhActivity) {
                            context.onUnhandledMessage(msg.arg1, msg.obj);
                        }
                        break;
                }
            }
        }

    }

    /**
     * A Runnable posted to commandHandler by showTextInput, so that views are created and resized
     * on the UI thread and not on the caller's thread.
     */
    static class ShowTextInputTask implements Runnable {
        /*
         * This is used to regulate the pan&scan method to have some offset from
		 * the bottom edge of the input region and the top edge of an input
		 * method (soft keyboard)
		 */
        static final int HEIGHT_PADDING = 15;

        public int x, y, w, h;

        public ShowTextInputTask(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }

        /**
         * The first run creates the DummyEdit and adds it to mLayout, and later runs only move it;
         * for example x=10, y=20, w=300, h=40 gives a 300 by 55 view at (10,20), the 15 extra
         * pixels coming from HEIGHT_PADDING.
         */
        public void run() {
            Context context = xhActivity.getContext();

            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
                    w, h + HEIGHT_PADDING, x, y);

            if (mTextEdit == null) {
                mTextEdit = new DummyEdit(context);
                mLayout.addView(mTextEdit, params);
            } else {
                mTextEdit.setLayoutParams(params);
            }

            // The view must be visible and focused before showSoftInput, or the input method has
            // no target to attach to.
            mTextEdit.setVisibility(View.VISIBLE);
            mTextEdit.requestFocus();

            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mTextEdit, 0);
        }
    }

    // C function
    public static native void onNativeKeyboardFocusLost();

    /**
     * Implemented in the native library; it is not called anywhere in this class.
     */
    private native void setAudioInfo(String strSource, String strSystem);

    /**
     * 语音按钮初始化
     */
    public static void msc_Init() {

    }

    /**
     * 退出语音
     */
    public static void msc_Exit() {
        // Only logs; no voice resources are released here.
        Log.e(TAG,"msc_exit");
    }

    /**
     * 通过uid注册cp帐号
     *
     * @param uid
     */
    public static void msc_Login(String uid) {

    }

    public static void msc_DownLoadMedia(String url) {
        // Logs the URL and does not download anything.
        Log.e(TAG, url);
    }

    public static void msc_RegisterDelegate() {

    }

    public static void msc_RemoveDelegate() {

    }

    public static void msc_ClearCache() {

    }

    public static void msc_Cancel() {
    }

    public static void msc_Logout() {

    }

    /**
     * 开始录制
     */
    public static void msc_StartListen() {
        // Only logs; recording is not started from Java.
        Log.e(TAG, "startListener");

    }

    /**
     * CPU架构: 1为ARM, 2为X86, 其他为0
     */
    public static int getCPUType() {
        // Looks at the first three characters of os.arch in upper case: "aarch64" gives "AAR" and
        // "armv7l" gives "ARM", both 1; "x86_64" gives "X86", 2; "i686" gives "I68", 0. The
        // property must be at least three characters long or substring throws.
        String arch = System.getProperty("os.arch").substring(0, 3).toUpperCase();
        int cpuType = 0;
        if (arch.equals("ARM") || arch.equals("AAR")) {
            cpuType = 1;
        } else if (arch.equals("X86")) {
            cpuType = 2;
        }
        return cpuType;
    }

    /**
     * 停止录制
     *
     * @param flag
     */
    public static void msc_StopListen(int flag) {

    }

    /**
     * From API 11 the content framework ClipboardManager stores a plain text ClipData; older
     * releases use the text-only android.text.ClipboardManager. The lint suppression covers the
     * newer calls inside the version check.
     */
    @SuppressLint("NewApi")
    public static void setClipboardText(String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipManager = (ClipboardManager) getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clipData = android.content.ClipData
                    .newPlainText("label", str);
            clipManager.setPrimaryClip(clipData);
        } else {
            android.text.ClipboardManager oldClipboard = (android.text.ClipboardManager) getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            oldClipboard.setText(str);
        }
    }

    /**
     * Returns the text of the first clip item, coercing non-text items through the activity, or ""
     * when there is no primary clip; it reads through mSingleton, so it needs onCreate to have
     * run.
     */
    @SuppressLint("NewApi")
    public static String getClipboardText() {
        String result = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager cmb = (ClipboardManager) mSingleton
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb.hasPrimaryClip()) {
                result = cmb.getPrimaryClip().getItemAt(0)
                        .coerceToText(mSingleton).toString();
            } else {
                result = "";
            }
        } else {
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) mSingleton
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            result = cmb.getText().toString();
        }
        return result;
    }

    /**
     * For example BRAND "samsung" and MODEL "SM-G960F" give "samsung SM-G960F".
     */
    public static String getDeviceName() {
        return Build.BRAND + " " + Build.MODEL;

    }

    public static String getDeviceVersion() {
        return "android " + Build.VERSION.RELEASE;

    }

    /**
     * Returns the literal string "null" when there is no telephony service, and otherwise the SIM
     * operator name, which may be empty without a SIM.
     */
    public static String getNetworkOperator() {
        Context ctx = getContext();
        TelephonyManager tm = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "null";
        }
        return tm.getSimOperatorName();
    }

    /**
     * Wi-Fi is checked first through isWifiConnection; otherwise the radio type is grouped, so
     * EDGE gives "2G", HSPA "3G" and LTE "4G", while unlisted types such as NR or UNKNOWN, and a
     * missing telephony service, also report "Wifi".
     */
    public static String getNetworkType() {
        Context ctx = getContext();
        if (isWifiConnection() == 1) {
            return "Wifi";
        }
        TelephonyManager tm = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            switch (tm.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                default:
                    return "Wifi";
            }
        }
        return "Wifi";
    }

    /**
     * Blocking POST with 5 second connect and read timeouts. It returns "true" when an HTTP 200
     * JSON body has success true, the body's msg when success is false, and "failed" on any other
     * status or exception; for example {"success":false,"msg":"bad"} returns "bad". Android throws
     * on network access from the main thread, so called there it always yields "failed".
     */
    public static String httpPostRequest(final String url,
                                         final String postString) {
        HttpURLConnection conn = null;
        try {
            URL requestUrl = new URL(url);
            conn = (HttpURLConnection) requestUrl.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            OutputStream outputStream = conn.getOutputStream();
            // String.getBytes uses the platform default charset, which is UTF-8 on Android.
            outputStream.write(postString.getBytes());
            outputStream.flush();
            outputStream.close();
            int responseCode = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK == responseCode) {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(),
                                "utf-8"));
                String returnString = "";
                String oneLine = "";
                // Lines are joined without their line breaks, which does not matter for JSON
                // because whitespace between tokens is optional.
                while ((oneLine = reader.readLine()) != null) {
                    returnString += oneLine;
                }
                reader.close();
                conn.disconnect();
                JSONTokener jsonParser = new JSONTokener(
                        returnString);
                JSONObject joResult = new JSONObject(jsonParser);
                boolean ret = joResult.getBoolean("success");
                return ret ? "true" : joResult.getString("msg");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Also covers the early return and the exception paths; calling disconnect a second
            // time after the success branch has no further effect.
            if (conn != null) conn.disconnect();
        }
        return "failed";
    }

    /**
     * With the dialog path, a background thread walks the progress from 0 upward every 250 ms
     * while isLoading is true, capping the display at 98, so the bar reaches 98 after about 25
     * seconds and waits there; only audioInit sets it to 100 and dismisses it.
     */
    private void showIndicator() {
        Log.e(TAG,"开始加载");
        if (useLoadingActivity) {
            Intent intent = new Intent();
            intent.setClass(this, LibLoadingActivity.class);
            this.startActivity(intent);

        } else {
            m_pDialog = new ProgressDialog(this);
            m_pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            m_pDialog.setMessage(getResources().getString(R.string.game_load)
                    + "...");
            m_pDialog.setIndeterminate(false);
            m_pDialog.setMax(100);
            m_pDialog.setProgress(1);
            m_pDialog.setCancelable(false);
            if (!m_pDialog.isShowing())
                m_pDialog.show();
            isLoading = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i <= 100; i++) {
                        try {
                            // Once audioInit clears isLoading, the remaining iterations skip both
                            // the update and the sleep, so the thread finishes almost at once.
                            if (isLoading) {
                                if (i >= 98)
                                    m_pDialog.setProgress(98);
                                else
                                    m_pDialog.setProgress(i);
                                Thread.sleep(250);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Requires m_pDialog to exist, that is, showIndicator must have taken the dialog branch first,
     * otherwise isShowing throws.
     */
    private void hideIndicator() {
        if (m_pDialog.isShowing()) {
            m_pDialog.cancel();
            m_pDialog.dismiss();
        }
    }

    /**
     * Stores the raw available byte count in UserInfo.freeMem for getFreeMemMega; onCreate ignores
     * the formatted return value and calls this only for that side effect.
     */
    private String getAvailMemory() {// 获取可用内存大小
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        UserInfo.freeMem = String.valueOf(mi.availMem);
        return Formatter.formatFileSize(getBaseContext(), mi.availMem);
    }

    /**
     * The first line of /proc/meminfo looks like "MemTotal: 3809228 kB"; splitting on whitespace
     * gives fields[1] = "3809228", and times 1024 that is 3900649472 bytes. An IOException leaves
     * the value at 0, which formats as "0 B".
     */
    private String getTotalMemory() {// 获取设备总内存
        String memInfoPath = "/proc/meminfo";// 系统内存信息文件

        long initial_memory = 0;
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader reader = new BufferedReader(
                    fileReader, 8192);
            String[] fields = reader.readLine().split(
                    "\\s+");
            // 获得系统总内存，单位是KB
            initial_memory = Integer.parseInt(fields[1]) * 1024L;
            reader.close();

        } catch (IOException e) {
        }
        return Formatter.formatFileSize(getBaseContext(), initial_memory);// Byte转换为KB或者MB

    }

    /**
     * 调用SDK登录
     */
    public void giantLogin() {
        LibLogUtil.e("call login function");

        final boolean showAnnouncement = true;
        EfunLoginEntity efunEntity = new EfunLoginEntity();
        efunEntity.setShowNotice(showAnnouncement);
        efunEntity.setEfunCallBack(new OnEfunLoginListener() {
            @Override
            public void onFinishLoginProcess(LoginParameters loginParameters) {
                if ("1000".equals(loginParameters.getCode()) || "1006".equals(loginParameters.getCode())) {
                    String sign = loginParameters.getSign();
                    UserInfo.uid = loginParameters.getUserId() + "";
                    String timestamp = loginParameters.getTimestamp() + "";
                    UserInfo.token = sign;
                    UserInfo.timeStamp = timestamp;
                    Log.e(TAG, "the sign is" + sign + "userId is" + UserInfo.uid + "the timeStamp is" + timestamp);

                    if (verify(sign, UserInfo.uid, timestamp)) {
                        EfunLogUtil.logI(loginParameters.getUserId() + "");

                        loginSuccess();

                    } else {
                        giantLogin();
                    }

                } else if ("1101".equals(loginParameters.getCode())) {
                    Log.i("efunLog", "按下返回键");
                    giantLogin();
                }

            }
        });
        EfunSDK.getInstance().efunLogin(mContext, efunEntity);
    }

    /**
     * 验证sign是否正确
     * Md5(appkey + userId + timestamp)
     *
     * @param sign
     * @param userid
     * @return
     */

    protected boolean verify(String sign, String userid, String timestamp) {
        String expectedSign;
        boolean verified = true;
        // The expected sign is the MD5 of appkey, userid and timestamp joined with no separator,
        // upper-cased; for example "k" + "42" + "1700" hashes "k421700". The comparison is
        // case-sensitive, so a lower-case sign from the SDK would fail and trigger another login.
        expectedSign = EfunStringUtil.toMd5(UserInfo.appkey + userid + timestamp, true).toUpperCase();
        if (expectedSign.equals(sign)) {
            Log.e(TAG, "check Md5 is checked");
        } else {
            Log.e(TAG, "check md5 error");
            verified = false;
        }
        return verified;
    }

    public void giantPay(String orderId) {

    }

    /**
     * Posts INIT, whose handler branch is empty, so this call has no effect beyond queuing a
     * message.
     */
    public static void initSDK() {
        android.os.Message msg = new android.os.Message();
        msg.what = HANDLER_GOTO_INIT;
        handler.sendMessage(msg);
    }

    /**
     * Login must run on the main thread, so this only posts LOGIN and giantLogin runs later from
     * the handler.
     */
    public static void loginSDK() {
        android.os.Message msg = new android.os.Message();
        msg.what = HANDLER_GOTO_LOGIN;
        handler.sendMessage(msg);
    }

    /**
     * The channel type is set before efunAds, within onCreate, ahead of any login or pay call that
     * the handler can deliver.
     */
    public void initXHSDK() {
        Log.e(TAG, "initLJSDK");

        EfunSDK.getInstance().efunChannelType(mContext, EfunChannelType.CHANNEL_GOOGLE);
        EfunSDK.getInstance().efunAds(this);
    }

    /**
     * Both ids are fixed strings; getPlatformId and getChannelId return them as set here.
     */
    private void initPlatformId() {
        UserInfo.platform = "2";
        UserInfo.channelId = "2";
    }

    /**
     * Same launch as luntan except for isLunTan set to false; URL and geometry all come from
     * openUrl.
     */
    public void gotoWebView() {

        Intent intentUrl = new Intent();
        intentUrl.putExtra("url", GUrl);
        intentUrl.putExtra("x", szX);
        intentUrl.putExtra("y", szY);
        intentUrl.putExtra("width", szWidth);
        intentUrl.putExtra("height", szHeight);
        intentUrl.putExtra("isLunTan", false);
        intentUrl.setClass(xhActivity.this, LibWebViewActivity.class);

        startActivity(intentUrl);
    }

    /**
     * Only stores the values; nothing is sent to the SDK until a later call such as setUserInfo or
     * sdkPay uses them.
     */
    public static void setZone(String zoneId, String zoneName) {
        Log.e(TAG, zoneId + " and " + zoneName);
        GszZoneId = zoneId;
        GszZoneName = zoneName;

    }

    public static void enterUserCenter() {

    }

    /**
     * Returns "" both when no expansion file was found and when the stored name is empty, so
     * callers only need to test for "".
     */
    public static String getObbPath() {
        if (UserInfo.obbFileName != null && !UserInfo.obbFileName.equals("")) {
            return UserInfo.obbFileName;
        } else {
            return "";
        }
    }

    /**
     * The vipLevel argument is not stored; a fixed string is saved in its place. The static role
     * fields are written first and then PLATFORM is posted, so showPlatform reads the new values.
     */
    public static void setUserInfo(String roleId, String roleName,
                                   String roleLevel, String vipLevel, String ghName, String currency) {

        UserInfo.roleId = roleId;
        UserInfo.roleName = roleName;
        UserInfo.roleLevel = roleLevel;
        UserInfo.vipLevel = "未知";
        UserInfo.ghName = ghName;
        UserInfo.currency = currency;
        android.os.Message msg = new android.os.Message();
        msg.what = HANDLER_GOTO_PLATFORM;
        handler.sendMessage(msg);

    }

    public static void enterServer() {

    }

    public static void levelUp() {

    }

    public static void sendLvlMsg(String roleId, String roleName, String level,
                                  String partyId, String partyName, String extToken) {

        Log.e(TAG, roleId + "&&" + roleName + "&&" + partyName + "&&"
                + extToken + "&&" + level + "&&" + partyId);
        // Written immediately on the caller's thread, so finishGuild usually sees the same level
        // both in UserInfo and in its argument.
        UserInfo.roleLevel = level;

        Map<String, String> json = new HashMap<String, String>();
        json.put("_id", "levelUp");
        json.put("roleId", UserInfo.roleId);
        json.put("roleName", UserInfo.roleName);
        json.put("roleLevel", level);
        json.put("zoneId", GszZoneId);
        json.put("zoneName", GszZoneName);
        json.put("balance", extToken);
        json.put("vip", partyId);
        json.put("partyName", partyName);
        JSONObject event = new JSONObject(json);

        // Only the level goes to the handler, which then calls finishGuild on the main thread.
        android.os.Message msg = new android.os.Message();
        Bundle bundle = new Bundle();
        bundle.putString("level", level);

        msg.setData(bundle);

        msg.what = HANDLER_GOTO_LEVELUP;
        handler.sendMessage(msg);


    }

    /**
     * The role name is only logged; the posted CREATEROLE message carries no data.
     */
    public static void createRole(String roleName) {
        Log.e(TAG, "createRole" + roleName);
        android.os.Message msg = new android.os.Message();
        msg.what = HANDLER_GOTO_CREATEROLE;
        handler.sendMessage(msg);
    }

    public void finishGuild(String lvl) {
        // The level is compared as text, so "5" triggers the event and "15" or "05" do not.
        // UserInfo.roleLevel must be non-null, meaning setUserInfo or sendLvlMsg ran first, or
        // equals throws.
        if (UserInfo.roleLevel.equals("5") || lvl.equals("5")) {

            EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity();
            trackingEventEntity.setEvent("newRole_finishguide");
            EfunSDK.getInstance().efunTrackingEvent(this, trackingEventEntity);
        }
    }

    /**
     * Posts EXIT, whose branch calls finish, and onDestroy then kills the process.
     */
    public static void exitGame() {
        Log.e(TAG, "exitGame");
        android.os.Message msg = new android.os.Message();
        msg.what = HANDLER_GOTO_EXIT;
        handler.sendMessage(msg);
    }

    /**
     * Posts QUIT, which leads to the native onShowQuit on the main thread; the activity itself
     * stays open.
     */
    public static void sdkExit() {
        Log.e("giant", "sdkExit");
        android.os.Message msg = new android.os.Message();
        msg.what = HANDLER_GOTO_QUIT;
        handler.sendMessage(msg);
    }

    /**
     * The URL is stored statically and opened by wholePack on the main thread.
     */
    public static void needUpdateWhole(String url) {
        Log.e(TAG, "wholePack" + url);
        wholePackUrl = url;
        android.os.Message msg = new android.os.Message();
        msg.what = HANDLER_GOTO_WHOLEPACK;
        handler.sendMessage(msg);

    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it; if none exists, startActivity
     * throws ActivityNotFoundException.
     */
    private void wholePack() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri content_url = Uri.parse(wholePackUrl);
        intent.setData(content_url);
        startActivity(intent);


    }

    public static void setJpushToken(String pushToken) {

    }

    public static native void sendTalkUrl();

    /**
     * All five values are saved before the message is posted, because gotoWebView reads them only
     * when the handler runs.
     */
    public static void openUrl(String urls, int x, int y, int width, int height) {
        GUrl = urls;
        szX = x;
        szY = y;
        szWidth = width;
        szHeight = height;

        android.os.Message msg = new android.os.Message();
        msg.what = HANDLER_GOTO_URL;
        handler.sendMessage(msg);

    }

    public static void enterChatRoom(String channel) {

    }

    public static void sendActiveUrl(String url) {

    }

    /**
     * The product, price, amount and callback go into static fields, and the identity fields go
     * into the Bundle that the PAY case reads; note that mobileModel is always the literal
     * "android" and not the device model.
     */
    public static void sdkPay(String productId, String productName, String desc,
                              String orderUrl, int price, int num, String callBack) {
        GproductId = productId;
        GproductName = productName;
        Gdescription = desc;
        GOrderUrl = orderUrl;
        Gprice = price;
        Gamount = num;
        GcallBack = callBack;

        android.os.Message msg = new android.os.Message();
        Bundle bundle = new Bundle();
        bundle.putString("account", UserInfo.accountName);
        bundle.putString("userId", UserInfo.uid);
        bundle.putString("productId", productId);
        bundle.putString("serverId", GszZoneId);
        bundle.putString("playerId", UserInfo.roleId);
        bundle.putString("playerName", UserInfo.roleName);
        bundle.putString("mobileOs", UserInfo.osName);
        bundle.putString("mobileModel", "android");
        bundle.putString("mobileDevice", UserInfo.imei);

        msg.setData(bundle);

        msg.what = HANDLER_GOTO_PAY;
        handler.sendMessage(msg);
    }

    /**
     * The SDK sees the result before the superclass, so results from its login or pay screens are
     * handled even though this class does nothing else with them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        EfunSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns "-1" for a null or empty uid, meaning no verified login has stored one yet.
     */
    public static String getUserId_2() {
        if (UserInfo.uid != null && !UserInfo.uid.equals("")) {
            return UserInfo.uid;
        } else {
            return "-1";
        }
    }

    /**
     * The token is the login sign stored by giantLogin; it is "" until a login succeeds.
     */
    public static String getToken() {
        if (UserInfo.token != null && !UserInfo.token.equals("")) {
            return UserInfo.token;
        } else {
            return "";
        }
    }

    /**
     * Posted to handler so the SDK call runs on the main thread; it makes the same status 6
     * platform call as onDestroy, without ending the process.
     */
    public static void killEfun() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "killEfun");
                EfunPlatformEntity efunPlatformEntity=new EfunPlatformEntity();
                efunPlatformEntity.setPlatformStatu(6);
                EfunSDK.getInstance().efunPlatformByStatu(mSingleton, efunPlatformEntity);
            }
        });
    }

    /**
     * Runs on the main thread through handler. The link and link name are fixed, the url argument
     * is used as the picture address and the share type is fixed to EFUN_SHARE_FACEBOOK; only
     * success is reported to native code, through onShareSuccess.
     */
    public static void openShare(final String title, final String desc, final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                EfunShareEntity efunShare = new EfunShareEntity();
                efunShare.setShareLinkUrl("https://game-page.example/share");//分享内容中的链接
                efunShare.setShareLinkName("KO Fighter");//分享内容的名字
                efunShare.setSharePictureUrl(url);//分享的图片地址（网络url）
                efunShare.setShareDescrition(desc);//分享的描述
                efunShare.setShareType(EfunShareType.EFUN_SHARE_FACEBOOK);//设置分享的渠道
                efunShare.setEfunCallBack(new EfunShareCallback() {
                    @Override
                    public void onShareSuccess(Bundle bundle) {//分享成功回调
                        xhActivity.onShareSuccess();
                    }

                    @Override
                    public void onShareFail(Bundle bundle) {//分享失败回调

                    }
                });
                EfunSDK.getInstance().efunShare(mSingleton, efunShare);//执行分享

            }
        });

    }

    /**
     * Posts INVITE so that inviteFriends runs on the main thread.
     */
    public static void efunIntitation() {
        android.os.Message msg = new android.os.Message();
        msg.what = HANDLER_GOTO_INVITE;
        handler.sendMessage(msg);
    }

    /**
     * Returns "-1" when no account name is stored; the account name is not set anywhere in this
     * class.
     */
    public static String getAccountName() {
        if (UserInfo.accountName != null && !UserInfo.accountName.equals("")) {
            return UserInfo.accountName;
        } else {
            return "-1";
        }
    }

    /**
     * Unlike the getters around it, only null maps to "-1"; an empty string is returned as is.
     */
    public static String getGotyeUrl() {
        if (UserInfo.gotyeUrl != null) {
            return UserInfo.gotyeUrl;
        } else {
            return "-1";
        }
    }

    /**
     * getProductCode below returns the same fixed string.
     */
    public static String getChannelCode() {
        return "nil_channel_code";
    }

    public static String getProductCode() {
        return "nil_channel_code";
    }

    /**
     * Returns "0" when no duration has been stored in UserInfo.
     */
    public static String getDuration() {
        if (UserInfo.duration != null) {

            return UserInfo.duration;
        } else {

            return "0";
        }
    }

    /**
     * Always logs at error priority, whatever the message.
     */
    public static void AndroidLog(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * 获得平台ID
     */
    public static String getPlatformId() {
        // Returns "-1" only when the platform is null or empty; after initPlatformId it is "2".
        if (UserInfo.platform != null && !UserInfo.platform.equals("")) {
            return UserInfo.platform;

        } else {
            return "-1";
        }
    }

    /**
     * 获得SDK来源
     */
    public static String getSDKSource() {
        // A constant identifier for the SDK source, independent of the channel set in initXHSDK.
        return "lj";
    }

    public static String getModelName() {
        return UserInfo.MODEL;
    }

    public static String getOsName() {
        return UserInfo.osName;
    }

    public static String getChannelId() {

        return UserInfo.channelId;
    }

    public static String getMac() {
        return UserInfo.mac;
    }

    /**
     * 获取可用内存
     */
    public static String getFreeMemMega() {
        // Returns the available memory in bytes, as a decimal string captured once in onCreate by
        // getAvailMemory; it is not refreshed later.
        return UserInfo.freeMem;
    }

    /**
     * 判断网络, 返回0或1
     */
    public static int isWifiConnection() {
        // Returns 1 only when an active network exists and its type is TYPE_WIFI; no active
        // network, or mobile data, gives 0. It uses mSingleton, so it needs onCreate to have run.
        int retType = 0;
        boolean isWifi = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) mSingleton
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                isWifi = true;
        }
        if (isWifi)
            retType = 1;
        return retType;
    }

    /**
     * 当聊天发送文字时 进行转表情运算
     */
    public static int isEmojiCharacter(String emoji) {// 表情判断
        // Returns 1 as soon as any UTF-16 unit fails isEmoji's allowed set and 0 otherwise; an
        // empty string gives 0.
        int type = 0;
        int len = emoji.length();
        boolean isEmoji = false;
        for (int i = 0; i < len; i++) {
            char hs = emoji.charAt(i);
            if (isEmoji(hs)) {
                isEmoji = true;
                break;
            }
        }
        if (isEmoji) {
            Log.e(TAG, "isEmojiCharacter == TRUE");
            type = 1;

        } else {
            Log.e(TAG, "isEmojiCharacter == FALSE");
            type = 0;
        }
        return type;
    }

    private static boolean isEmoji(char codePoint) {
        // A char is at most 0xFFFF, so the 0x10000 to 0x10FFFF range can never match. Surrogate
        // halves from 0xD800 to 0xDFFF fall outside the other ranges, so any character built from
        // a surrogate pair counts, for example the first half 0xD83D of a smiley; control
        // characters such as 0x1 and the values 0xFFFE and 0xFFFF count too.
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
                || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

    /**
     * Handled by SDLCommandHandler's COMMAND_CHANGE_TITLE case, which casts the payload to String.
     */
    public static boolean setActivityTitle(String title) {
        // Called from SDLMain() thread and can't directly affect the view
        return mSingleton.sendCommand(COMMAND_CHANGE_TITLE, title);
    }

    /**
     * The int is boxed into msg.obj; codes other than 1 and 3 end in onUnhandledMessage, which
     * ignores them here.
     */
    public static boolean sendMessage(int command, int param) {
        return mSingleton.sendCommand(command, param);
    }

    /**
     * Returns the result of Handler.post, which tells the caller only whether the task was queued.
     */
    public static boolean showTextInput(int x, int y, int w, int h) {
        // Transfer the task to the main thread as a Runnable
        return mSingleton.commandHandler.post(new ShowTextInputTask(x, y, w, h));

    }

    /**
     * The first call also closes the loading screen, since this is where the dialog is dismissed.
     * A track is created only when none exists; a later call with other settings keeps the old
     * track and still returns 0. It returns -1 if the new track fails to initialise.
     */
    public static int audioInit(int sampleRate, boolean is16Bit,
                                boolean isStereo, int desiredFrames) {
        int channelConfig =
                isStereo ? AudioFormat.CHANNEL_CONFIGURATION_STEREO
                        : AudioFormat.CHANNEL_CONFIGURATION_MONO;
        int audioFormat = is16Bit ? AudioFormat.ENCODING_PCM_16BIT
                : AudioFormat.ENCODING_PCM_8BIT;
        // Bytes per frame: for example, stereo and 16 bit gives 2 * 2 = 4, and mono and 8 bit
        // gives 1.
        int frameSize =
                (isStereo ? 2 : 1) * (is16Bit ? 2 : 1);

        if (useLoadingActivity) {
            LibLoadingActivity.hideLoading();
        } else {
            if (m_pDialog != null) {
                if (m_pDialog.isShowing()) {
                    m_pDialog.setProgress(100);
                    m_pDialog.dismiss();
                    m_pDialog.cancel();
                    isLoading = false;
                }
            }
        }
        // Let the user pick a larger buffer if they really want -- but ye
        // gods they probably shouldn't, the minimums are horrifyingly high
        // latency already
        desiredFrames =
                Math.max(desiredFrames,
                        (AudioTrack.getMinBufferSize(sampleRate, channelConfig,
                                audioFormat) + frameSize - 1)
                                / frameSize);

        if (mAudioTrack == null) {
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    sampleRate, channelConfig, audioFormat, desiredFrames
                    * frameSize, AudioTrack.MODE_STREAM);
            // Instantiating AudioTrack can "succeed" without an exception
            // and the track may still be invalid
            if (mAudioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                mAudioTrack = null;
                return -1;
            }
            mAudioTrack.play();
        }

        return 0;
    }

    /**
     * Loops until the whole buffer is written, because a streaming write may accept only part of
     * it: with 4096 shorts and a first write of 2048, i becomes 2048 and the next call writes the
     * rest. A 0 return sleeps 1 ms and retries, and a negative return logs and drops what remains.
     * audioInit must have succeeded, or mAudioTrack is null.
     */
    public static void audioWriteShortBuffer(short[] buffer) {
        for (int i = 0; i < buffer.length; ) {
            int result = mAudioTrack.write(buffer, i, buffer.length - i);
            if (result > 0) {
                i += result;
            } else if (result == 0) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                }
            } else {
                Log.w("SDL", "SDL audio: error return from write(short)");
                return;
            }
        }
    }

    /**
     * Same loop as audioWriteShortBuffer for 8-bit sample data.
     */
    public static void audioWriteByteBuffer(byte[] buffer) {
        for (int i = 0; i < buffer.length; ) {
            int result = mAudioTrack.write(buffer, i, buffer.length - i);
            if (result > 0) {
                i += result;
            } else if (result == 0) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                }
            } else {
                Log.w("SDL", "SDL audio: error return from write(byte)");
                return;
            }
        }
    }

    /**
     * Stops and releases the track and clears the field, so the next audioInit builds a fresh
     * track; a second call finds null and does nothing.
     */
    public static void audioQuit() {
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    /**
     * null until onCreate has set mSingleton.
     */
    public static Context getContext() {
        return mSingleton;
    }

    public static native void onLogOut();

    @SuppressLint("NewApi")
    public static long getInternalStorageFreeSpace() {
        // Get free space (in bytes)
        File root = Environment.getDataDirectory();
        // getAvailableBlocksLong needs API 18, which the lint suppression covers. Both factors are
        // long, so for example 4096 times 1000000 blocks gives 4096000000 bytes without int
        // overflow.
        StatFs sf = new StatFs(root.getPath());
        long blockSize = sf.getBlockSize();
        long availCount = sf.getAvailableBlocksLong();
        return blockSize * availCount;
    }

    /**
     * Posted to the main thread. The id is both the PendingIntent request code and an extra, so
     * each id has its own alarm, and FLAG_CANCEL_CURRENT replaces the earlier one for the same id.
     * RTC_WAKEUP fires at wall-clock now plus second seconds; for example 3600 gives 3600000 ms.
     * The Interval extra is int arithmetic and overflows above 2147483 seconds, while the alarm
     * time uses long.
     */
    public static void createNotification(final int id, final String content,
                                          final int second) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // 创建Intent
                Intent intent = new Intent(getContext(), DzzReceiver.class);
                int interval = second * 1000;
                intent.setAction("android.alarm.noti.action");
                intent.putExtra("body", content);
                intent.putExtra("Interval", interval);
                intent.putExtra("id", id);

                PendingIntent sender = PendingIntent.getBroadcast(getContext(),
                        id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                // 设置AlarmManager将在second秒后发送广播PendingIntent
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + second * 1000L,
                        sender);

            }
        });

    }

    /**
     * Rebuilds the intent with the same action, receiver class and request code as
     * createNotification so that the alarm can match it; extras play no part in intent matching,
     * so none are needed.
     */
    public static void cancelNotification(final int id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getContext(), DzzReceiver.class);
                intent.setAction("android.alarm.noti.action");
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        getContext(), id, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                alarmManager.cancel(pendingIntent);
            }
        });


    }

    /**
     * Sends op "clear" to MessageService by starting it with the shared mServiceIntent; the extra
     * stays on that intent object for later starts.
     */
    public static void cancelAllNotification() {
        Bundle bundle = new Bundle();
        bundle.putString("op", "clear");
        mServiceIntent.putExtras(bundle);
        mSingleton.startService(mServiceIntent);
    }

    /**
     * Called directly on the caller's thread, unlike most entry points, which go through handler;
     * with no app to view the URL, startActivity throws ActivityNotFoundException.
     */
    public static void openHomepage(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        mSingleton.startActivity(intent);
    }

    /**
     * Returns quietly after a warning when the path does not exist; otherwise it asks the system
     * package installer to open the file through a file URI.
     */
    public static void installAPK(String path) {
        File apkfile = new File(path);
        if (!apkfile.exists()) {
            Log.w("SDL", "installAPK file not found");
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        mSingleton.startActivity(i);
    }

    /**
     * SDLCommandHandler handles 1 and 3 itself; 2 has no case and falls through to
     * onUnhandledMessage.
     */
    static final int COMMAND_CHANGE_TITLE = 1;
    static final int COMMAND_UNUSED = 2;
    static final int COMMAND_TEXTEDIT_HIDE = 3;

    /**
     * These natives are the callbacks into the main library; in this class loginSuccess is called
     * after a verified login, onShowQuit from quitGame and onShareSuccess from the share callback.
     */
    public static native void hasSwitchAccount();

    public static native void hasQuitDialog();

    public static native void hasUserCenter();

    public static native void loginSuccess();

    public static native void onShowQuit();

    public static native void shortTalk();

    public static native void talkEnd();

    public static native void startTalk();

    public static native void playEnd();

    public static native void startPlay();

    public static native void onShareSuccess();

    public static native void onShareCancel();

    public static native void onShareFail();

    public static native void closeWebView();
}
