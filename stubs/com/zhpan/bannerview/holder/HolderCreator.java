/* Stand-in for BannerViewPager (com.zhpan.bannerview): gives a new holder for each banner page. */
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
