/*
 * Spinner listener that records the chosen quantity in OrderActivity.selectedCount and shows the
 * computed total price as red HTML text.
 */
package app.main;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

final class OrderQuantityListener implements AdapterView.OnItemSelectedListener {
    final OrderActivity activity;

    OrderQuantityListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        // Spinner positions start at zero, so position 2 means a quantity of 3.
        int selected = position + 1;
        activity.selectedCount = selected;
        // Example: a quantity of 3 gives 897000, which the formatter shows as 897.000 because '.'
        // is set as the grouping separator.
        int totalPrice = 299000 * selected;
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);
        String calculation = "<font color=\"red\">299.000 VNĐ <b>/ 1 Thẻ</b> <br>299.000 x " + selected + " = " + formatter.format(totalPrice) + " VNĐ</font>";
        activity.billContentView.setText(Html.fromHtml(calculation));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
        // With nothing selected the quantity falls back to 1, and the bill text is left as it was.
        activity.selectedCount = 1;
    }
}
