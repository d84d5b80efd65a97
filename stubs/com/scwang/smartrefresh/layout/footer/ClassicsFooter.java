/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a spinner shown while loading more. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends ProgressBar implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
    }

    /** How long the finished state stays; the stand-in hides the footer at once. */
    public ClassicsFooter setFinishDuration(int delay) {
        return this;
    }

    /**
     * Shows only a spinner, whereas the library's ClassicsFooter also shows status text.
     */
    @Override
    public View getView() {
        return this;
    }
}
