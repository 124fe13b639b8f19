/*
 * Routes a click on a home tool item by the tool's name once the fragment's login check passes.
 * Six names open VideoSelectActivity with their own name as the videoType extra, but only for VIP
 * users; other users get VipOpenActivity instead. One name opens the photo watermark dialog, and
 * an unknown name does nothing. The fragment supplies the context, navigation and child fragment
 * manager, and the stored adapter supplies the item data.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.autoqsy.ui.activity.VideoSelectActivity;
import com.ys.autoqsy.ui.activity.VipOpenActivity;
import com.ys.autoqsy.ui.adapter.HomePageToolsAdapter;
import com.ys.autoqsy.ui.dialog.PhotoRemoveWatermarkDialog;
import com.ys.autoqsy.ui.fragment.HomePageFragment;

import app.model.HomePageTools;
import app.user.model.UserStore;
import app.ui.listener.RawItemClickListener;

public final class HomeToolItemClickListener implements RawItemClickListener {
    /**
     * Source of the clicked item's data. The adapter argument of onItemClick is ignored, so
     * position must index this adapter's list.
     */
    public final HomePageToolsAdapter adapter;
    public final HomePageFragment fragment;

    public HomeToolItemClickListener(HomePageFragment fragment, HomePageToolsAdapter homePageToolsAdapter) {
        this.fragment = fragment;
        this.adapter = homePageToolsAdapter;
    }

    @Override // app.ui.listener.RawItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HomePageFragment fragment = this.fragment;
        // The adapter is widened to the raw BaseQuickAdapter, so getData yields a raw list whose
        // element is cast to HomePageTools below.
        BaseQuickAdapter toolsAdapter = this.adapter;
        // When checkLogin returns false, the click has no further effect here.
        if (fragment.checkLogin()) {
            // Video tools need VIP; without it the VIP page opens instead.
            switch (((HomePageTools) toolsAdapter.getData().get(position)).getToolsName()) {
                // The extra passed in each video case is the exact case label, so
                // VideoSelectActivity receives the same string that matched the tool name.
                case "\u66f4\u6362\u80cc\u666f\u97f3":
                    {
                        // VIP status is read from UserStore on every click, not cached in this
                        // listener.
                        if (!UserStore.INSTANCE.isVip()) {
                            fragment.startActivity(new Intent(fragment.requireContext(), VipOpenActivity.class));
                            // Breaking here skips the picker, so a non-VIP tap only opens
                            // VipOpenActivity.
                            break;
                        }
                        Intent intent = new Intent(fragment.requireContext(), VideoSelectActivity.class);
                        intent.putExtra("videoType", "\u66f4\u6362\u80cc\u666f\u97f3");
                        fragment.startActivity(intent);
                        break;
                    }
                // This is the only case without a VIP check. The dialog is shown on the child
                // fragment manager, which ties it to this fragment's lifecycle.
                case "\u56fe\u7247\u53bb\u6c34\u5370":
                    new PhotoRemoveWatermarkDialog().show(fragment.getChildFragmentManager(), "PhotoRemoveWatermarkDialog");
                    break;
                // This and the remaining video cases repeat the same VIP gate and extra, each with
                // its own label as videoType.
                case "\u52a0\u901f\u51cf\u901f":
                    {
                        if (!UserStore.INSTANCE.isVip()) {
                            fragment.startActivity(new Intent(fragment.requireContext(), VipOpenActivity.class));
                            break;
                        }
                        Intent intent = new Intent(fragment.requireContext(), VideoSelectActivity.class);
                        intent.putExtra("videoType", "\u52a0\u901f\u51cf\u901f");
                        fragment.startActivity(intent);
                        break;
                    }
                case "\u753b\u9762\u88c1\u526a":
                    {
                        if (!UserStore.INSTANCE.isVip()) {
                            fragment.startActivity(new Intent(fragment.requireContext(), VipOpenActivity.class));
                            break;
                        }
                        Intent intent = new Intent(fragment.requireContext(), VideoSelectActivity.class);
                        intent.putExtra("videoType", "\u753b\u9762\u88c1\u526a");
                        fragment.startActivity(intent);
                        break;
                    }
                case "\u89c6\u9891\u5012\u653e":
                    {
                        if (!UserStore.INSTANCE.isVip()) {
                            fragment.startActivity(new Intent(fragment.requireContext(), VipOpenActivity.class));
                            break;
                        }
                        Intent intent = new Intent(fragment.requireContext(), VideoSelectActivity.class);
                        intent.putExtra("videoType", "\u89c6\u9891\u5012\u653e");
                        fragment.startActivity(intent);
                        break;
                    }
                case "\u89c6\u9891\u88c1\u526a":
                    {
                        if (!UserStore.INSTANCE.isVip()) {
                            fragment.startActivity(new Intent(fragment.requireContext(), VipOpenActivity.class));
                            break;
                        }
                        Intent intent = new Intent(fragment.requireContext(), VideoSelectActivity.class);
                        intent.putExtra("videoType", "\u89c6\u9891\u88c1\u526a");
                        fragment.startActivity(intent);
                        break;
                    }
                case "\u89c6\u9891\u955c\u50cf":
                    {
                        if (!UserStore.INSTANCE.isVip()) {
                            fragment.startActivity(new Intent(fragment.requireContext(), VipOpenActivity.class));
                            break;
                        }
                        Intent intent = new Intent(fragment.requireContext(), VideoSelectActivity.class);
                        intent.putExtra("videoType", "\u89c6\u9891\u955c\u50cf");
                        fragment.startActivity(intent);
                        break;
                    }
                // A name matching no label, even one differing only in case or spacing, is
                // ignored. A null name would make the string switch throw.
                default:
                    break;
            }
        }
    }
}
