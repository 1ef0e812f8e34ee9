/*
 * Location authorization screen. The auth button runs locationAndRequestData, which shows a
 * loading dialog, checks that the network location provider is on, and requests location
 * permissions. It then asks for one location fix. The listener posts "removeLocationListener" on
 * the shared msgEvent and sends the coordinates through viewModel.locationAuth. The reply arrives
 * on locationAuthResponse or errorResponse, and each of these closes the dialog. A "locationAuth"
 * value of "1" in the observed userBean moves on to the success screen. An "updateGPS" message
 * reruns the whole flow.
 */
package com.wellenia.mask.ui.auth

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentAuthBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthFragment : MaskBaseFragment<FragmentAuthBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_auth

    private var loadingDialog: QMUITipDialog? = null
    private val viewModel by viewModel<MainViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // A null bean or any value other than "1" leaves the user on this screen.
        viewModel.repo.userBean.observe(this, Observer {
            if (it?.locationAuth == "1") {
                navigate(R.id.action_authFragment_to_authSuccessFragment)
            }
        })
        onClick()
        observe()
    }

    private fun observe() {
        viewModel.defUI.msgEvent.observe(this, Observer {
            when (it.msg) {
                "removeLocationListener" -> {
                    // Removal is posted from onLocationChanged, so it runs through the LiveData
                    // observer after the callback has returned.
                    locationManager.removeUpdates(locationListener)
                }
                "updateGPS" -> {
                    locationAndRequestData()
                }
            }
        })
        viewModel.errorResponse.observe(this, Observer {
            handleErrorResponse(it)
            // The error handler runs first, then the loading dialog closes.
            hideLoadingDialog()
        })
        viewModel.locationAuthResponse.observe(this, Observer {
            hideLoadingDialog()
            // Only shows the reply text; moving to the success screen is driven by the userBean
            // observer.
            toast(it)
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            mActivity.finish()
        }
        binding.btnAuth.clickNoRepeat {
            locationAndRequestData()
        }
    }

    @SuppressLint("MissingPermission")
    private fun locationAndRequestData() {
        // Each early exit below hides this dialog again. On the success path it stays up until
        // locationAuthResponse or errorResponse fires.
        showLoadingDialog()
        // Only the network provider is checked; when it is off, the settings dialog opens without
        // asking for permissions.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            XXPermissions.with(mContext)
                .permission(
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION
                )
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // When all is false, only some permissions were granted; this is reported
                        // as an error with never set to false, so the settings page is not opened.
                        if (all) {
                            // Returns only when both fine and coarse are missing; either one is
                            // enough to continue.
                            if (ActivityCompat.checkSelfPermission(
                                    mContext,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                                    mContext,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                hideLoadingDialog()
                                return
                            }
                            // A null Looper delivers the callback on the calling thread's looper;
                            // only one fix is requested.
                            locationManager.requestSingleUpdate(
                                LocationManager.NETWORK_PROVIDER,
                                locationListener,
                                null
                            )
                        } else {
                            locationError(permissions, false)
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        // never is true when the user chose not to be asked again.
                        locationError(permissions, never)
                    }
                })
        } else {
            hideLoadingDialog()
            navigateLocationSettingDialog()
        }
    }

    private fun locationError(
        permissions: List<String>,
        never: Boolean
    ) {
        hideLoadingDialog()
        toast(R.string.need_open_permissions)
        //用户勾选了'不再询问'，跳转应用权限设置页
        if (never) {
            // Opens the system permission page for the denied permissions, since the dialog can no
            // longer be shown.
            XXPermissions.startPermissionActivity(
                mContext,
                permissions
            )
        }
    }

    private fun showLoadingDialog() {
        // Built on first use and reused; hide only dismisses it.
        if (loadingDialog == null) loadingDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create()
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Kept as a single field because removeUpdates must receive the same instance that was passed
     * to requestSingleUpdate.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(it: Location) {
            viewModel.defUI.msgEvent.postValue(Message(0, "removeLocationListener"))
            // Longitude is passed before latitude.
            viewModel.locationAuth(it.longitude, it.latitude)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }

    override fun initImmersionBar() {
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        // Pushes the action bar below the status bar so the two do not overlap.
        immersionBar.titleBarMarginTop(R.id.actionBar)
        immersionBar.statusBarColor(R.color.drawable_color_r)
        immersionBar.init()
    }
}
