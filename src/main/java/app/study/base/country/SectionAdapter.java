/*
 * Builds a flat row list of letter headers and items for a RecyclerView and maps positions back to
 * them. Subclasses supply holders and binding for both row types, while this class sorts, groups,
 * picks view types and finds a letter's header for the side bar.
 */
package app.study.base.country;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.calendar.PinyinUtils;

/**
 * Items grouped under a header per initial letter (pinyin for Chinese names), "#" last.
 */
public abstract class SectionAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int TYPE_LETTER = 0;
    public static final int TYPE_ITEM = 1;

    public static class SectionHeader {
        public String letter;

        public SectionHeader(String letter) {
            this.letter = letter;
        }
    }

    /**
     * Mixes SectionHeader and SectionItem objects; a RecyclerView position is an index into it.
     */
    public List<Object> rows = new ArrayList<>();

    public SectionAdapter(List<? extends SectionItem> items) {
        buildRows(items);
    }

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public abstract VH createLetterViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(VH holder, SectionItem item, int position);

    public abstract void bindLetterViewHolder(VH holder, SectionHeader header, int position);

    /**
     * Every position can shift, so the whole data set is reported changed.
     */
    public void updateItems(List<? extends SectionItem> items) {
        buildRows(items);
        notifyDataSetChanged();
    }

    /**
     * Case is ignored, so a side bar letter A finds the header a; -1 means no items start with
     * that letter.
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof SectionHeader && ((SectionHeader) rows.get(i)).letter.equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null or empty name and any first character outside a to z give #, e.g. 9Lives goes under
     * #.
     */
    public static String letterOf(String name) {
        String pinyin = name == null ? "" : PinyinUtils.toPinyin(name);
        char c = pinyin.isEmpty() ? '#' : Character.toLowerCase(pinyin.charAt(0));
        return c >= 'a' && c <= 'z' ? String.valueOf(c) : "#";
    }

    /**
     * Final because the constructor calls it, so a subclass cannot change it before its own fields
     * exist.
     */
    public final void buildRows(List<? extends SectionItem> items) {
        Map<SectionItem, String> letters = new HashMap<>();
        // Letters are worked out once per item so the sort does not convert names again on every
        // compare.
        for (SectionItem item : items) letters.put(item, letterOf(item.getName()));
        // The caller's list is copied, so sorting leaves it untouched.
        List<SectionItem> sorted = new ArrayList<>(items);
        // "{" sorts after "z", so "#" comes last
        Collections.sort(sorted, (a, b) -> letters.get(a).replace("#", "{").compareTo(letters.get(b).replace("#", "{")));
        // Example: Chad, Albania, Benin, Aruba give rows a, Albania, Aruba, b, Benin, c, Chad; the
        // stable sort keeps Albania before Aruba as given.
        rows.clear();
        String last = null;
        for (SectionItem item : sorted) {
            String letter = letters.get(item);
            // A header is added whenever the letter changes, which gives one per letter because
            // the list is sorted by letter.
            if (!letter.equals(last)) {
                rows.add(new SectionHeader(letter));
                last = letter;
            }
            rows.add(item);
        }
    }

    /**
     * A header row gets TYPE_LETTER, so onCreateViewHolder and onBindViewHolder route it to the
     * letter methods.
     */
    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof SectionHeader ? TYPE_LETTER : TYPE_ITEM;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_LETTER ? createLetterViewHolder(parent, viewType) : createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Object row = rows.get(position);
        if (row instanceof SectionHeader) {
            bindLetterViewHolder(holder, (SectionHeader) row, position);
        } else {
            bindItemViewHolder(holder, (SectionItem) row, position);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
