package app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

final class HomeOrExitClickListener implements View.OnClickListener {
    final HelpActivity helpActivity;

    HomeOrExitClickListener(HelpActivity activity) {
        helpActivity = activity;
    }

    @Override
    @SuppressLint(value = "InlinedApi")
    public final void onClick(final View view) {
        if(helpActivity.title.equals(LocalizedStrings.noticeTitles[BkavApplication.languageIndex])
                && !helpActivity.content.equals(LocalizedStrings.accountRegisterFailedMessages[BkavApplication.languageIndex])) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            // 32768 = Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(32768);
            helpActivity.startActivity(intent);
        }
        else {
            helpActivity.finish();
        }
    }
}
