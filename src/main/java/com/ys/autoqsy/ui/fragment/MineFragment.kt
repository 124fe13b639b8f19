/*
 * Builds the user profile screen, with a header for avatar, name and status, a VIP card, and a
 * menu list that does not scroll. onCreateView inflates the binding, wires the header, VIP and
 * menu click listeners, observes mineLiveData for the view's lifetime, and starts the menu query.
 * onResume calls refreshUserInfo, which rereads UserStore every time the screen returns to the
 * foreground, so login or VIP changes made elsewhere appear without a reload.
 */
package com.ys.autoqsy.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.task.QueryMineMenuJob
import app.ui.callback.MineListObserver
import app.ui.callback.MineLoginClickListener
import app.ui.callback.MineMenuClickListener
import app.ui.callback.MineVipClickListener
import app.user.model.UserStore
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.ys.autoqsy.R
import com.ys.autoqsy.databinding.FragmentMineBinding
import com.ys.autoqsy.ui.adapter.MineMenuAdapter
import com.ys.autoqsy.viewmodel.MineViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class MineFragment : Fragment() {

    private lateinit var binding: FragmentMineBinding
    private val viewModel: MineViewModel by viewModels()
    /**
     * The adapter is lazy and belongs to the fragment instance, so the same adapter is reused if
     * the view is recreated.
     */
    val menuAdapter by lazy { MineMenuAdapter() }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineBinding.inflate(layoutInflater, container, false)
        return binding.root.also {
            // Debounces taps on the three header views with a 1000 ms window, so a quick double
            // tap does not open the login flow twice.
            ClickUtils.applySingleDebouncing(
                arrayOf<View>(
                    binding.ivUserHead, binding.tvUserName, binding.tvUserPresentation
                ),
                1000L,
                MineLoginClickListener(this)
            )
            binding.ivVip.setOnClickListener(MineVipClickListener(this))
            // Using viewLifecycleOwner detaches the observer when the view is destroyed, so it
            // never writes to a stale binding.
            viewModel.mineLiveData.observe(viewLifecycleOwner, MineListObserver(this))
            initMenu()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    private fun initMenu() {
        // The query runs in the ViewModel's scope, not the view's, and is started again each time
        // the view is created.
        viewModel.viewModelScope.launch {
            QueryMineMenuJob(viewModel).run()
        }

        // Vertical scrolling is turned off, so the list never scrolls on its own.
        binding.rvMenu.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.rvMenu.adapter = menuAdapter

        menuAdapter.setOnItemClickListener(MineMenuClickListener(this))
    }

    fun refreshUserInfo() {
        val userInfo = UserStore.getLoginUser()
        val vipInfo = UserStore.getUserVipInfo()
        UserStore.getUserVipInfo()
        // When logged out, every header and VIP field is reset to its default text and avatar.
        if (userInfo == null) {
            Glide.with(binding.ivUserHead).load(R.drawable.ic_user_avatar).into(binding.ivUserHead)
            binding.tvUserName.setText(R.string.not_login)
            binding.tvUserPresentation.setText(R.string.login_tip)
            binding.tvVipTitle.setText(R.string.open_vip)
            binding.tvVipDesc.text = "开通会员享受更多特权"
        }
        userInfo?.let {
            Glide.with(binding.ivUserHead).load(it.headImgUrl).into(binding.ivUserHead)
            binding.tvUserName.text = it.nickname
            // If vipInfo is null, the VIP card keeps whatever text it showed before. An isVip of 0
            // means not a member, and any other value is treated as a member.
            vipInfo?.let { vip ->
                if (vip.isVip == 0) {
                    binding.tvVipTitle.setText(R.string.open_vip)
                    binding.tvUserPresentation.text = vip.vipDesc
                    binding.tvVipDesc.text = "开通会员享受更多特权"
                } else {
                    binding.tvVipTitle.text = "会员特权"
                    // vipTime is parsed into millis and then reformatted to show only the year,
                    // month and day.
                    val time = TimeUtils.string2Millis(vip.vipTime)
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val vipTime = sdf.format(time)
                    binding.tvUserPresentation.text = "会员到期时间：$vipTime"
                    binding.tvVipDesc.text = "点击查看会员特权"
                }
            }
        }
    }
}
