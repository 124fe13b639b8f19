/*
 * Builds the home screen: an auto-looping banner, four action buttons and a three-column grid of
 * tools, each wired to a listener that receives this fragment. Banner data is requested from the
 * view model when the view is created, and homeLiveData is observed by HomeToolsObserver.
 * Listeners can call checkLogin to gate an action on a logged-in user. They can also call
 * requestStoragePermission, which passes the outcome through PermissionCallbackAdapter to a
 * PermissionCallback.
 */
package com.ys.autoqsy.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.user.model.UserStore
import app.media.VideoToolsHolder
import app.ui.callback.HomeBannerClickListener
import app.ui.callback.HomeFirstActionClickListener
import app.ui.callback.HomeFourthActionClickListener
import app.ui.callback.HomeSecondActionClickListener
import app.ui.callback.HomeThirdActionClickListener
import app.ui.callback.HomeToolItemClickListener
import app.ui.callback.HomeToolsObserver
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.youth.banner.transformer.ZoomOutPageTransformer
import com.ys.autoqsy.databinding.FragmentHomePageBinding
import com.ys.autoqsy.ui.adapter.HomePageBannerAdapter
import com.ys.autoqsy.ui.adapter.HomePageToolsAdapter
import com.ys.autoqsy.ui.dialog.LoginDialog
import com.ys.autoqsy.ui.dialog.LoginHintDialog
import com.ys.autoqsy.viewmodel.HomePageViewModel
import kotlinx.coroutines.launch

class HomePageFragment : Fragment() {
    /**
     * Created on first access with an empty list, and kept public so other classes can reach it
     * through the fragment.
     */
    val bannerAdapter by lazy { HomePageBannerAdapter(emptyList()) }

    private val viewModel: HomePageViewModel by viewModels()

    lateinit var binding: FragmentHomePageBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomePageBinding.inflate(inflater, container, false)
        binding.banner.setAdapter(bannerAdapter)
        // Registers the banner with this fragment's lifecycle.
        binding.banner.addBannerLifecycleObserver(this)
        binding.banner.setPageTransformer(ZoomOutPageTransformer())
        binding.banner.isAutoLoop(true)
        // Each banner page stays for 4000 ms before the loop moves on.
        binding.banner.setLoopTime(4000)
        binding.banner.setOnBannerListener(HomeBannerClickListener(this))
        // Uses viewLifecycleOwner, so the observer is dropped when the view is destroyed and is
        // not stacked again when the view is recreated.
        viewModel.homeLiveData.observe(viewLifecycleOwner, HomeToolsObserver(this))
        val homeViewModel = viewModel
        // Runs in the view model's scope, so the banner query is not tied to this view and is
        // cancelled only when the view model is cleared.
        homeViewModel.viewModelScope.launch {
            homeViewModel.queryBanner()
        }
        binding.btnFirst.setOnClickListener(HomeFirstActionClickListener(this))
        binding.btnSecond.setOnClickListener(HomeSecondActionClickListener(this))
        binding.btnThird.setOnClickListener(HomeThirdActionClickListener(this))
        binding.btnFourth.setOnClickListener(HomeFourthActionClickListener(this))
        binding.listTools.layoutManager =
            GridLayoutManager(requireContext(), 3)

        val adapter = HomePageToolsAdapter()
        binding.listTools.adapter = adapter
        // The grid is filled synchronously from the static VideoToolsHolder.videoTools list, not
        // from the view model.
        adapter.setList(VideoToolsHolder.videoTools)
        adapter.setOnItemClickListener(
            HomeToolItemClickListener(this, adapter)
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 检查登录,并显示对话框提示
     */
    fun checkLogin(): Boolean {
        // With no logged-in user, shows the hint dialog and returns false; the dialog's action
        // opens LoginDialog. Callers should stop their action on false and only proceed on true.
        if (UserStore.getLoginUser() == null) {
            val dialog = LoginHintDialog()
            dialog.show(childFragmentManager, "LoginHintDialog")
            dialog.listener = object : LoginHintDialog.ResultCallback {
                override fun onAction() {
                    LoginDialog().show(childFragmentManager, "LoginDialog")
                }
            }
            return false
        }
        return true
    }

    /**
     * 权限回调适配器
     */
    class PermissionCallbackAdapter(private val callback: PermissionCallback) :
        PermissionUtils.FullCallback {
        override fun onDenied(deniedForever: List<String>, denied: List<String>) {
            val message = "onDenied: 拒绝权限 $denied $deniedForever"
            // The same toast appears whether permissions were denied once or denied forever.
            ToastUtils.showShort("请开启权限")
        }

        /**
         * Only a full grant reaches the caller's callback; a denial never calls it.
         */
        override fun onGranted(granted: List<String>) {
            callback.onGranted()
        }
    }

    /**
     * 权限授予回调结果接口
     */
    interface PermissionCallback {
        /**
         * 权限授予成功回调
         */
        fun onGranted()
    }

    /**
     * 权限申请
     */
    fun requestStoragePermission(callback: PermissionCallback) {
        // Requests the storage permission group by its PermissionUtils group name. The result
        // arrives asynchronously through the adapter.
        PermissionUtils.permission("STORAGE")
            .callback(PermissionCallbackAdapter(callback)).request()
    }
}
