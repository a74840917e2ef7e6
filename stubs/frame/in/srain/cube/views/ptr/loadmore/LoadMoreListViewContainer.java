package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Replacement for the load-more list container under the package the code names (not served
 * there); cube-sdk's container does the work, its default footer is named useDefaultHeader.
 */
public class LoadMoreListViewContainer extends in.srain.cube.views.loadmore.LoadMoreListViewContainer implements LoadMoreContainer {

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void useDefaultFooter() {
        useDefaultHeader();
    }
}
