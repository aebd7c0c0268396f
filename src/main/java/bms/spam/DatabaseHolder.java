/*
 * Holds the single SpamDiaryDatabase2 helper, which is built when this class is first loaded.
 */
package bms.spam;

import app.main.BkavApplication;

final class DatabaseHolder
{

    public static final SpamDiaryDatabase2 instance = new SpamDiaryDatabase2(BkavApplication.getStaticContext(), (byte)0);

}
