/*
 * Gates features behind Android runtime permissions. A caller passes a display name, a permission
 * array and a listener, and gets onConsent at once when the device predates runtime permissions or
 * everything is already granted. Otherwise the caller's page shows an explanation dialog, whose
 * confirm button shows a tip dialog and starts one combined RxPermissions request. The result
 * leads to onConsent, to a toast plus onReject, or to onReject plus a dialog that opens the app's
 * system settings page. Activity and fragment variants mirror each other, the location helpers
 * first require GPS to be on, and one static field holds the tip dialog shared by every request.
 */
package com.ly.tool.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ly.tool.base.ToolModuleInit;
import com.ly.tool.dialog.DialogTextViewBuilder;
import com.ly.tool.dialog.PermissionTipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 权限管理类
 */
public class PermissionUtil {
    /**暂存权限弹窗*/
    public static PermissionTipDialog permissionTipDialog;
    /**本地权限*/
    public static String[] writeReadPermission={Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    /**本地权限描述*/
    public static String writeReadPermissionDescribe="文件读写权限，用于存储数据到本地";
    /**位置权限*/
    public static String[] locationPermission={Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};
    /**位置权限描述*/
    public static String locationPermissionDescribe="位置信息权限，用于获取位置信息";

    /**位置请求跳转*/
    public static final int REQUEST_GPS_CODE=9000;
    /**权限请求跳转*/
    public static final int PERMISSION_REQUEST_CODE=9001;

    /**
     * 权限授予回调监听 （授权，驳回）
     */
    public interface OnGrantedListener{
        /**
         * 授权成功回调
         */
        void onConsent();

        /**
         * 授权失败回调
         */
        void onReject();
    }

    /**
     * 发起权限请求
     * @param context     页面context
     * @param permissionName  请求的权限名字   如   打开摄像头授权
     * @param permissions       请求的权限集合
     * @param onGrantedListener      请求之后的回调
     */
    public static void requestPermission(FragmentActivity context,String permissionName, String[] permissions, OnGrantedListener onGrantedListener){
        // Runtime permissions exist only from API 23 (M); below that they are granted at install
        // time, so the else branch consents without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When every permission is already held, no dialog appears and the listener fires
            // synchronously inside this call.
            if (PermissionUtil.isAllAccredit(context, permissions)) {
                onGrantedListener.onConsent();
            } else {
                // The system request starts only from this dialog's confirm button (oneClick), so
                // the user reads why the permission is needed before the platform prompt appears.
                new DialogTextViewBuilder.Builder(context, "权限请求", "当前功能需要用到"+permissionName+"，请打开该权限，否则无法正常使用。", "授权")
                        .twoButton("取消").listener(new DialogTextViewBuilder.ListenerRealize() {
                    @Override
                    public void oneClick() {
                        // A tip dialog left from an earlier request is closed before the shared
                        // static reference is replaced, so only one tip shows at a time.
                        if(permissionTipDialog!=null&&permissionTipDialog.isShowing()){
                            permissionTipDialog.dismiss();
                            permissionTipDialog=null;
                        }
                        // 弹窗标题取权限名字中"，"之前的部分，没有"，"时取全名
                        int commaIndex=permissionName.indexOf("，");
                        // For locationPermissionDescribe, "，" sits at index 6, so the title is the
                        // text before it and the dialog reads "位置信息权限使用说明".
                        String tipTitle=commaIndex>=0?permissionName.substring(0,commaIndex):permissionName;
                        permissionTipDialog=new PermissionTipDialog(context,tipTitle+"使用说明",permissionName);
                        permissionTipDialog.show();
                        // requestEachCombined folds the whole array into one result, so the
                        // subscriber runs once: granted is true only if all permissions are
                        // granted, and shouldShowRequestPermissionRationale is true if any can
                        // still be prompted again.
                        new RxPermissions(context).requestEachCombined(permissions)
                                .subscribe(permission->{
                                    // The tip dialog only accompanies the system prompt, which has
                                    // finished once a result arrives, so it is removed before
                                    // branching.
                                    permissionTipDialog.dismiss();
                                    permissionTipDialog=null;
                                    if(permission.granted){
                                        onGrantedListener.onConsent();
                                    }else if(permission.shouldShowRequestPermissionRationale){
                                        // Denied without "don't ask again": the failure is
                                        // reported, and a later call can show the system prompt
                                        // again.
                                        ToastUtils.show("授权失败");
                                        onGrantedListener.onReject();
                                    }else {
                                        // Denied permanently: the system will not prompt again, so
                                        // the listener is told at once and the only remaining
                                        // route is the app settings page offered by this dialog.
                                        onGrantedListener.onReject();
                                        new DialogTextViewBuilder.Builder(context, "权限手动设置", "请在权限设置中授予\""+permissionName+"\"，否则该功能无法使用", "去设置").twoButton("取消").listener(new DialogTextViewBuilder.ListenerRealize() {
                                            @Override
                                            public void oneClick() {
                                                // PERMISSION_REQUEST_CODE lets the activity's
                                                // onActivityResult recognise the return from
                                                // settings; the grant is not rechecked in this
                                                // method.
                                                goActivityIntentSetting(context,PERMISSION_REQUEST_CODE);
                                            }
                                        }).build(false);
                                    }
                                },throwable -> { throwable.printStackTrace(); } );
                    }
                }).build(false);
            }
        }else {
            // Pre-M devices already hold every declared permission, so consent is immediate.
            onGrantedListener.onConsent();
        }
    }

