package app.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.res2.IconRes;

public class GlideImageLoader {

    /**
     * 简单加载单图
     */
    public static void loadImage(Context context, Object object, int pictureId, ImageView imgv) {
        // A pictureId of 0 means IconRes.default_img is used in both option slots below; any other
        // id is passed through.
        f.f.a.f_2<Drawable> drawableCrossFadeTransition = f.f.a.c_2.e(context).a(object);
        drawableCrossFadeTransition.a(new f.f.a.o.e_2()
                .c(pictureId == 0 ? IconRes.default_img : pictureId)
                .a(pictureId == 0 ? IconRes.default_img : pictureId)
                .a(f.f.a.k.j.h_2.a).b());
        drawableCrossFadeTransition.a( imgv);
    }

    /**
     * 显示gif图
     */
    public static void loadGifImage(Context context, Object object, int pictureId, ImageView imgv) {
        // pictureId is not passed on here, so no placeholder is set.
        f.f.a.f_2<f.f.a.k.l.g.c_2> gifBuilder = f.f.a.c_2.e(context).e();
        gifBuilder.a(object);
        gifBuilder.a(imgv);
    }

    /**
     * 简单加载带圆角的图
     */
    public static void loadRoundedImage(Context context, Object object, int pictureId, ImageView imgv, int round) {
        // round goes through the context-based conversion before use. The 300, 300 pair is passed
        // as given.
        f.f.a.o.e_2 myOptions = f.f.a.o.e_2.b(new f.f.a.k.l.c.r_2(f.s.a.s.e_2.a(context, round))).a(300, 300);
        f.f.a.f_2<Drawable> drawableCrossFadeTransition = f.f.a.c_2
                .e(context)
                .a(object);
        // Same pictureId-or-default substitution as loadImage.
        drawableCrossFadeTransition.a(myOptions
                .c(pictureId == 0 ? IconRes.default_img : pictureId)
                .a(pictureId == 0 ? IconRes.default_img : pictureId)
                .a(f.f.a.k.j.h_2.a).b());
        drawableCrossFadeTransition.a(imgv);
    }

}
