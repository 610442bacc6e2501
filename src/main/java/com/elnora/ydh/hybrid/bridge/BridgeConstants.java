/*
 * Declares the string constants used as bridge action names, plus two storage paths used elsewhere
 * in this package. Nothing here changes after the class is first loaded.
 */
package com.elnora.ydh.hybrid.bridge;

import android.os.Environment;

public class BridgeConstants {

    /**
     * The action values differ in case and form (compare uploadImages, getAPPMold, CPCNWeiXinPay,
     * ABCPay), so keep each one exactly as written rather than rebuilding it from its constant
     * name.
     */
    public static final String UPLOAD_IMAGES = "uploadImages";
    public static final String LAUNCH_MINI_PROGRAM = "launchMiniProgram";
    public static final String PAY = "pay";
    public static final String OPEN_MAIN_ACTIVITY = "openMainActivity";
    public static final String GET_UUID = "getUuid";
    public static final String GET_APP_MOLD = "getAPPMold";
    public static final String TO_DOWNLOAD_ATTACHMENT = "toDownloadAttachment";
    public static final String SET_GROWING_CS_DATA = "setGrowingCSData";
    public static final String OPEN_BLUETOOTH_SETTING = "openBluetoothSetting";
    public static final String CHECK_UPGRADE = "checkUpgrade";
    public static final String SET_STORE_INFO = "setStoreInfo";
    public static final String GET_NETWORK_TYPE = "getNetworkType";
    public static final String SET_ATTRIBUTES = "setAttributes";
    public static final String SHOW_TOAST = "showToast";
    public static final String GET_LOGOUT_DATA = "getLogoutData";
    public static final String SET_ACCOUNT_DATA = "setAccountData";
    public static final String OPEN_BROWSER = "openBrowser";
    public static final String GET_CHANNEL_VALUE = "getChannelValue";
    public static final String FREE_LOGIN = "freeLogin";
    public static final String OPEN_SERVICE = "openService";
    public static final String CPCN_WEIXIN_PAY = "CPCNWeiXinPay";
    public static final String UPLOAD_FILE = "uploadFile";
    public static final String ABC_PAY = "ABCPay";
    public static final String SAVE_IMAGE = "saveImage";
    public static final String GET_ACCOUNT_DATA = "getAccountData";
    public static final String OPEN_LOGIN_ACTIVITY = "openLoginActivity";
    public static final String SHARE_CONTENT = "shareContent";
    public static final String GET_APP_VERSION = "getAppVersion";
    public static final String CMB_PAY = "CMBPay";
    public static final String UPLOAD_TAKE_PICTURE = "uploadTakePicture";
    public static final String COPY_TEXT = "copyText";
    public static final String GET_BRAND_DBID = "getBrandDbid";
    public static final String ORDER_BLUETOOTH_PRINT = "orderBluetoothPrint";
    public static final String EVOKE_KEYBOARD = "evokeKeyboard";
    public static final String OPEN_PAGE = "openPage";
    public static final String CALL = "call";
    public static final String UPDATE_TOKEN = "updateToken";
    public static final String FINISH_PAGE = "finishPage";
    public static final String SCAN_CODE = "scanCode";
    public static final String CPCN_ALIPAY = "CPCNAlipay";
    public static final String SEND_MESSAGE = "sendMessage";
    public static final String OPEN_SET_GESTURES_PASSWORD = "openSetGesturesPassword";
    public static final String GET_STORE_INFO = "getStoreInfo";
    public static final String GET_GESTURE_PASSWORD_STATUS = "getGesturePasswordStatus";
    public static final String ON_ATTACHMENT_LIST_STATUS = "onAttachmentListStatus";
    /**
     * Evaluated once, when the class initializes. If external storage is mounted at that moment,
     * the root is the external storage directory's absolute path; otherwise it is the fixed string
     * "/mnt/sdcard". That choice stays for the life of the process, even if storage is mounted or
     * removed later.
     */
    public static final String STORAGE_ROOT = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ?
            Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    /**
     * Built from STORAGE_ROOT with no trailing separator, so a root of "/storage/emulated/0" gives
     * "/storage/emulated/0/DCIM/Camera". ImageSaver.saveBitmap appends its dir argument directly
     * to this path and also uses it as the base of its containment check.
     */
    public static final String CAMERA_DIR = STORAGE_ROOT + "/DCIM/Camera";
}
