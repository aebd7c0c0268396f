/*
 * Order form that collects recipient name, contact and address and a quantity from 1 to 50, with
 * every label picked by BkavApplication.languageIndex. Input and clicks are handled by separate
 * listener objects built with this activity, and showConfirmDialog and showMessage provide the
 * dialogs they can use. The static progressDialog can be shown from outside this class, so onStop
 * dismisses it and then resets AppUtils.orderState to 0.
 */
package app.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class OrderActivity extends Activity {

    TextView titleView;
    TextView fullNameLabel, addressLabel, contactLabel, orderNumberLabel, promotionView, billTitleView, billContentView, thankView, noteView, sgtcContentView;
    EditText fullNameInput, contactInput, addressInput;
    Button orderButton, registerButton, sgtcRegisterButton, okButton;
    RelativeLayout loginLayout, thankLayout;

    private ImageButton closeButton;

    SharedPreferences prefs = null;
    SharedPreferences.Editor prefsEditor = null;
    /**
     * Built at field initialisation with this activity, before onCreate runs.
     */
    OrderMessageHandler helper = new OrderMessageHandler(this);
    /**
     * Read from the "Start from" extra; the value "BuyRequestActivity" hides the register button.
     */
    String startFrom = null;

    /**
     * Static, so it can outlive the activity instance; onStop dismisses it only if it is showing.
     */
    public static ProgressDialog progressDialog = null;

    private Spinner orderNumberSpinner = null;
    private ArrayAdapter spinnerAdapter = null;
    int selectedCount = 0;

    /**
     * Static and given the activity explicitly. The positive button uses a listener built with
     * that activity, and the negative button has no listener, so it only closes the dialog.
     */
    static void showConfirmDialog(OrderActivity activity) {
        AlertDialog.Builder magBuilder = new AlertDialog.Builder(activity);
        magBuilder.setTitle("Guardian Phone Shield");
        magBuilder.setMessage(LocalizedStrings.confirmMessages[BkavApplication.languageIndex]);
        WirelessSettingsListener2 confirmClick = new WirelessSettingsListener2(activity);
        magBuilder.setPositiveButton(LocalizedStrings.positiveLabels[BkavApplication.languageIndex], confirmClick);
        magBuilder.setNegativeButton(LocalizedStrings.negativeLabels[BkavApplication.languageIndex], null);
        magBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        magBuilder.show();
    }

    /**
     * Single-button dialog with a listener built with this activity.
     */
    public final void showMessage(String messTitle) {
        AlertDialog.Builder magBuilder = new AlertDialog.Builder(this);
        magBuilder.setTitle("Guardian Phone Shield");
        magBuilder.setMessage(messTitle);
        magBuilder.setPositiveButton("OK", new NoOpDialogListener2(this));
        magBuilder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_layout);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditor = prefs.edit();
        Intent intent = getIntent();

        if (intent != null) {
            startFrom = intent.getStringExtra("Start from");
        }

        loginLayout = (RelativeLayout) findViewById(R.id.relativeLayoutLogin);
        thankLayout = (RelativeLayout) findViewById(R.id.thankRelativeLayout);
        titleView = (TextView) findViewById(R.id.order_title);
        fullNameLabel = (TextView) findViewById(R.id.fullname_textview);
        contactLabel = (TextView) findViewById(R.id.contact_textview);
        addressLabel = (TextView) findViewById(R.id.address_textview);
        thankView = (TextView) findViewById(R.id.thank_textview);
        noteView = (TextView) findViewById(R.id.note_textview);
        fullNameInput = (EditText) findViewById(R.id.fullname_edittext);
        contactInput = (EditText) findViewById(R.id.contact_edittext);
        orderNumberLabel = (TextView) findViewById(R.id.order_number_textview);
        promotionView = (TextView) findViewById(R.id.promotion_textview);
        billTitleView = (TextView) findViewById(R.id.bill_title);
        billContentView = (TextView) findViewById(R.id.bill_content);
        sgtcContentView = (TextView) findViewById(R.id.sgtc_content_textview);
        addressInput = (EditText) findViewById(R.id.address_edittext);
        orderNumberSpinner = (Spinner) findViewById(R.id.order_number_spinner);
        orderButton = (Button) findViewById(R.id.order_button);
        registerButton = (Button) findViewById(R.id.register_button);
        sgtcRegisterButton = (Button) findViewById(R.id.sgtc_register_button);
        closeButton = (ImageButton) findViewById(R.id.close_mess);
        okButton = (Button) findViewById(R.id.ok_button);

        // The extra registration hint and button show when either flag equals 1 and are hidden
        // otherwise.
        if (prefs.getInt("SGTC_FLAG", 0) == 1 || prefs.getInt("SPECIAL_SCENARIO", 0) == 1) {
            sgtcContentView.setText(LocalizedStrings.registerPaymentHints[BkavApplication.languageIndex]);
            sgtcRegisterButton.setText(LocalizedStrings.registerButtonLabels[BkavApplication.languageIndex]);
            sgtcContentView.setVisibility(View.VISIBLE);
            sgtcRegisterButton.setVisibility(View.VISIBLE);
        } else {
            sgtcContentView.setVisibility(View.GONE);
            sgtcRegisterButton.setVisibility(View.GONE);
        }

        titleView.setText(LocalizedStrings.orderButtonLabels[BkavApplication.languageIndex]);
        fullNameLabel.setText(LocalizedStrings.recipientNameLabels2[BkavApplication.languageIndex]);
        contactLabel.setText(LocalizedStrings.emailLabels3[BkavApplication.languageIndex]);
        addressLabel.setText(LocalizedStrings.recipientAddressLabels[BkavApplication.languageIndex]);
        orderNumberLabel.setText(LocalizedStrings.quantityLabels[BkavApplication.languageIndex]);
        billTitleView.setText(LocalizedStrings.priceTotalLabels[BkavApplication.languageIndex]);
        // The bill text is set here to fixed HTML and does not use the spinner value.
        billContentView.setText(Html.fromHtml("<font color=\"red\">299.000 x 1 = 299.000 VNĐ<br><b>199.000 VNĐ</b></font>"));

        // Set up the spinner
        spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderNumberSpinner.setAdapter(spinnerAdapter);

        // Adds the Integers 1 through 50, so spinner position p holds quantity p + 1.
        for (int i = 1; i < 51; i++) {
            spinnerAdapter.add(Integer.valueOf(i));
        }

        orderNumberSpinner.setOnItemSelectedListener(new OrderQuantityListener(this));

        thankView.setText(Html.fromHtml(LocalizedStrings.orderThanksMessages[BkavApplication.languageIndex]));

        // The delivery note text is only set for account location 1; otherwise the view keeps its
        // layout text.
        if (prefs.getInt("Account's Location", -1) == 1) {
            noteView.setText(Html.fromHtml(LocalizedStrings.cardDeliveryNotes[BkavApplication.languageIndex]));
        }

        orderButton.setText(LocalizedStrings.orderButtonLabels[BkavApplication.languageIndex]);
        registerButton.setText(LocalizedStrings.registerLabels[BkavApplication.languageIndex]);
        okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);

        if (startFrom != null) {
            if (startFrom.equals("BuyRequestActivity")) {
                // This activity is started from buy request activity
                registerButton.setVisibility(View.GONE);
            }

        }

        // The soft keyboard starts hidden so the form is visible before the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // One listener instance serves both the close image and the OK button, so both close the
        // form the same way.
        OrderCloseListener closeOrderClick = new OrderCloseListener(this);
        closeButton.setOnClickListener(closeOrderClick);
        okButton.setOnClickListener(closeOrderClick);
        registerButton.setOnClickListener(new KeyRequestClickListener(this, (byte) 0));

        // Resets "count_invite" to 0 every time the form is created; commit writes synchronously.
        prefsEditor.putInt("count_invite", 0);
        prefsEditor.commit();

        orderButton.setOnClickListener(new OrderSubmitListener(this));
    }

    @Override
    protected void onPause() {
        // Hides the keyboard
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the address field's window token so it does not stay open
        // after the form leaves the screen.
        inputManager.hideSoftInputFromWindow(addressInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        super.onPause();
    }

    @Override
    protected void onStop() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onStop();

        // Resets the order state after super.onStop, so it is cleared whenever the form stops, not
        // only when an order finishes.
        AppUtils.orderState = 0;
    }

    /**
     * Takes a View so it can be bound as a click handler; opens the monthly license recommendation
     * screen.
     */
    public void sgtcRegister(View view) {
        startActivity(new Intent(this,
                MonthlyLicenseRecommendActivity.class));
    }

}
