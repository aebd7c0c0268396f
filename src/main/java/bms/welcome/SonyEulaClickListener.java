package bms.welcome;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SonyEulaClickListener
    implements android.view.View.OnClickListener
{

    final WelcomeSony activity;

    SonyEulaClickListener(WelcomeSony welcomesony)
    {
        activity = welcomesony;
    }

    // Opens the licence agreement in the browser
    @Override
    public final void onClick(View view)
    {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.eulaUrl)));
    }
}
