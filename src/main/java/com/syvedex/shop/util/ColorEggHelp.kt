/*
 * Drives a tilt-controlled physics easter egg on a MobikeView: initEgg configures the view's body
 * properties once and looks up the accelerometer and vibrator, onResume and onPause register and
 * unregister the accelerometer listener, and each reading is forwarded as x and doubled y through
 * onSensorChanged. checkEgg decides whether the egg fires, after which can starts the physics and
 * start shuffles the bodies and vibrates. initEgg must run before onResume, since the sensor
 * manager is null until then and registration is skipped.
 */
package com.syvedex.shop.util

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Vibrator
import com.mobike.library.MobikeView
import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.showToast
import com.syvedex.base.util.sys.L
import java.lang.ref.WeakReference
import java.util.Random

/**
 * 彩蛋帮助类，约百分之一的触发机会
 * 1：初始化传入mobike，
 * 2：生命周期跟随，activity的生命周期
 * 3：检测是否触发彩蛋，(回调函数来返回x、y的加速度)
 */
class ColorEggHelp(private val activity: Activity) {
    companion object {
        /** 超级彩蛋的设备型号 */
        private const val SUPER_EGG_TYPE: String = "SM-N9760"
    }

    private var mViewReference: WeakReference<MobikeView>? = null

    /**
     * Context comes from this reference, so after onDestroy clears it, a later initEgg finds no
     * system services.
     */
    private val weakReferenceLazy = lazy { WeakReference(activity) }
    private val weakReference get() = weakReferenceLazy.value
    private val context get() = weakReference.get()


    private var vib: Vibrator? = null
    private var sensorManager: SensorManager? = null
    private var defaultSensor: Sensor? = null
    var onSensorChanged: ((Float, Float) -> Unit)? = null

    private var listerner: SensorEventListener? = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }

        // 传感器信息改变时执行该方法
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // 获得x轴的加速度
                val x: Float = event.values[0]
                // 获得y轴的加速度
                val y: Float = event.values[1]
                // Only accelerometer events pass; y is doubled before the callback receives it.
                onSensorChanged?.invoke(x, 2f * y)
            }
        }
    }

    fun initEgg(mView: MobikeView) {
        // Only the first MobikeView is kept and configured; later calls still refresh the sensor
        // and vibrator lookups.
        if (mViewReference == null) {
            mViewReference = WeakReference(mView)
            mViewReference?.get()?.getmMobike()?.run {
                setDensity(2.5f)
                setFriction(0.1f)
                setRestitution(0.1f)
                setRatio(55f)
                setEnable(false)
            }
        }
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        defaultSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        vib = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    private var random: Random? = null


    /**
     * 应用运行时，检测是否触发彩蛋了
     */
    fun checkEgg(): Boolean {
        //超级彩蛋设备或debug模式时直接触发
        if (Build.MODEL == SUPER_EGG_TYPE || isDebug()) {
            L.i("checkEgg ---> 奥里给")
            return true
        }

        // Created on first use and again after onDestroy sets it to null.
        if (random == null) {
            random = Random()
        }
        // nextInt(10000) yields 0 to 9999 and the check accepts 0 to 100, which is 101 values, so
        // about 1.01 percent of calls return true.
        val nextInt = random!!.nextInt(10000)
        L.i("checkEgg ---> $nextInt")
        return nextInt <= 100
    }

    fun can() {
        showToast("恭喜您触发彩蛋功能")
        mViewReference?.get()?.getmMobike()?.onStart()
    }

    /**
     * 触发时的动作 包括震动和形体设置
     */
    fun start(milliseconds: Long = 500L) {
        //形体设置
        mViewReference?.get()?.getmMobike()?.random()
        //震动
        vib?.vibrate(milliseconds)
    }

    /**
     * 应该放在 OnResume 中执行
     */
    fun onResume() {
        // 注册重力加速度传感器
        sensorManager?.registerListener(
            listerner, defaultSensor,
            SensorManager.SENSOR_DELAY_UI
        )
    }

    /**
     * 应该放在 OnPause 中执行
     */
    fun onPause() {
        // Must mirror onResume so the sensor stops delivering events while paused.
        sensorManager?.unregisterListener(
            listerner
        )
    }

    fun onDestroy() {
        mViewReference?.get()?.getmMobike()?.onStop()
        weakReference.clear()
        mViewReference?.clear()
        random = null
        listerner = null
    }


}
