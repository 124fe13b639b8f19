/*
 * LiveData observer that fills the audio adapter with the list carried by a StateData update.
 */
package app.ui.listener2;

import androidx.lifecycle.Observer;

import app.event.StateData;

import com.ys.autoqsy.ui.activity.AudioSelectActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AudioSelectObserver implements Observer {
    public final AudioSelectActivity activity;

    public AudioSelectObserver(AudioSelectActivity audioSelectActivity) {
        this.activity = audioSelectActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AudioSelectActivity audioSelectActivity = this.activity;
        // The cast assumes every emitted value is a StateData; any other type throws
        // ClassCastException.
        StateData stateData = (StateData)obj;
        Intrinsics.checkNotNullParameter(audioSelectActivity, "this$0");
        // the state with ordinal 2 carries the loaded list
        if (stateData.state.ordinal() == 2) {
            // Other states are ignored, so the adapter keeps its previous list; the data is cast
            // to List unchecked and handed to setList, which replaces the adapter's contents.
            List list =(List)stateData.data;
            audioSelectActivity.getAudioAdapter().setList(list);
        }
    }
}
