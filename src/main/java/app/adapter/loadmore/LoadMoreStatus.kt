package app.adapter.loadmore

/**
 * 加载更多状态
 */
enum class LoadMoreStatus {
    //加载完毕
    Complete,
    //加载中
    Loading,
    //加载失败
    Fail,
    //没有更多数据
    End
}
