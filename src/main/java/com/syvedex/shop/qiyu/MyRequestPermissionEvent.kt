/*
 * Handles the Qiyu SDK's permission requests. onEvent maps the entry's scene type to a set of
 * Android permissions and a tip string. reqPermission requests them through permissionsInfo. The
 * SDK is told to proceed only when the permissions are granted.
 */
package com.syvedex.shop.qiyu

import android.Manifest
import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.qiyukf.unicorn.api.event.EventCallback
import com.qiyukf.unicorn.api.event.UnicornEventBase
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry
import com.syvedex.base.extend.getStringById
import com.syvedex.base.util.sys.L
import com.syvedex.shop.R
import com.syvedex.shop.content.permissionsInfo

/**
 * 申请权限事件
 *
 */
class MyRequestPermissionEvent:UnicornEventBase<RequestPermissionEventEntry> {
    /** 选择图片、选择视频、拍照、拍摄视频、录音 */
    private fun getPermissionType(requestPermissionEventEntry: RequestPermissionEventEntry?): Int? {
        // A null entry yields null, which matches no branch below.
        return requestPermissionEventEntry?.scenesType
    }

    override fun onEvent(
        requestPermissionEventEntry: RequestPermissionEventEntry?,
        context: Context?,
        callback: EventCallback<RequestPermissionEventEntry>?
    ) {
        // If the context is not a FragmentActivity, nothing is requested and the callback is never
        // called.
        val activity = context as? FragmentActivity
        if (activity != null) {
            // Scene codes 6 and 4 map to storage, 7 to the camera, 1 to camera plus microphone,
            // and 8 to the microphone. Any other code, including null, gets no response.
            when(getPermissionType(requestPermissionEventEntry)){
                6,4 ->{
                    L.i("选择图片、选择视频 $context")
                    reqPermission(activity,requestPermissionEventEntry,callback,arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), R.string.str_permission_sd)
                }
                7 ->{
                    L.i("拍照  $context")
                    reqPermission(activity,requestPermissionEventEntry,callback,arrayOf(Manifest.permission.CAMERA), R.string.str_permission_camear)
                }
                1 ->{
                    L.i("拍摄视频  $context")
                    // Recording video needs both permissions, so the user is asked for both in a
                    // single request.
                    reqPermission(activity,requestPermissionEventEntry,callback,arrayOf(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO), R.string.str_permission_camear2)
                }
                8 ->{
                    L.i("录音  $context")
                    reqPermission(activity,requestPermissionEventEntry,callback,arrayOf(Manifest.permission.RECORD_AUDIO), R.string.str_permission_audio)
                }
            }
        }
    }

    private fun reqPermission(
        activity: FragmentActivity,
        requestPermissionEventEntry: RequestPermissionEventEntry?,
        callback: EventCallback<RequestPermissionEventEntry>?,
        permissions:Array<String>,@StringRes content:Int
    ){
        // The tip text is resolved from its resource ID before the request, so permissionsInfo
        // receives a ready-made string.
        val permissionTip = getStringById(content)
        activity.permissionsInfo(permissions,permissionTip){
            // On denial the callback is not called, so the SDK receives neither success nor
            // failure.
            if (it){
                callback?.onProcessEventSuccess(requestPermissionEventEntry)
            }
        }
    }
}
