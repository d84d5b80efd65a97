/* Stand-in for TxtReader (com.bifan.txtreaderlib): reads a txt book file into pages (a missing file goes to the listener's onFail); a tap on the right or left third or a swipe turns the page. */
package com.bifan.txtreaderlib.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

import com.bifan.txtreaderlib.bean.TxtMsg;
import com.bifan.txtreaderlib.interfaces.ICenterAreaClickListener;
import com.bifan.txtreaderlib.interfaces.IChapter;
import com.bifan.txtreaderlib.interfaces.ILoadListener;
import com.bifan.txtreaderlib.interfaces.IPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This stub extends TextView and shows each page as plain text, unlike the library's view, which
 * draws its pages itself.
 */
public class TxtReaderView extends TextView {
    private static final Pattern CHAPTER = Pattern.compile("(?m)^\\s*(第[0-9零一二三四五六七八九十百千]+[章节回].*)$");
    private final List<Integer> pageStarts = new ArrayList<>();
    private final TreeMap<Integer, String> chapters = new TreeMap<>();
    private String text = "";
    private int page;
    private float downX;
    private ICenterAreaClickListener centerAreaClickListener;
    private IPageChangeListener pageChangeListener;

    public TxtReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCenterAreaClickListener(ICenterAreaClickListener listener) {
        centerAreaClickListener = listener;
    }

    public void setPageChangeListener(IPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** Called under this name only; its meaning is not known, so it changes nothing. */
    public void A() {
    }

    /**
     * Loads synchronously on the calling thread, so onSuccess or onFail has already run when this
     * returns; the library loads the book on a background thread.
     */
    public void loadTxtFile(String path, ILoadListener listener) {
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            text = out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            listener.onFail(file.exists() ? TxtMsg.FileReadError : TxtMsg.FileNoExist);
            return;
        }
        applyConfig();
        paginate();
        listener.onSuccess();
        showPage(0);
    }

    private void applyConfig() {
        SharedPreferences prefs = TxtConfig.prefs(getContext());
        if (prefs.contains(TxtConfig.TEXT_SIZE)) setTextSize(TypedValue.COMPLEX_UNIT_PX, prefs.getInt(TxtConfig.TEXT_SIZE, 0));
        if (prefs.contains(TxtConfig.BACKGROUND)) setBackgroundColor(prefs.getInt(TxtConfig.BACKGROUND, 0));
        setTypeface(null, prefs.getBoolean(TxtConfig.BOLD, false) ? Typeface.BOLD : Typeface.NORMAL);
    }

    /** Pages hold as many characters as the view shows (about 400 before it is laid out), ending at a line break where one is near. */
    private void paginate() {
        chapters.clear();
        Matcher matcher = CHAPTER.matcher(text);
        while (matcher.find()) chapters.put(matcher.start(1), matcher.group(1).trim());
        int perPage = 400;
        if (getWidth() > 0 && getHeight() > 0) {
            perPage = Math.max(50, (int) ((getWidth() / getTextSize()) * (getHeight() / (float) getLineHeight())));
        }
        pageStarts.clear();
        pageStarts.add(0);
        for (int start = 0, end; (end = start + perPage) < text.length(); pageStarts.add(start)) {
            int lineBreak = text.lastIndexOf('\n', end - 1);
            start = lineBreak > start + perPage / 2 ? lineBreak + 1 : end;
        }
    }

    private void showPage(int index) {
        if (index < 0 || index >= pageStarts.size()) return;
        page = index;
        int end = index + 1 < pageStarts.size() ? pageStarts.get(index + 1) : text.length();
        setText(text.substring(pageStarts.get(index), end));
        if (pageChangeListener != null) pageChangeListener.onCurrentPage((index + 1f) / pageStarts.size());
    }

    /** The chapter the current page is in, null when the book has no chapter headings or the page is before the first. */
    public IChapter getCurrentChapter() {
        if (pageStarts.isEmpty()) return null;
        int at = pageStarts.get(page);
        while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        Integer start = chapters.floorKey(at);
        if (start == null) return null;
        String title = chapters.get(start);
        return () -> title;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float swipe = event.getX() - downX;
            float where = getWidth() > 0 ? event.getX() / getWidth() : 0.5f;
            if (Math.abs(swipe) > getWidth() / 10f && getWidth() > 0) {
                showPage(page + (swipe < 0 ? 1 : -1));
            } else if (where > 1 / 3f && where < 2 / 3f) {
                if (centerAreaClickListener != null) centerAreaClickListener.onCenterClick(where);
            } else if (centerAreaClickListener == null || !centerAreaClickListener.onOutSideCenterClick(where)) {
                showPage(page + (where >= 2 / 3f ? 1 : -1));
            }
        }
        return true;
    }
}
