/*
 * Sets up a plain-text reader screen: it saves reader settings, calls into the reader view, and
 * keeps a progress label and chapter title current as pages change. The order in initWidget
 * matters. The text settings are stored through TxtConfig before txtReaderView.A() is called, and
 * only then are the page and click listeners attached.
 */
package com.study.mine.ui;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bifan.txtreaderlib.main.TxtReaderView;
import com.study.base.themvp.view.AppDelegate;

import com.bifan.txtreaderlib.interfaces.ICenterAreaClickListener;
import com.bifan.txtreaderlib.interfaces.IChapter;
import com.bifan.txtreaderlib.interfaces.IPageChangeListener;
import com.bifan.txtreaderlib.main.TxtConfig;
import app.resource.ResourceIds;
import app.resource.ViewIds;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class TxtReaderUi extends AppDelegate {

    @BindView(ViewIds.txtReaderView)
    public TxtReaderView txtReaderView;

    @BindView(ViewIds.lyBg)
    public LinearLayout lyBg;

    @BindView(ViewIds.tvTitle)
    public TextView tvTitle;

    @BindView(ViewIds.tvProgressText)
    public TextView mProgressText;


    @Override
    public int getRootLayoutId() {
        return ResourceIds.activity_txt_reader;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // Dark mode is set after light mode, so dark is the mode left in effect.
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        TxtConfig.saveIsBold(getActivity(), false);
        TxtConfig.saveTextSize(getActivity(), 50);
        // The settings are stored against the activity context: not bold, size 50, and a fixed
        // background colour.
        TxtConfig.saveBackgroundColor(getActivity(), Color.parseColor("#ccebcc"));
        txtReaderView.A();
        setupPageListener();
        setupClickListener();
    }


    public void setupClickListener() {
        // Both handlers only return fixed values: true for a tap in the center area and false for
        // a tap outside it.
        txtReaderView.setOnCenterAreaClickListener(new ICenterAreaClickListener() {
            @Override
            public boolean onCenterClick(float rawX) {
                return true;
            }

            @Override
            public boolean onOutSideCenterClick(float rawX) {
                return false;
            }
        });
    }

    /**
     * 翻页时更新阅读进度和章节标题
     */
    public final void setupPageListener() {
        txtReaderView.setPageChangeListener(new IPageChangeListener() {
            @Override
            public void onCurrentPage(float progressLeftOfChapter) {
                // For 0.4567 the product is 456.7, which is truncated to 456 and then divided by
                // 10.0f to show 45.6%. One decimal place is kept, without rounding.
                int realProgress = (int) (progressLeftOfChapter * 1000);
                mProgressText.setText((realProgress) / 10.0f + "%");
                IChapter readerChapter = txtReaderView.getCurrentChapter();
                if (readerChapter != null) {
                    // Concatenating with an empty string yields text even for a null title, which
                    // then appears as the word null. trim strips the outer spaces.
                    tvTitle.setText(("" + readerChapter.getTitle()).trim());
                } else {
                    tvTitle.setText("无章节");
                }
            }
        });


    }
}
