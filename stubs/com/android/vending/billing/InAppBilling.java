// Stand-in for Google Play's in-app billing: charges nobody. Every purchase is answered unpaid,
// unless a test's own call to setPaid makes it answer paid.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class InAppBilling {
	public interface Listener {
		void onPurchaseFinished(boolean paid);
	}

	private static boolean paid;

	public static void setPaid(boolean answer) {
		paid = answer;
	}

	public InAppBilling(Context context) {
	}

	public void purchase(Activity activity, String sku, String orderId, Listener listener) {
		Log.i("InAppBilling", "purchase " + sku + " order " + orderId + (paid ? " paid" : " unpaid"));
		listener.onPurchaseFinished(paid);
	}

	public void dispose() {
	}
}
