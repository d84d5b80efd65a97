/*
 * Displays a title and a body of rule text, both passed in through the launching intent. start
 * puts them under the "title" and "content" extras, and fetchData reads the same keys and hands
 * them to the view delegate. Missing extras arrive as null.
 */
package com.study.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;
import com.study.mine.ui.RuleView;

@Route(name = "规则界面", path = "")
@ViewBinderRouter(dataBinder = {}, viewDelegate = RuleView.class)
public class RuleActivity extends ActivityPresenter<RuleView> {

    // Only the title is kept on the activity; the content is used once and then dropped.
    public String title;

    @Override
    public void fetchData() {
        title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        viewDelegate.setTitleAndContent(title, content);
    }

    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, RuleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
