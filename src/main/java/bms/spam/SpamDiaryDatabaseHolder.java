/*
 * Builds the diary database helper on first use of this class, which needs the static application
 * context to be available at that point.
 */
package bms.spam;

import app.main.BkavApplication;

final class SpamDiaryDatabaseHolder
{
   public static final SpamDiaryDatabase instance = new SpamDiaryDatabase(BkavApplication.getStaticContext());
}
