/*
 * Callback pair reporting that an ad was shown or closed.
 */
package app.ad.listener;

public interface AdActionListener {

    void onAdClosed();

    void onAdShown();
}
