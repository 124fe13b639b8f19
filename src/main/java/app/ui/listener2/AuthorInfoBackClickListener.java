/*
 * Closes the author screen on tap. onClick finishes the AuthorInfoActivity held since
 * construction, and the null check throws first if that activity is null.
 */
package app.ui.listener2;

import android.app.Activity;
import android.view.View;

import com.ys.autoqsy.ui.activity.AuthorInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorInfoBackClickListener implements View.OnClickListener {
    public final AuthorInfoActivity activity;

    public AuthorInfoBackClickListener(AuthorInfoActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
