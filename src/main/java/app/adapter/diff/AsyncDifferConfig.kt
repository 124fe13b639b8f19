/*
 * Holds the item comparison used to diff two lists and an optional executor for running that diff
 * off the main thread.
 */
package app.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

/**
 * 异步ListDiffer的配置参数
 */
class AsyncDifferConfig<T> constructor(
    // Diff2个List数据的比较器
    val mDiffCallback: DiffUtil.ItemCallback<T>
) {

    private companion object {

        private val LOCK = Any()

        private var MAIN_EXECUTOR: Executor? = null
    }

    /**
     * 后台做Diff计算的线程池
     */
    var backgroundExecutor: Executor? = null
}
