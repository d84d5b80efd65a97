package com.study.mine.ui;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bifan.txtreaderlib.main.TxtReaderView;
import com.study.base.themvp.view.AppDelegate;

import app.reader.core.api.OnCenterAreaClickListener;
import app.reader.core.api.ReaderChapter;
import app.reader.core.api.OnPageChangeListener;
import app.reader.core.config.ReaderSettings;
import app.study.mine.LayoutIds;
import app.study.mine.ViewIds;
import app.ui.kit.util.StatusBarUtil;
import app.study.base.bar.StatusBarHelper;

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
        return LayoutIds.activity_txt_reader;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        StatusBarUtil.translucent(getActivity());
        StatusBarHelper.with(getActivity()).setLightMode(false);
        // These reader settings are written on every open, before txtReaderView.A() runs.
        ReaderSettings.saveBoolean(getActivity(), false);
        ReaderSettings.saveInt(getActivity(), 50);
        ReaderSettings.saveColor(getActivity(), Color.parseColor("#ccebcc"));
        txtReaderView.A();
        setupPageListener();
        setupClickListener();
    }


    public void setupClickListener() {
        // Both handlers only return fixed values: true for a tap in the center area and false for
        // a long press.
        txtReaderView.setOnCenterAreaClickListener(new OnCenterAreaClickListener() {
            @Override
            public boolean onCenterAreaClick(float rawX) {
                return true;
            }

            @Override
            public boolean onCenterAreaLongClick(float rawX) {
                return false;
            }
        });
    }

    /**
     * 翻页时更新阅读进度和章节标题
     */
    public final void setupPageListener() {
        txtReaderView.setPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageChanged(float progressLeftOfChapter) {
                // The value is truncated to thousandths and then shown with one decimal. For
                // example, 0.4567 gives 456, which shows as "45.6%".
                int realProgress = (int) (progressLeftOfChapter * 1000);
                mProgressText.setText((realProgress) / 10.0f + "%");
                // The chapter is read on every page change, so the title follows the current page.
                ReaderChapter readerChapter = txtReaderView.getCurrentChapter();
                if (readerChapter != null) {
                    // String concatenation lets trim run without a null check on the title.
                    tvTitle.setText(("" + readerChapter.getTitle()).trim());
                } else {
                    tvTitle.setText("无章节");
                }
            }
        });


    }
}
