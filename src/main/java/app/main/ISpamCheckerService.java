package app.main;

import android.os.IInterface;

public interface ISpamCheckerService extends IInterface {
    int checkSpam(String number);

    int checkSpamDetailed(String number, String content);

    void reportSpam(int type, int flags, String number, String content);
}
