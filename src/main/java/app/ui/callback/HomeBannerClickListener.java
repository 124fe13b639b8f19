package app.ui.callback;

import com.youth.banner.listener.OnBannerListener;
import com.ys.autoqsy.ui.fragment.HomePageFragment;

import app.model2.Banner2;

/**
 * Looks up the clicked banner by its position in the fragment's banner adapter.
 */
public final class HomeBannerClickListener implements OnBannerListener {
    public final HomePageFragment fragment;

    public HomeBannerClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(Object obj, int position) {
        // The message is built from the clicked banner but not output anywhere.
        String message = "initBanner: " + (Banner2) this.fragment.getBannerAdapter().getData(position);
    }
}
