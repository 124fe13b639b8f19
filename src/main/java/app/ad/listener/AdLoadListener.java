/*
 * Reports that an ad load began and that it succeeded; there is no failure callback.
 */
package app.ad.listener;

public interface AdLoadListener {

    void onLoadStart();
    void onLoadSuccess();
}
