package app.adapter;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.study.base.model.BookType24;

import app.resource.ResourceIds;
import app.resource.ViewIds;
import app.calendar.GlideImageLoader;
import f.g.a.c.a.a_2;
import f.g.a.c.a.b;

public class OptionImageAdapter extends a_2<BookType24.DataBean.OptionBean, b> {

    public OptionImageAdapter() {
        super(ResourceIds.item_type_24);
    }

    /**
     * Each bind loads item.getPic() into ivPic, and no other field of the option is shown.
     */
    @Override
    public void a(b helper, BookType24.DataBean.OptionBean item) {
        helper.a(new int[]{ViewIds.rootView});
        QMUIRadiusImageView ivPic = helper.a(ViewIds.ivPic);
        GlideImageLoader.loadImage(w, item.getPic(), 0, ivPic);
    }
}
