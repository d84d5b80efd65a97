package app.study.base.country;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.country.ErrorHandler;

/**
 * A country or region with its calling code, read from assets/countries.json.
 */
public class CountryInfo extends SectionItem {

    public String name;
    public String code;
    public int flagResId;

    public CountryInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String getName() {
        return name;
    }

    public Bundle toExtra() {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("code", code);
        return bundle;
    }

    // Errors go to the handler when one is given; the list then holds what was read so far.
    public static List<CountryInfo> loadCountries(Context context, ErrorHandler handler) {
        List<CountryInfo> countries = new ArrayList<>();
        try (InputStream in = context.getAssets().open("countries.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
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
