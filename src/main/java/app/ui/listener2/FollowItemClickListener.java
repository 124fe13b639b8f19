/*
 * A tap on a follow row serializes that row's VideoAuthor with GsonUtils and hands it to
 * AuthorInfoActivity as a string extra.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.model2.VideoAuthor;
import com.ys.autoqsy.ui.activity.AuthorInfoActivity;
import com.ys.autoqsy.ui.activity.FollowActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the author screen for a tapped follow row. The position must index the adapter data.
 */
public final class FollowItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final FollowActivity activity;

    public FollowItemClickListener(FollowActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FollowActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        VideoAuthor videoAuthor = activity.getFollowAdapter().getData().get(position);
        Intent intent = new Intent(activity, AuthorInfoActivity.class);
        // The key "videoAuthor" and the JSON form are the contract with AuthorInfoActivity. That
        // screen must read the same key and parse the same class, so renaming either side breaks
        // the handoff.
        intent.putExtra("videoAuthor", GsonUtils.toJson(videoAuthor));
        // The follow screen itself starts the intent, so the author screen opens in its task.
        activity.startActivity(intent);
    }
}
