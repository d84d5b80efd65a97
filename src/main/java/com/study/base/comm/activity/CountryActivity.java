/*
 * Country picker screen: it loads the country list into a full list and a filtered copy, and shows
 * the filtered one in a sectioned RecyclerView adapter. Typing in the search box rebuilds the
 * filtered list by case-insensitive name match and pushes it to the adapter. Picking a letter on
 * the side bar shows a hint and scrolls to that letter's section. Tapping a country returns its
 * extra as the activity result and closes the screen.
 */
package com.study.base.comm.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.study.base.country.SideBar;
import com.study.base.themvp.presenter.ActivityPresenter;
import com.study.base.themvp.route.ViewBinderRouter;

import app.country.CountryViewHolder;
import app.country.TextViewHolder;
import app.res2.LayoutRes;
import app.study.base.comm.delegate.CountryDelegate;
import app.study.base.country.CountryInfo;
import app.study.base.country.SectionAdapter;
import app.study.base.country.SectionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区界面
 */
@ViewBinderRouter(dataBinder = {}, viewDelegate = CountryDelegate.class)
@Route(path = "", name = "选择地区界面")
public class CountryActivity extends ActivityPresenter<CountryDelegate> {

    // The list the adapter shows; search refills it in place.
    public ArrayList<CountryInfo> filteredCountries = new ArrayList<>();
    // Full list that every search filters from.
    public ArrayList<CountryInfo> countries = new ArrayList<>();

    @Override
    public void fetchData() {
        // Both lists are cleared before filling, so calling fetchData again does not duplicate
        // entries.
        countries.clear();
        countries.addAll(CountryInfo.loadCountries(this, null));
        filteredCountries.clear();
        filteredCountries.addAll(countries);
        CountryAdapter adapter = new CountryAdapter(filteredCountries);
        viewDelegate.recyclerView.setAdapter(adapter);
        // Kept in a local so the side-bar listener can scroll with an offset.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        viewDelegate.recyclerView.setLayoutManager(layoutManager);
        viewDelegate.recyclerView.setAdapter(adapter);
        viewDelegate.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //搜索
        viewDelegate.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty keyword matches every country, since contains("") is true; for example,
                // "chi" matches "China".
                String keyword = s.toString();
                filteredCountries.clear();
                for (CountryInfo country : countries) {
                    if (country.name.toLowerCase().contains(keyword.toLowerCase())) {
                        filteredCountries.add(country);
                    }
                }
                // Passes the refilled list to the adapter so it redraws.
                adapter.updateItems(filteredCountries);
            }
        });

        // Adds "#" with the current letter count as its index argument.
        viewDelegate.sideBar.addLetter("#", viewDelegate.sideBar.letters.size());
        viewDelegate.sideBar.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                viewDelegate.letterHint.setVisibility(View.VISIBLE);
                viewDelegate.letterHint.setText(letter);
                // A result of -1 means the letter has no section; the hint is still shown but the
                // list does not scroll.
                int position = adapter.getLetterPosition(letter);
                if (position != -1) {
                    // An offset of 0 puts the section header at the top of the list.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onReset() {
                viewDelegate.letterHint.setVisibility(View.GONE);
            }
        });
    }

    // An inner class, so it can use the activity's inflater, setResult and finish.
    public class CountryAdapter extends SectionAdapter<RecyclerView.ViewHolder> {

        public CountryAdapter(List<? extends SectionItem> items) {
            super(items);
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new CountryViewHolder(getLayoutInflater().inflate(LayoutRes.item_country_large_padding, parent, false));
        }

        @Override
        public RecyclerView.ViewHolder createLetterViewHolder(ViewGroup parent, int viewType) {
            return new TextViewHolder(getLayoutInflater().inflate(LayoutRes.item_letter, parent, false));
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, SectionItem item, int position) {
            CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
            CountryInfo country = (CountryInfo) item;
            countryViewHolder.flagView.setImageResource(country.flagResId);
            countryViewHolder.nameView.setText(country.name);
            // Prefixes the dialling code, so code 86 shows as "+86".
            countryViewHolder.codeView.setText("+" + country.code);
            // The caller receives the country's extra under the key "country" with RESULT_OK.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("country", country.toExtra());
                setResult(RESULT_OK, intent);
                finish();
            });
        }

        @Override
        public void bindLetterViewHolder(RecyclerView.ViewHolder holder, SectionAdapter.SectionHeader header, int position) {
            TextViewHolder letterViewHolder = (TextViewHolder) holder;
            // Upper-cases the section letter for display.
            letterViewHolder.textView.setText(header.letter.toUpperCase());
        }
    }
}
