package app.ui.callback;

import com.youth.banner.listener.OnBannerListener;
import com.ys.autoqsy.ui.dialog.MineMenuDetailsDialog;
import com.ys.autoqsy.ui.fragment.HomePageFragment;

import app.model2.Banner;

/**
 * Looks up the clicked banner by its position in the fragment's banner adapter and opens its link
 * in the web page dialog.
 */
public final class HomeBannerClickListener implements OnBannerListener {
    public final HomePageFragment fragment;

    public HomeBannerClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(Object obj, int position) {
        Banner banner = this.fragment.getBannerAdapter().getData(position);
        String message = "initBanner: " + banner;
        new MineMenuDetailsDialog().newInstance(banner.getBannerHref(), banner.getBannerName())
                .show(this.fragment.getChildFragmentManager(), "MineMenuDetailsDialog");
    }
}
