/*
 * Lets the user pick one audio file from a list, preview it, and return it to the caller as an
 * activity result. onCreate wires the list and buttons, ties the player to this activity's
 * lifecycle, then observes the view model's audio list and asks it to load. The play icon goes to
 * preview, and confirm reads selectedIndex to build the result.
 */
package com.ys.autoqsy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener2.AudioSelectBackClickListener
import app.ui.listener2.AudioSelectItemClickListener
import app.ui.listener2.AudioSelectObserver
import app.ui.listener2.AudioSelectPlayListener
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.ui.adapter.AudioSelectAdapter
import com.ys.autoqsy.util.AudioPlayUtil
import com.ys.autoqsy.viewmodel.AudioSelectViewModel

/**
 * 选择音乐：列出设备上的音频，可试听，确定后把选中的音乐交回更换背景音页
 */
class AudioSelectActivity : BaseActivity() {

    companion object {
        /** Result extras: the chosen audio's file path and title. */
        const val AUDIO_PATH = "audioPath"
        const val AUDIO_NAME = "audioName"
    }

    /** The chosen row, kept equal to the adapter's checkedPosition; -1 = none. */
    @JvmField
    var selectedIndex = -1

    /** The row whose preview was started last. */
    var playingPosition = -1

    val audioAdapter by lazy { AudioSelectAdapter() }

    /**
     * One player serves the whole screen; every row's preview goes through this same object.
     */
    val audioPlayUtil = AudioPlayUtil()

    val viewModel: AudioSelectViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_select)

        findViewById<View>(R.id.backImage)!!.setOnClickListener(AudioSelectBackClickListener(this))
        findViewById<View>(R.id.confirmText)!!.setOnClickListener { confirm() }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = audioAdapter
        audioAdapter.setOnItemClickListener(AudioSelectItemClickListener(this))
        audioAdapter.setOnItemChildClickListener { _, _, position -> preview(position) }
        audioPlayUtil.callback = AudioSelectPlayListener(this)
        // The player is registered as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(audioPlayUtil)

        viewModel.audioLiveData.observe(this, AudioSelectObserver(this))
        viewModel.loadAudioList()
    }

    /** The play icon of a row: starts its preview, or pauses it when it is the one playing. */
    private fun preview(position: Int) {
        // Pauses only when the tapped row is the adapter's selectedPosition and the player is
        // currently playing; any other tap starts that row's file.
        if (position == audioAdapter.selectedPosition && audioPlayUtil.mediaPlayer.isPlaying) {
            audioPlayUtil.audioPause()
            return
        }
        playingPosition = position
        // runCatching swallows any failure, whether getItem rejects the position or play throws on
        // the file. A bad row then leaves the screen as it was, except that playingPosition has
        // already moved.
        runCatching { audioPlayUtil.play(audioAdapter.getItem(position).filePath) }
    }

    /** Hands the chosen audio back to VideoChangeBackgroundActivity. */
    private fun confirm() {
        // getOrNull turns both -1 and an index past the end into null. For example, with nothing
        // chosen selectedIndex is -1, so the toast shows and the activity stays open.
        val audio = audioAdapter.data.getOrNull(selectedIndex)
        if (audio == null) {
            Toast.makeText(this, "请选择音乐", Toast.LENGTH_SHORT).show()
            return
        }
        setResult(RESULT_OK, Intent().putExtra(AUDIO_PATH, audio.filePath).putExtra(AUDIO_NAME, audio.title))
        finish()
    }
}
