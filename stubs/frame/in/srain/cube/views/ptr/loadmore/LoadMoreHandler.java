package in.srain.cube.views.ptr.loadmore;

/**
 * Replacement for the load-more handler under the package the code names (not served there); hands
 * cube-sdk's call on.
 */
public interface LoadMoreHandler extends in.srain.cube.views.loadmore.LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);

    @Override
    default void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer loadMoreContainer) {
        onLoadMore((LoadMoreContainer) loadMoreContainer);
    }
}
