/*
 * Runs an Alipay payment for an order string and reports the outcome once through a listener. A
 * caller gets a helper, sets the listener, then passes the order string, which starts the payment.
 */
package app.base.core.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays a server-signed Alipay order off the main thread and reports paid (resultStatus 9000) or not
 * to the result listener on the main thread.
 */
public class AliPayHelper {

    public interface ResultListener {
        void onResult(boolean success);
    }

    private final Activity activity;
    private ResultListener resultListener;

    private AliPayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a fresh helper each time, so the listener must be set on the same instance that
     * takes the order.
     */
    public static AliPayHelper getInstance(Activity activity) {
        return new AliPayHelper(activity);
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setOrderInfo(String orderInfo) {
        // Made on the calling thread but bound to the main looper, so the result goes to the UI
        // thread whichever thread started the payment.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 blocks until the user leaves the cashier, so it runs on its own thread; the
            // true argument asks the SDK to show its loading view.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            boolean paid = "9000".equals(result.get("resultStatus"));
            // The listener is read when the post runs, so one set after setOrderInfo but before
            // the payment ends still gets the result; with none set the result is dropped.
            main.post(() -> {
                if (resultListener != null) {
                    resultListener.onResult(paid);
                }
            });
        }).start();
    }
}
