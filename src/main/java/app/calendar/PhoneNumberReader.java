/*
 * Returns the device's line number from TelephonyManager once at least one of three phone or SMS
 * read permissions is granted. When none is granted it returns the text N/A.
 */
package app.calendar;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

public class PhoneNumberReader {
    public TelephonyManager telephonyManager;
    public Context context;

    public PhoneNumberReader(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getPhoneNumber() {
        // Any single granted permission out of READ_SMS, READ_PHONE_NUMBERS and READ_PHONE_STATE
        // is enough to pass this check.
        if (!(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            return "N/A";
        }

        // getLine1Number can still return null or an empty string when the number is not available
        // from the SIM.
        return telephonyManager.getLine1Number();
    }
}
