package app.ui.listener2;

import android.app.Activity;
import android.view.View;

import com.ys.autoqsy.ui.activity.AuthorInfoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * finish() closes the screen directly and skips any onBackPressed handling the activity has.
 */
public final class AuthorInfoBackClickListener implements View.OnClickListener {
    public final AuthorInfoActivity authorInfoActivity;

    public AuthorInfoBackClickListener(AuthorInfoActivity authorInfoActivity2) {
        this.authorInfoActivity = authorInfoActivity2;
    }

    @Override 
    public final void onClick(View view) {
        Activity activity = this.authorInfoActivity;
        int flag = AuthorInfoActivity.FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
