package bms.welcome;

import android.content.DialogInterface;

final class DialogOkListener
    implements android.content.DialogInterface.OnClickListener
{

    final WelcomeSony activity;

    DialogOkListener(WelcomeSony welcomesony)
    {
        activity = welcomesony;
    }

    // The message only needs to be read; OK just closes it
    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
