/*
 * Activation activity whose package fields are the shared state of the activation flow. onCreate
 * chains the three key fields with FirstKeyWatcher and SecondKeyWatcher, wires the activate button
 * to ActivateClickListener and underlines the EULA title. That listener sets activationKey and
 * progressDialog. ActivationThread writes through prefsEditor and sends results to handler.
 * ActivationHandler dismisses progressDialog, sets prefs and finishes the activity.
 */
package bms.welcome;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.R;
import app.main.LocalizedStrings;
import bms.privacy.KeyProvider;

public class WelcomeSony extends Activity
{

    /**
     * Static, so the last key entered outlives this activity instance. ActivateClickListener sets
     * it even when the key fails the length check.
     */
    public static String activationKey;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    ProgressDialog progressDialog;
    String eulaUrl;
    /**
     * Created in the constructor, which runs on the main thread, so ActivationHandler handles its
     * messages there.
     */
    ActivationHandler handler;

    public void showMessage(String s)
    {
        // Every message uses the same title and a single OK button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Phone Guard");
        builder.setMessage(s);
        builder.setPositiveButton("OK", new DialogOkListener(this));
        builder.show();
    }

    public WelcomeSony()
    {
        eulaUrl = KeyProvider.onServer("http://eula.example/eula_v.txt");
        handler = new ActivationHandler(this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // One editor is kept for the activity's life, and ActivationThread commits through it from
        // its background thread.
        prefsEditor = prefs.edit();
        setContentView(R.layout.welcome_sony);
        TextView textview = (TextView)findViewById(R.id.thoathuan_text);
        Button button = (Button)findViewById(R.id.kichhoat);
        EditText edittext = (EditText)findViewById(R.id.key1);
        EditText edittext1 = (EditText)findViewById(R.id.key2);
        EditText edittext2 = (EditText)findViewById(R.id.key3);
        edittext.addTextChangedListener(new FirstKeyWatcher(this, edittext1));
        edittext1.addTextChangedListener(new SecondKeyWatcher(this, edittext2));
        SpannableString spannablestring = new SpannableString(LocalizedStrings.eulaTitles[BkavApplication.languageIndex]);
        spannablestring.setSpan(new UnderlineSpan(), 0, spannablestring.length(), 0);
        textview.setText(spannablestring);
        // Unlike Welcome, this URL does not depend on the language index.
        eulaUrl = KeyProvider.onServer("http://eula.example/eula_v.txt");
        button.setOnClickListener(new ActivateClickListener(this, edittext, edittext1, edittext2));
        textview.setOnClickListener(new SonyEulaClickListener(this));
    }
}
