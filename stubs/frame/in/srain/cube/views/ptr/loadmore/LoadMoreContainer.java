package in.srain.cube.views.ptr.loadmore;

/**
 * Replacement for the load-more container under the package the code names (not served there);
 * cube-sdk serves it as in.srain.cube.views.loadmore.
 */
public interface LoadMoreContainer extends in.srain.cube.views.loadmore.LoadMoreContainer {
}
