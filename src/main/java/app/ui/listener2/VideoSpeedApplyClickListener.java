/*
 * Applies the chosen speed to the album video. A speed factor is derived from the seek bar, and
 * the view model is put into a loading state. AdjustVideoSpeedJob is then launched in the view
 * model's coroutine scope with the video URL and that factor.
 */
package app.ui.listener2;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.ys.autoqsy.databinding.ActivityVideoSpeedBinding;
import com.ys.autoqsy.ui.activity.VideoSpeedActivity;
import com.ys.autoqsy.viewmodel.VideoOperationViewModel;
import app.model.VideoAlbum;
import app.task.AdjustVideoSpeedJob;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VideoSpeedApplyClickListener implements View.OnClickListener {
    public final VideoSpeedActivity activity;

    public VideoSpeedApplyClickListener(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onClick(View view) {
        VideoSpeedActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityVideoSpeedBinding binding = activity.binding;
        if (binding != null) {
            // speed factor taken from the seek bar position
            float progress = ((float) (binding.speedSeekBar.getProgress() + 5)) / 10.0f;
            // Worked values: seek bar 0 gives (0+5)/10 = 0.5, 5 gives 1.0 and 15 gives 2.0, and
            // each step adds 0.1.
            VideoOperationViewModel viewModel = activity.getViewModel();
            VideoAlbum videoAlbum = activity.videoAlbum;
            // videoAlbum must be set before the tap. A null album throws here, before anything is
            // posted.
            Intrinsics.checkNotNull(videoAlbum);
            String url = videoAlbum.getUrl();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(url, "videoPath");
            viewModel.messageState.postLoading();
            // postLoading() runs before launch, so observers see loading first. Because the job
            // runs in viewModelScope, it is cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdjustVideoSpeedJob(url, progress, viewModel, null));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
