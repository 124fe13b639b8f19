/*
 * Handles a tap on a mine menu row by reading that row's url from the fragment's menu adapter.
 * Three fixed values trigger in-app actions: a store market link, the share dialog or the settings
 * screen. Any other value goes, with the row's title, to the details dialog.
 */
package app.ui.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.autoqsy.ui.activity.SettingActivity;
import com.ys.autoqsy.ui.dialog.AppShareDialog;
import com.ys.autoqsy.ui.dialog.MineMenuDetailsDialog;
import com.ys.autoqsy.ui.fragment.MineFragment;

import app.model2.MineMenu;
import app.ui.listener.RawItemClickListener;

public final class MineMenuClickListener implements RawItemClickListener {
    public final MineFragment fragment;

    public MineMenuClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override // app.ui.listener.RawItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MineFragment fragment = this.fragment;
        // position indexes the fragment's own menu adapter, not the adapter argument.
        MineMenu menu = fragment.getMenuAdapter().getData().get(position);
        String content = menu.getUrl();
        // Contents starting with '#' trigger an action; anything else is shown in the details dialog.
        switch (content) {
            case "#haoping":
                try {
                    // The id query parameter in this URI picks the store listing that opens.
                    Uri uri = Uri.parse("market://details?id=com.ys.autoqsy");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets the store app open in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    // No app can open the market link; nothing else happens.
                }
                // Returning skips the details dialog at the end, even when the market launch
                // failed.
                return;
            case "#share":
                new AppShareDialog().show(fragment.getChildFragmentManager(), "AppShareDialog");
                return;
            case "#Setting":
                fragment.startActivity(new Intent(fragment.requireActivity(), SettingActivity.class));
                return;
            default:
                break;
        }
        // url is read a second time; a null url would already have thrown at the switch.
        String details = menu.getUrl();
        new MineMenuDetailsDialog().newInstance(details, menu.getTitle()).show(fragment.getChildFragmentManager(), "MineMenuDetailsDialog");
    }
}
