/*
 * Shake-detection screen: while resumed, the fragment listens to the accelerometer and turns a
 * large enough change in readings into one shake. On a shake it stops listening, calls the view
 * model's shake and vibrates for 500 ms. When shakeResponse emits, it shows a random number from 1
 * to 100 and re-registers the listener 800 ms later, so each shake gets one response before the
 * next is detected. registerSensor does nothing until init has stored the sensor manager.
 */
package com.wellenia.mask.ui.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.VibrateUtils
import com.calrolix.library.common.clickNoRepeat
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentShakeBinding
import com.wellenia.mask.viewmodel.MainViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ShakeFragment: MaskBaseFragment<FragmentShakeBinding>(), SensorEventListener {

    private var mSensorManager: SensorManager? = null
    private var mSensor: Sensor? = null    //系统传感器对象

    private val mainViewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mSensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        observe()
        onClick()
    }

    override fun getLayoutId(): Int? = R.layout.fragment_shake

    private fun observe(){
        mainViewModel.apply {
            shakeResponse.observe(this@ShakeFragment, Observer {
                // The delay keeps the listener off for a short while after a response, so the same
                // motion is not counted as a second shake.
                postDelayed({
                    registerSensor()
                }, 800)

                binding.textView.text = "摇到的数字是：${(1..100).random()}"
            })
        }
    }

    private fun onClick(){
        binding.apply {
            ivActionBarBack.clickNoRepeat {
                navigateBack()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        registerSensor()
    }

    override fun onPause() {
        super.onPause()

        unregisterSensor()
    }

    fun registerSensor(){
        mSensorManager?.let { manager ->
            mSensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }

        // If the device has no accelerometer, mSensor stays null and no listener is registered.
        mSensor?.let { sensor ->
            mSensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    private fun unregisterSensor(){
        mSensorManager?.unregisterListener(this)
    }

    private val UPDATE_INTERVAL_TIME = 100L      //两次位置更新的时间间隔
    private var lastTime: Long = 0
    private var last_x = 0f   //上次x 坐标
    private var last_y = 0f   //上次y 坐标
    private var last_z = 0f    //上次z 坐标

    private val SHAKE_THRESHOLD = 560f //加速度达到该值时即触发摇一摇

    override fun onSensorChanged(event: SensorEvent) {
        val sensor: Sensor = event.sensor
        when(sensor.type){
            Sensor.TYPE_ACCELEROMETER -> {
                //传感器信息改变时执行该方法
                val values: FloatArray = event.values
                val x = values[0]
                val y = values[1]
                val z = values[2]
                val currentTime = TimeUtils.getNowMills()
                val timeInterval = currentTime - lastTime
                // On the first event lastTime is 0, so the interval is huge and the difference is
                // near zero; that pass only records the baseline values.
                if (timeInterval > UPDATE_INTERVAL_TIME){
                    lastTime = currentTime
                    //计算新位置和先前位置之间的差值，超过阈值即视为一次摇晃
                    var diff_shake = (Math.abs(x + y + z - last_x - last_y - last_z) / timeInterval) * 10000
                    if (diff_shake > SHAKE_THRESHOLD){
                        LogUtils.d("shape: $diff_shake")
                        // Listening stops here and resumes only when shakeResponse emits or the
                        // fragment resumes again.
                        unregisterSensor()

                        mainViewModel.shake()
                        // 震动 500ms
                        VibrateUtils.vibrate(500)
                    }
                    // The baseline moves only after a comparison, so readings arriving within 100
                    // ms of the last one are ignored entirely.
                    last_x = x
                    last_y = y
                    last_z = z
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
