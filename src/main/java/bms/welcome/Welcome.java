/*
 * First-run welcome activity. It shows welcome text, an underlined EULA title and a continue
 * button, each taken from LocalizedStrings at the app's current language index. onCreate sets
 * eulaUrl and prefs and gives the activity to ContinueClickListener and WelcomeEulaClickListener.
 * onResume closes the screen once the welcome preference is true.
 */
package bms.welcome;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.Button;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.R;
import app.main.LocalizedStrings;
import bms.privacy.KeyProvider;

public class Welcome extends Activity
{

    String eulaUrl;
    SharedPreferences prefs;

    public Welcome()
    {
        // Only an initial value; onCreate replaces it with the URL for the current language.
        eulaUrl = KeyProvider.onServer("http://eula.example/eula_v.txt");
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.welcome);
        TextView textview = (TextView)findViewById(R.id.welcome_text);
        TextView textview1 = (TextView)findViewById(R.id.thoathuan_text);
        Button button = (Button)findViewById(R.id.welcome_button);
        textview.setText(LocalizedStrings.welcomeMessages[BkavApplication.languageIndex]);
        SpannableString spannablestring = new SpannableString(LocalizedStrings.eulaTitles[BkavApplication.languageIndex]);
        // The underline runs from index 0 to the title's length, so it covers the whole title.
        spannablestring.setSpan(new UnderlineSpan(), 0, spannablestring.length(), 0);
        textview1.setText(spannablestring);
        button.setText(LocalizedStrings.continueButtonLabels[BkavApplication.languageIndex]);
        eulaUrl = KeyProvider.onServer(LocalizedStrings.eulaUrls[BkavApplication.languageIndex]);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        button.setOnClickListener(new ContinueClickListener(this));
        textview1.setOnClickListener(new WelcomeEulaClickListener(this));
    }

    @Override
    protected void onResume()
    {
        // prefs is null until onCreate has run. Once ActivationHandler has stored welcome = true,
        // returning to this screen closes it.
        if(prefs != null && prefs.getBoolean("welcome", false))
            finish();
        super.onResume();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }
}