    /**
     * 发起权限请求
     * @param fragment     请求权限的fragment
     * @param permissionName  请求的权限名字   如   打开摄像头授权
     * @param permissions       请求的权限集合
     * @param onGrantedListener      请求之后的回调
     */
    public static void requestFragmentPermission(Fragment fragment, String permissionName, String[] permissions, OnGrantedListener onGrantedListener){
        // The context drives the grant check and the dialogs, while RxPermissions and the settings
        // jump are given the fragment itself.
        Context context=fragment.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.isAllAccredit(context, permissions)) {
                onGrantedListener.onConsent();
            } else {
                new DialogTextViewBuilder.Builder(context, "权限请求", "当前功能需要用到"+permissionName+"，请打开该权限，否则无法正常使用。", "授权")
                        .twoButton("取消").listener(new DialogTextViewBuilder.ListenerRealize() {
                    @Override
                    public void oneClick() {
                        if(permissionTipDialog!=null&&permissionTipDialog.isShowing()){
                            permissionTipDialog.dismiss();
                            permissionTipDialog=null;
                        }
                        // 弹窗标题取权限名字中"，"之前的部分，没有"，"时取全名
                        int commaIndex=permissionName.indexOf("，");
                        String tipTitle=commaIndex>=0?permissionName.substring(0,commaIndex):permissionName;
                        permissionTipDialog=new PermissionTipDialog(context,tipTitle+"使用说明",permissionName);
                        permissionTipDialog.show();
                        // Same flow as the activity version, but RxPermissions is tied to the
                        // fragment.
                        new RxPermissions(fragment).requestEachCombined(permissions)
                                .subscribe(permission->{
                                    permissionTipDialog.dismiss();
                                    permissionTipDialog=null;
                                    if(permission.granted){
                                        onGrantedListener.onConsent();
                                    }else if(permission.shouldShowRequestPermissionRationale){
                                        ToastUtils.show("授权失败");
                                        onGrantedListener.onReject();
                                    }else {
                                        onGrantedListener.onReject();
                                        new DialogTextViewBuilder.Builder(context, "权限手动设置", "请在权限设置中授予\""+permissionName+"\"，否则该功能无法使用", "去设置").twoButton("取消").listener(new DialogTextViewBuilder.ListenerRealize() {
                                            @Override
                                            public void oneClick() {
                                                // Starting from the fragment delivers the result to
                                                // the fragment's own onActivityResult rather than
                                                // only to its host activity.
                                                goFragmentIntentSetting(fragment,PERMISSION_REQUEST_CODE);
                                            }
                                        }).build(false);
                                    }
                                },throwable -> { throwable.printStackTrace(); } );
                    }
                }).build(false);
            }
        }else {
            // Same pre-M shortcut as the activity variant.
            onGrantedListener.onConsent();
        }
    }

    /**
     * 跳转应用当前APP的信息
     * @param activity  请求的页面
     */
    public static void goActivityIntentSetting(FragmentActivity activity,int code) {
        // The app-details screen is selected by a package-scheme URI built from this app's package
        // name; there the user can switch permissions on by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        try {
            // A failure to start the screen, such as no activity handling the intent, is printed
            // and swallowed, so callers never see an exception.
            activity.startActivityForResult(intent,code);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 跳转应用当前APP的信息
     * @param fragment  请求的fragment
     */
    public static void goFragmentIntentSetting(Fragment fragment,int code) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package name comes from the fragment's context, so the fragment must be attached
        // when this runs.
        intent.setData(Uri.fromParts("package", fragment.getContext().getPackageName(), null));
        try {
            fragment.startActivityForResult(intent,code);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 权限回调的空实现
     */
    public static class OnGrantedListenerRealize implements OnGrantedListener {

        /**
         * Empty bodies let callers subclass and override only the callback they care about.
         */
        @Override
        public void onConsent() {

        }

        @Override
        public void onReject() {

        }
    }

    /**
     * 返回是否获得权限
     * @param context  上下文
     * @param permission  权限
     * @return true获得
     */
    public static boolean isAccredit(Context context, String permission){
        // checkSelfPermission answers PERMISSION_GRANTED or PERMISSION_DENIED, and only the first
        // counts as granted.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否已经申请所有的权限
     * @param context  上下文
     * @param permissions 权限组
     * @return true获得
     */
    public static boolean isAllAccredit(Context context,String permissions[]){
        // Stops at the first missing permission; an empty array has nothing to fail, so it yields
        // true.
        for(String permission :permissions){
            if(!isAccredit(context,permission)){
                return false;
            }
        }
        return true;
    }

    /**
     * 授予位置权限监听
     */
    public interface PermissionAwardListener{
        void onAward();
    }
    /**
     * 跳转位置授予
     */
    public static void jumpAwardLocationPermission(PermissionUtil.PermissionAwardListener permissionAwardListener){
        // Both conditions must hold: GPS on and every location permission granted; otherwise the
        // listener is not called and nothing is requested.
        if(AppPhoneUtil.isOpenGPS(ToolModuleInit.getContext())&&PermissionUtil.isAllAccredit(ToolModuleInit.getContext(),locationPermission)){
            permissionAwardListener.onAward();
        }
    }

    /**
     * 请求位置权限
     */
    public static void requestLocationPermission(Fragment fragment,OnGrantedListener onGrantedListener){
        Context context=fragment.getContext();
        // GPS is checked before the permission. When GPS is off, the permission is not requested
        // in this call and onGrantedListener is never invoked. The page has to react to
        // REQUEST_GPS_CODE itself and ask again.
        if(!AppPhoneUtil.isOpenGPS(context)){
            new DialogTextViewBuilder.Builder(context,"提示","您的GPS未打开，该功能不能正常使用，请打开GPS","打开").twoButton("取消")
                    .listener(new DialogTextViewBuilder.DialogOnClickListener(){
                        @Override
                        public void oneClick() {
                            // REQUEST_GPS_CODE lets onActivityResult tell a return from the
                            // location settings apart from PERMISSION_REQUEST_CODE.
                            fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),REQUEST_GPS_CODE );
                        }

                        // Cancel does nothing, so the page stays as it was and the permission is
                        // not requested.
                        @Override
                        public void twoClick() {

                        }
                    })
                    .build(false);
        }else {
            // With GPS on, the fragment permission flow runs with locationPermissionDescribe as
            // the display name, so the explanation text and tip title both derive from it.
            PermissionUtil.requestFragmentPermission(fragment, PermissionUtil.locationPermissionDescribe,PermissionUtil.locationPermission,onGrantedListener);
        }
    }

    /**
     * 请求位置权限
     */
    public static void requestLocationPermission(FragmentActivity context,OnGrantedListener onGrantedListener){
        // Mirrors the fragment overload, but the location settings screen returns to the
        // activity's onActivityResult with REQUEST_GPS_CODE; while GPS is off the listener is not
        // called here either.
        if(!AppPhoneUtil.isOpenGPS(context)){
            new DialogTextViewBuilder.Builder(context,"提示","您的GPS未打开，该功能不能正常使用，请打开GPS","打开").twoButton("取消")
                    .listener(new DialogTextViewBuilder.DialogOnClickListener(){
                        @Override
                        public void oneClick() {
                            context.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),REQUEST_GPS_CODE );
                        }

                        @Override
                        public void twoClick() {

                        }
                    })
                    .build(false);
        }else {
            // GPS is on, so the activity permission flow handles grant checks, dialogs and the
            // settings fallback.
            PermissionUtil.requestPermission(context, PermissionUtil.locationPermissionDescribe,PermissionUtil.locationPermission,onGrantedListener);
        }
    }
}
