/*
 * Models a country with its calling code and loads the full list from a JSON array asset. getName
 * feeds SectionAdapter's letter grouping, and toExtra packs the two strings into a Bundle for
 * passing between screens.
 */
package app.study.base.country;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.common.util.io.JsonFileLoader;
import app.country.ErrorHandler;

/**
 * A country or region with its calling code, read from assets/countries.json.
 */
public class CountryInfo extends SectionItem {

    public String name;
    public String code;
    /**
     * Neither the constructor nor the loader sets it, so it stays 0 until a caller assigns it.
     */
    public int flagResId;

    public CountryInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The keys name and code must match what the reading screen looks up.
     */
    public Bundle toExtra() {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("code", code);
        return bundle;
    }

    // Errors go to the handler when one is given; the list then holds what was read so far.
    public static List<CountryInfo> loadCountries(Context context, ErrorHandler handler) {
        // Never null: an unreadable asset leaves it empty, and a bad entry stops the loop with
        // earlier entries kept.
        List<CountryInfo> countries = new ArrayList<>();
        try {
            // Each array element must be an object with string fields name and code.
            JSONArray array = new JSONArray(JsonFileLoader.read(context, "countries.json"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // getString throws for a missing key, which ends the loop at that entry.
                countries.add(new CountryInfo(object.getString("name"), object.getString("code")));
            }
        } catch (IOException e) {
            if (handler != null) handler.onIoError(e); else e.printStackTrace();
        } catch (JSONException e) {
            if (handler != null) handler.onJsonError(e); else e.printStackTrace();
        }
        return countries;
    }
}
