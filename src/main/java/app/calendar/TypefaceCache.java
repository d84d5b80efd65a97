/*
 * Loads font files from assets once per path and reuses them from a static map guarded by its own
 * lock. The two named getters only choose fixed asset paths.
 */
package app.calendar;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
    
    public static final Map<String,Typeface> typefaceCache=new HashMap<>();
    

    public static Typeface loadTypeface(String assetPath){
        try{
            synchronized (typefaceCache){
                // Only a successful load is stored. A missing asset or an unset AppContextHolder
                // ends in the catch and returns null, and the load is tried again on the next
                // call.
                if(!typefaceCache.containsKey(assetPath)){
                    Typeface typeface=Typeface.createFromAsset(AppContextHolder.getAppContext().getAssets(),assetPath);
                    typefaceCache.put(assetPath,typeface);
                }
                return typefaceCache.get(assetPath);
            }
        }catch (Exception ignored){}
        return null;
    }
    
    public static Typeface getBoldTypeface(){
        return loadTypeface("fonts/975MaruSC-Bold.ttf");
    }

    public static Typeface getJcytTypeface(){
        return loadTypeface("fonts/jcyt.TTF");
    }
}
